// Stand-in for the TopOn reward video auto-load ad: no ad is ever filled here.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.AdError;

public class ATRewardVideoAutoAd {

    /** Each placement's load fails with no fill, on the main thread. */
    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (String id : placementIds) {
            handler.post(() -> listener.onRewardVideoAutoLoadFail(id, new AdError()));
        }
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
    }

    public static void removePlacementId(String placementId) {
    }
}
