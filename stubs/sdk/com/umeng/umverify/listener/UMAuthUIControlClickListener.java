// Stand-in for the Umeng one-tap login page's click listener: the stand-in page reports no clicks.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonArg);
}
