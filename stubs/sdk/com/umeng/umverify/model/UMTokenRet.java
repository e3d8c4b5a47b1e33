// Stand-in for the Umeng one-tap login result: the JSON's "code".
package com.umeng.umverify.model;

import com.google.gson.Gson;

public class UMTokenRet {
    private String code;

    public static UMTokenRet fromJson(String json) {
        return new Gson().fromJson(json, UMTokenRet.class);
    }

    public String getCode() {
        return code;
    }
}
