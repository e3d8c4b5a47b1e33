// Stand-in for an activity of the Pangle ad download library: an empty screen, as no ad is shown here.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class JumpKllkActivity extends Activity {
}
