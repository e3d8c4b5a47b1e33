// Stand-in for the Umeng one-tap login token listener: here it only hears 600001 (page shown).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
