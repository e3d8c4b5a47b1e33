// Stand-in for the TopOn ad SDK's entry point: init and settings are accepted, no ad is ever filled here.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;

public final class ATSDK {

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setChannel(String channel) {
    }

    public static String getSDKVersionName() {
        // A fixed text, not the SDK's version name.
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    /** Answers at once with this device's maker and model. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo(Build.MANUFACTURER + " " + Build.MODEL);
    }

    public interface DeviceInfoCallback {
        void deviceInfo(String deviceInfo);
    }
}
