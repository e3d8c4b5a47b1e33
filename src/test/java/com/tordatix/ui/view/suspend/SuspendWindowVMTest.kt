package com.tordatix.ui.view.suspend

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.provider.Settings
import android.view.MotionEvent
import android.view.WindowManager
import com.dordeza.barrage.R
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.TestSupport.idle
import com.dordeza.barrage.databinding.ViewTabBinding
import com.tordatix.ui.view.suspend.view.SuspendFrameLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers

class Win : SuspendWindowService<ViewTabBinding>() {
    var made: ViewTabBinding? = null
    override fun getLayoutId() = R.layout.view_tab
    override fun viewCreate(binding: ViewTabBinding) { made = binding }
}

class Acc : WorkAccessibilityService<ViewTabBinding>() {
    var made: ViewTabBinding? = null
    override fun getLayoutId() = R.layout.view_tab
    override fun viewCreate(binding: ViewTabBinding) { made = binding }
}

@RunWith(RobolectricTestRunner::class)
class SuspendWindowVMTest {
    private fun frames(wm: WindowManager) =
        Shadow.extract<ShadowWindowManagerImpl>(wm).views.filterIsInstance<SuspendFrameLayout>()

    @Test
    fun floatingWindow() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        var no = 0
        var yes = 0
        ShadowSettings.setCanDrawOverlays(false)
        SuspendWindowVM.checkSuspendedWindowPermission(act, no = { no++ }) { yes++ }
        val i = shadowOf(act).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, i.action)
        assertEquals("package:com.dordeza.barrage", i.dataString)
        assertEquals("请开启悬浮窗权限", ShadowToast.getTextOfLatestToast())
        ShadowSettings.setCanDrawOverlays(true)
        SuspendWindowVM.checkSuspendedWindowPermission(act, no = { no++ }) { yes++ }
        assertEquals(1 to 1, no to yes)

        SuspendWindowVM.start(Win::class.java)
        val svc = Robolectric.buildService(Win::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        idle()
        val wm = svc.getWindowManager()
        val f = frames(wm).single()
        assertSame(svc.made!!.root, f.getChildAt(0))
        f.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        f.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60f, 90f, 0))
        val p = ReflectionHelpers.getField<WindowManager.LayoutParams>(f.viewRootImpl, "mWindowAttributes")
        assertEquals(50 to 80, p.x to p.y)

        assertFalse(SuspendWindowVM.checkServiceRun(Win::class.java))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, Win::class.java) }))
        assertTrue(SuspendWindowVM.checkServiceRun(Win::class.java))
        SuspendWindowVM.stop()
        idle()
        assertTrue(frames(wm).isEmpty())
    }

    @Test
    fun permissionRequestFlagsOff() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        var no = 0
        ShadowSettings.setCanDrawOverlays(false)
        SuspendWindowVM.checkSuspendedWindowPermission(act, false, false, { no++ }) { fail() }
        assertEquals(1, no)
        assertNull(shadowOf(act).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accessibilityOverlay() {
        SuspendWindowVM.openAccessPage(Acc::class.java)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val svc = Robolectric.buildService(Acc::class.java).create().get()
        val wm = svc.getWindowManager()
        SuspendWindowVM.startAccess()
        idle()
        assertTrue(frames(wm).isEmpty())
        ReflectionHelpers.callInstanceMethod<Unit>(svc, "onServiceConnected")
        idle()
        assertSame(svc.made!!.root, frames(wm).single().getChildAt(0))
        SuspendWindowVM.stopAccess()
        idle()
        assertTrue(frames(wm).isEmpty())
    }
}
