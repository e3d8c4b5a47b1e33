package com.dordeza.barrage

import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import com.tordatix.base.utils.AppStatus
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared by the tests: the backend stand-in the app is pointed at, consent, and waiting for async work. */
object TestSupport {
    /** Started once per test JVM; call from @BeforeClass, before the App reads barrage.baseUrl. */
    val backend: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("barrage.baseUrl", "http://localhost:${it.port()}/") }
    }

    /**
     * The device's id: HttpPlugin reads android_id through Settings.System, which a device answers from
     * Settings.Secure and Robolectric leaves empty. Call before consent is given.
     */
    fun device() {
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    /** Gives privacy consent as the splash's 同意 does, which runs every plugin's afterPrivacy. */
    fun agree() {
        device()
        AppStatus.setAgree()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (requests answer on other threads), failing after [ms]. */
    fun waitUntil(ms: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        idle()
        assertTrue("timed out", done())
    }
}
