// Stand-in for the Umeng one-tap login view delegate: gets the root of the registered layout.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
