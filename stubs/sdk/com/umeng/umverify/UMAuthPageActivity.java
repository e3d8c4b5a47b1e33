// Stand-in for the Umeng one-tap login page: shows the layout registered on UMVerifyHelper.
package com.umeng.umverify;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UMAuthPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMVerifyHelper helper = UMVerifyHelper.instance;
        View root = getLayoutInflater().inflate(helper.xmlConfig.layoutId, null);
        setContentView(root);
        helper.xmlConfig.delegate.onViewCreated(root);
        helper.page = this;
        // 600001: the page is shown
        if (helper.tokenListener != null) helper.tokenListener.onTokenSuccess("{\"code\":\"600001\"}");
    }

    @Override
    protected void onDestroy() {
        if (UMVerifyHelper.instance.page == this) UMVerifyHelper.instance.page = null;
        super.onDestroy();
    }
}
