/*
 * Checks KLog's disk output in the app's filesDir/log. The splash screen writes an info line.
 * Logging moves to the next file index once the current file is full, and at most five files are
 * kept. Lines below the set level are dropped. fill grows a log file to 10 MiB so that the next
 * write moves on.
 */
package com.tordatix.log

import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.ui.act.SplashAct
import com.tordatix.log.mode.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class KLogTest {
    private val dir = File(app.filesDir, "log")
    private fun f(n: Int) = File(dir, "tordatix_$n.log")
    /**
     * 10L shl 20 is 10 × 1,048,576 = 10,485,760 bytes.
     */
    private fun fill(n: Int) = RandomAccessFile(f(n), "rw").use { it.setLength(10L shl 20) }

    @Test
    fun splashLogsToDiskAtInfo() {
        Robolectric.buildActivity(SplashAct::class.java).setup()
        assertTrue(f(0).readLines().any { it.contains(" I/tordatix_BaseSplashAct ") && it.endsWith(": user not agree privacy") })
    }

    @Test
    fun rollsPastSizeKeepingFive() {
        fill(0)
        KLog.i("next", "R")
        // Tag R gets the tordatix_ prefix, and the line ends with the calling method's name, a
        // colon and the message.
        assertTrue(f(1).readText().contains(" I/tordatix_R ") && f(1).readText().endsWith("rollsPastSizeKeepingFive: next\n"))
        for (n in 1..4) {
            fill(n)
            KLog.i("roll $n", "R")
        }
        // After four more rollovers, files 1 to 5 remain and file 0 is gone.
        assertEquals((1..5).map { "tordatix_$it.log" }, dir.list()!!.sorted())
        assertTrue(f(5).readText().contains("roll 4"))
    }

    @Test
    fun dropsBelowLevel() {
        KLog.create(app).setLogLevel(LogLevel.WARN).setDiskLogEnable(true).setPreFixName("w").init()
        KLog.i("dropped", "T")
        KLog.e("kept", "T")
        // The third space-separated field is the level and tag. Only the error line reaches
        // w_0.log, named with the new prefix.
        assertEquals(listOf("E/T kept"), File(dir, "w_0.log").readLines().map { it.split(' ')[2] + " " + it.substringAfterLast(": ") })
    }
}
