/*
 * Connects the TopOn ad setup to the AppPlugin hooks. isInit reports TopOnConfig.isInit and
 * nothing runs before privacy. afterPrivacy first hands a list of activity classes from the
 * bundled ad and download libraries to the constructor's action, then starts TopOnManager. It
 * starts TopOnManager with values from TopOnConfig and AppConfig. Those values are read only when
 * afterPrivacy runs, so TopOnConfig must be filled in before then.
 */
package com.tordatix.topon.plugin

import android.app.Application
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.topon.TopOnManager

/**
 * action is an extension lambda on the class list, so inside it the list is the receiver; the
 * plugin does nothing else with the list afterwards.
 */
class TopOnPlugin(
    private var action: (List<Class<*>>.() -> Unit)
) : AppPlugin {

    companion object {
        private const val TAG = "TopOnPlugin"
    }

    override fun isInit(application: Application): Boolean {
        return TopOnConfig.isInit
    }

    override fun beforePrivacy(application: Application) {
    }

    override fun afterPrivacy(application: Application) {
        // Twelve activity classes are collected: six stub activities from the openadsdk package
        // and six compliance, jump and download activities from the downloadlib and appdownloader
        // packages.
        val classes = arrayListOf<Class<*>>()
        classes.add(Stub_Activity::class.java)
        classes.add(Stub_SingleTask_Activity::class.java)
        classes.add(Stub_SingleTask_Activity_T::class.java)
        classes.add(Stub_Standard_Activity::class.java)
        classes.add(Stub_Standard_Landscape_Activity::class.java)
        classes.add(Stub_Standard_Portrait_Activity::class.java)
        classes.add(AppPrivacyPolicyActivity::class.java)
        classes.add(AppDetailInfoActivity::class.java)
        classes.add(TTDelegateActivity::class.java)
        classes.add(JumpKllkActivity::class.java)
        classes.add(DownloadTaskDeleteActivity::class.java)
        classes.add(JumpUnknownSourceActivity::class.java)
        // The action runs before TopOnManager.init, so whatever it does with these classes is
        // already done when the SDK starts.
        classes.action()
        // The channel and debug flag come from AppConfig, while the app id and key come from
        // TopOnConfig.
        TopOnManager.init(
            application,
            TopOnConfig.appId,
            TopOnConfig.appKey,
            AppConfig.channel,
            AppConfig.isDebug
        )
    }

}
