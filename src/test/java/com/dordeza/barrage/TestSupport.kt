package com.dordeza.barrage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import backend.BackendServer
import com.tordatix.base.utils.AppStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared by the tests: the backend stand-in the app is pointed at, consent, and waiting for async work. */
object TestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Started once per test JVM; call from @BeforeClass, before the App reads barrage.baseUrl. */
    val backend: BackendServer by lazy {
        // lazy, so the server and the property are set up once per JVM, however many classes touch
        // this.
        BackendServer.start(0).also { System.setProperty("barrage.baseUrl", "http://localhost:${it.port()}/") }
    }

    /**
     * The device's id: HttpPlugin reads android_id through Settings.System, which a device answers from
     * Settings.Secure and Robolectric leaves empty. Call before consent is given.
     */
    fun device() {
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    /** Gives privacy consent as the splash's 同意 does, which runs every plugin's afterPrivacy. */
    fun agree() {
        device()
        AppStatus.setAgree()
        idle()
    }

    /**
     * A rule for classes with several tests that give consent: AppStatus keeps it in its LiveData, which would
     * start the next test's App after consent, before [device] can run.
     */
    class ForgetConsent : ExternalResource() {
        override fun after() {
            // Reset after every test, so the next test's App starts without consent.
            AppStatus.privacyStatus.value = false
        }
    }

    /** Runs the main looper [ms] on; time must pass for frames (layout) and throttled clicks. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Clicks [v] past the 500 ms click throttle. */
    fun tap(v: View) {
        // The 500 ms wait comes first, so a tap right after another one is not swallowed by the
        // throttle.
        idle(500)
        v.performClick()
        idle()
    }

    /** Starts [c] from [i], by default the intent the app last started. */
    fun <T : Activity> open(c: Class<T>, i: Intent? = shadowOf(app).nextStartedActivity): T {
        // Fails here when the app started some other activity, or none at all (i is null).
        assertEquals(c.name, i!!.component!!.className)
        // The 50 ms let the first frames and the posted work run.
        return Robolectric.buildActivity(c, i).setup().get().also { idle(50) }
    }

    /** Runs the main looper until [done] holds (requests answer on other threads), failing after [ms]. */
    fun waitUntil(ms: Long = 5000, done: () -> Boolean) {
        // Polls in 10 ms steps, so the default 5000 allows up to 500 polls.
        var left = ms / 10
        while (!done() && left-- > 0) {
            idle()
            Thread.sleep(10)
        }
        idle()
        // Checked once more after a final idle, so a result that lands on the last step still
        // passes.
        assertTrue("timed out", done())
    }
}
