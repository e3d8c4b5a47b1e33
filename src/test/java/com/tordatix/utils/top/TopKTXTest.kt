package com.tordatix.utils.top

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.TestSupport.idle
import com.tordatix.utils.RomUtil
import com.tordatix.utils.time.InvertTimeData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TopKTXTest {
    private fun rom(brand: String, maker: String) {
        ShadowBuild.setBrand(brand)
        ShadowBuild.setManufacturer(maker)
    }

    @Test
    fun topCalls() {
        val p = "yyyy-MM-dd HH:mm:ss"
        assertEquals(3_600_000L, time2Data("2024-01-05 10:07:03", p) - time2Data("2024-01-05 09:07:03", p))
        assertEquals("2024-01-05 09:07:03", time2Format(time2Data("2024-01-05 09:07:03", p)))
        assertEquals("二〇二四年正月初一", time2Lunar("2024年02月10日"))
        assertEquals(InvertTimeData("01", "02", "03", "04"), time2Invert(3_723_004, currentTime = 0))
        assertTrue("2024".isNumeric())
        rom("Xiaomi", "Xiaomi")
        assertTrue(isXiaomiRom && !isHuaweiRom)
        assertEquals("xiaomi", romInfo.name)
        assertEquals(listOf("爱弹手持弹幕", "1.0.0", 1), listOf(appName, appVersionName, appVersionCode))
        assertEquals(File("src/main/assets/agreement.html").readLines().joinToString(""), assetFile2String("agreement.html"))
        toast("你好")
        assertEquals("你好", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savesToAlbum() {
        val bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val png = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.PNG, 75, it) }.toByteArray()
        fun read(uri: Uri?) = app.contentResolver.openInputStream(uri!!)!!.use { it.readBytes() }
        assertArrayEquals(png, read(bmp.saveToAlbum("red.png", "Barrage")))
        val file = File(app.cacheDir, "copy.jpg").apply { writeBytes(ByteArray(1234) { it.toByte() }) }
        assertArrayEquals(file.readBytes(), read(saveToAlbum("copy.jpg", file.path)))
        assertThrows(FileNotFoundException::class.java) { saveToAlbum("none.jpg", File(app.cacheDir, "none.jpg").path) }
    }

    @Test
    fun romRules() {
        rom("HONOR", "HUAWEI")
        assertTrue(isHuaweiRom)
        assertEquals(RomUtil.RomInfo("huawei", Build.DISPLAY), romInfo)
        rom("lge", "LGE")
        assertTrue(isLgRom)
        rom("Acme", "Acme")
        assertEquals("acme", romInfo.name)
        assertFalse(isGoogleRom || isLgRom || isXiaomiRom)
    }

    @Test
    fun countdownRules() {
        assertEquals(InvertTimeData("00", "00", "00", "00"), time2Invert(5, currentTime = 10))
        assertEquals(InvertTimeData("1", "2", "3", "4"), time2Invert(3_723_004, false, 0))
        assertEquals(InvertTimeData("25", "00", "00", "456"), time2Invert(90_000_456, currentTime = 0))
    }

    @Test
    fun otherRules() {
        assertFalse(listOf("", "-1", "1.5", " 1", "1e3").any { it.isNumeric() })
        val now = Date().time
        assertTrue(time2Data("not a day", "yyyy-MM-dd") in now..Date().time)
        assertEquals("", assetFile2String("none.txt"))
        Thread { toast("bg") }.apply { start(); join() }
        assertNotEquals("bg", ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals("bg", ShadowToast.getTextOfLatestToast())
    }
}
