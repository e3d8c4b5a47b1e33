/*
 * Top-level Kotlin helpers and extension members that pass each call straight to the library's
 * utility objects for time, bitmaps, regex checks, device and app info, threads, processes, toasts
 * and activity starts. No state is kept here. Every property has only a getter, so each read calls
 * the utility again and returns the current value. Defaults such as the time pattern, the current
 * clock or the toast length are filled in here before the call is passed on, so callers can leave
 * them out.
 */
package com.tordatix.utils.top

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import com.tordatix.utils.BitmapUtil
import com.tordatix.utils.MatcherUtil
import com.tordatix.utils.ProcessUtil
import com.tordatix.utils.RomUtil
import com.tordatix.utils.SystemInfoUtil
import com.tordatix.utils.SystemIntentUtil
import com.tordatix.utils.SystemUiUtil
import com.tordatix.utils.ThreadUtil
import com.tordatix.utils.TimeUtil
import com.tordatix.utils.ToastUtil
import com.tordatix.utils.Utils
import com.tordatix.utils.time.InvertTimeData
import java.io.IOException

/**
 * 时间
 */
fun time2Data(dateString: String, pattern: String): Long {
    return TimeUtil.string2Date(dateString, pattern)
}

fun time2Current(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return TimeUtil.getCurrentTime(pattern)
}

fun time2Format(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return TimeUtil.formatTime(time, pattern)
}

/**
 * The default currentTime is read from the clock on each call, so passing an explicit value gives
 * a fixed reference point. isShowTwo is forwarded unchanged.
 */
fun time2Invert(endTime: Long, isShowTwo: Boolean = true, currentTime: Long = System.currentTimeMillis()): InvertTimeData {
    return TimeUtil.invertTime(endTime, isShowTwo, currentTime)
}

fun time2Hour(pattern: String = "HH"): String {
    return TimeUtil.getHour(pattern)
}

fun time2Week(): String {
    return TimeUtil.getWeek()
}

/**
 * The default date string is rebuilt on every call from the current time, using a pattern with
 * Chinese year, month and day characters, so leaving out the argument means today.
 */
fun time2Lunar(nowDay: String = TimeUtil.getCurrentTime("yyyy年MM月dd日")): String {
    return TimeUtil.getLunar(nowDay)
}


/**
 * 媒体
 */
@Throws(IOException::class)
fun Bitmap.saveToAlbum(fileName: String, relativePath: String? = null, quality: Int = 75): Uri? {
    // @Throws declares IOException for Java callers, because Kotlin has no checked exceptions. A
    // null relativePath and the default quality of 75 are passed on as given.
    return BitmapUtil.saveToAlbum(this, fileName, relativePath, quality)
}

fun Bitmap.rotate(path: String): Bitmap {
    return BitmapUtil.rotateBitmap(this, path)
}


/**
 * 正则
 */
fun String.isNumeric(): Boolean {
    return MatcherUtil.isNumeric(this)
}


/**
 * 手机信息
 */
val isDarkTheme: Boolean
    get() = SystemUiUtil.isDarkTheme
/**
 * This reads from Resources.getSystem(), the system-wide resources, not from the application's own
 * Resources returned by the resources property below.
 */
val appWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels
val appHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

val stateBarHeight: Int
    get() = SystemUiUtil.stateBarHeight
val navBarHeight: Int
    get() = SystemUiUtil.navBarHeight
val romInfo: RomUtil.RomInfo
    get() = RomUtil.getRomInfo()

val resources: Resources
    get() = Utils.getApp().resources

fun assetFile2String(fileName: String): String {
    return SystemInfoUtil.getAssetFile2String(fileName)
}

val isMainThread: Boolean
    get() = ThreadUtil.isMainThread

val appName: String
    get() = SystemInfoUtil.appName
val appVersionCode: Int
    get() = SystemInfoUtil.versionCode
val appVersionName: String
    get() = SystemInfoUtil.versionName
val appLogo: Drawable
    get() = SystemInfoUtil.appIcon
val appLanguage: String
    get() = SystemInfoUtil.currentLanguage

fun runUIThread(delay: Long? = null, action: () -> Unit) {
    ThreadUtil.runUIThread(delay, action)
}

/**
 * romInfo
 */
val is360Rom: Boolean get() = RomUtil.is360Rom()
val isCoolpadRom: Boolean get() = RomUtil.isCoolpadRom()
val isGioneeRom: Boolean get() = RomUtil.isGioneeRom()
val isGoogleRom: Boolean get() = RomUtil.isGoogleRom()
val isHtcRom: Boolean get() = RomUtil.isHtcRom()
val isHuaweiRom: Boolean get() = RomUtil.isHuaweiRom()
val isLeecoRom: Boolean get() = RomUtil.isLeecoRom()
val isLenovoRom: Boolean get() = RomUtil.isLenovoRom()
val isLgRom: Boolean get() = RomUtil.isLgRom()
val isMeizuRom: Boolean get() = RomUtil.isMeizuRom()
val isNubiaRom: Boolean get() = RomUtil.isNubiaRom()
val isMotorolaRom: Boolean get() = RomUtil.isMotorolaRom()
val isOneplusRom: Boolean get() = RomUtil.isOneplusRom()
val isOppoRom: Boolean get() = RomUtil.isOppoRom()
val isSamsungRom: Boolean get() = RomUtil.isSamsungRom()
val isSmartisanRom: Boolean get() = RomUtil.isSmartisanRom()
val isSonyRom: Boolean get() = RomUtil.isSonyRom()
val isVivoRom: Boolean get() = RomUtil.isVivoRom()
val isXiaomiRom: Boolean get() = RomUtil.isXiaomiRom()
val isZteRom: Boolean get() = RomUtil.isZteRom()

/**
 * Toast.LENGTH_SHORT is the default passed straight to ToastUtil.
 */
fun toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtil.toast(text, duration)
}


/**
 * 多进程
 */
val isMainProcess: Boolean
    get() = ProcessUtil.isMainProcess()
/**
 * This extension has the same name as the top-level isMainProcess. Where a Context receiver is in
 * scope, this extension is chosen, and it passes that Context to ProcessUtil instead of using the
 * no-argument check.
 */
val Context.isMainProcess: Boolean
    get() = ProcessUtil.isMainProcess(this)


fun startAct(cls: Class<*>, action: ((Intent) -> Unit)? = null) {
    // Any class is accepted as Class<*>. The optional Intent callback defaults to null and is
    // forwarded unchanged.
    SystemIntentUtil.startAct(cls, action)
}

/**
 * 文件直接转Uri
 */
@Throws(IOException::class)
fun saveToAlbum(fileName: String, filePath: String, relativePath: String? = null): Uri? {
    // This overload takes a file path instead of a Bitmap receiver and forwards the name, the path
    // and the optional relative path unchanged.
    return SystemIntentUtil.saveToAlbum(fileName, filePath, relativePath)
}
