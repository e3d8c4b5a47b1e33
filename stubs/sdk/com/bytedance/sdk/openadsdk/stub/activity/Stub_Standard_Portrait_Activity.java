// Stand-in for an activity of the Pangle ad SDK: an empty screen, as no ad is shown here.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
