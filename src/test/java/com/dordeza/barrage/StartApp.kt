package com.dordeza.barrage

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start, as a device does it: the backend stand-in on this machine, the Application, then the launcher
 * activity; saves a PNG of each window under target/start and prints the activity and the texts shown.
 * Run by the README's start command (`mvn test -Dtest=StartApp`); left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Port 0 lets the system pick a free port; the property has to be set before the
            // Application reads it.
            System.setProperty("barrage.baseUrl", "http://localhost:${BackendServer.start(0).port()}/")
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        // Runs the work posted during setup, so dialogs shown after onResume are captured too.
        shadowOf(Looper.getMainLooper()).idle()
        // Only dialogs still showing are drawn, named dialog0, dialog1 and so on in the order they
        // were shown.
        val windows = listOf(activity.javaClass.simpleName to activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapIndexed { i, d -> "dialog$i" to d.window!!.decorView }
        val dir = File("target/start").apply { mkdirs() }
        println("activity: ${activity.javaClass.name}")
        windows.forEach { (name, view) ->
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("window $name (${view.width}x${view.height}): ${texts(view).joinToString(" | ")}")
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped; hidden views are skipped along with their children.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
