// Stand-in for an activity of the Pangle ad download library: an empty screen, as no ad is shown here.
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppPrivacyPolicyActivity extends Activity {
}
