// Stand-in for an activity of the Pangle ad download library: an empty screen, as no ad is shown here.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
