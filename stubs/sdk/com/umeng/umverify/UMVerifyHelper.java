// Stand-in for the Umeng one-tap login SDK: it shows the registered page, but no one-tap token can be had here.
package com.umeng.umverify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    static UMVerifyHelper instance;
    UMTokenResultListener tokenListener;
    UMAuthRegisterXmlConfig xmlConfig;
    /** The login page while it is open. */
    Activity page;

    /** One helper per process; each call sets its token listener. */
    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String authInfo) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void releasePreLoginResultListener() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    /** Opens the login page with the registered layout; the page reports 600001 once shown. */
    public void getLoginToken(Context context, int timeout) {
        // The timeout is ignored here, unlike the real SDK, which limits the token request by it.
        context.startActivity(new Intent(context, UMAuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void quitLoginPage() {
        if (page != null) page.finish();
    }
}
