/*
 * Checks the order in which BaseApp runs its plugins around privacy consent, under Robolectric.
 * record() replaces each entry of BaseApp's private plugin list with a delegating wrapper. Each
 * wrapper appends "b name" or "a name" to calls and then forwards the call, so a test can read the
 * exact order of beforePrivacy and afterPrivacy. The @After hook puts TopOnConfig.isInit back to
 * true after adPluginOffIsSkipped clears it.
 */
package com.tordatix.base.app

import android.app.Application
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.dordeza.barrage.TestSupport
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.tordatix.basic.AppPlugin
import com.tordatix.topon.plugin.TopOnConfig
import me.jessyan.autosize.AutoSizeConfig
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseAppTest {
    /**
     * Expected plugin class simple names, in the order BaseApp holds them; both tests compare the
     * recorded calls against this order.
     */
    private val names = listOf("LogPlugin", "HttpPlugin", "UMPlugin", "TopOnPlugin", "WeChatPlugin")
    private val app = TestSupport.app as BaseApp
    private val calls = mutableListOf<String>()

    @get:Rule
    val consent = TestSupport.ForgetConsent()

    @After
    fun adsOn() {
        // Restores the flag that adPluginOffIsSkipped clears, so later tests see the ad plugin
        // enabled.
        TopOnConfig.isInit = true
    }

    /** The app's plugins, each now writing down its calls. */
    @Suppress("UNCHECKED_CAST")
    private fun record(): List<String> {
        // Reflection reads BaseApp's private plugins field. The cast to MutableList is needed
        // because replaceAll edits the app's own list in place, so later calls from BaseApp reach
        // the wrappers.
        val ps = BaseApp::class.java.getDeclaredField("plugins").apply { isAccessible = true }.get(app) as MutableList<AppPlugin>
        // Names are taken before wrapping, because each wrapper is an anonymous class whose simple
        // name would not match.
        val n = ps.map { it.javaClass.simpleName }
        ps.replaceAll { p ->
            object : AppPlugin by p {
                val k = p.javaClass.simpleName
                override fun beforePrivacy(application: Application) { calls += "b $k"; p.beforePrivacy(application) }
                override fun afterPrivacy(application: Application) { calls += "a $k"; p.afterPrivacy(application) }
            }
        }
        return n
    }

    private fun cancelled() = AutoSizeConfig.getInstance().externalAdaptManager.run {
        // True only when both ad SDK activities are marked as cancel-adapt in AutoSize's external
        // adapt manager.
        listOf(Stub_Activity::class.java, JumpUnknownSourceActivity::class.java).all { isCancelAdapt(it) }
    }

    @Test
    fun pluginsRunInOrderAroundConsent() {
        assertEquals(names, record())
        assertFalse(cancelled())
        // agree alone triggers the afterPrivacy pass, and only after it are the two activities
        // excluded from adaptation.
        TestSupport.agree()
        assertEquals(names.map { "a $it" }, calls)
        assertTrue(cancelled())
        calls.clear()
        // A fresh onCreate after consent runs every beforePrivacy in order, then every
        // afterPrivacy.
        app.onCreate()
        assertEquals(names.map { "b $it" } + names.map { "a $it" }, calls)
    }

    @Test
    fun adPluginOffIsSkipped() {
        record()
        // With isInit false, the TopOn plugin is left out of both phases.
        TopOnConfig.isInit = false
        TestSupport.agree()
        app.onCreate()
        val on = names - "TopOnPlugin"
        // Expected order: the afterPrivacy pass from agree, then beforePrivacy and afterPrivacy
        // from onCreate, each list without TopOnPlugin.
        assertEquals(on.map { "a $it" } + on.map { "b $it" } + on.map { "a $it" }, calls)
    }
}
