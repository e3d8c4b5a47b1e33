/*
 * Adds UMPlugin and TopOnPlugin after BasicApp's plugins. TopOnPlugin gets a callback that removes
 * each activity class it supplies from AutoSize adaptation.
 */
package com.tordatix.base.app

import com.tordatix.basic.AppPlugin
import com.tordatix.topon.plugin.TopOnPlugin
import com.tordatix.umeng.plugin.UMPlugin
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseChinaApp : BasicApp() {
    override fun addPlugin(plugins: MutableList<AppPlugin>) {
        // The super call keeps LogPlugin and HttpPlugin ahead of these two in the run order.
        super.addPlugin(plugins)
        plugins.add(UMPlugin())
        plugins.add(TopOnPlugin {
            forEach { activity ->
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(activity)
            }
        })
    }

}
