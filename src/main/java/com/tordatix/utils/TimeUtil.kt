/*
 * Formats and parses wall-clock times with SimpleDateFormat, and passes countdown and lunar-date
 * work to helpers in the time package. Every formatting or parsing call builds its own
 * SimpleDateFormat with the default locale and time zone, so no formatter is shared between calls.
 * The current time is read from System.currentTimeMillis at each call, including in default
 * arguments.
 */
package com.tordatix.utils

import android.annotation.SuppressLint
import com.tordatix.utils.time.GetTime
import com.tordatix.utils.time.InvertTime
import com.tordatix.utils.time.InvertTimeData
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@Suppress("unused")
class TimeUtil {
    companion object {
        @SuppressLint("SimpleDateFormat")
        fun formatTime(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
            // The output uses the device's default time zone, so the same time value can format
            // differently on different devices.
            return@formatTime SimpleDateFormat(pattern).format(Date(time))
        }

        fun getCurrentTime( pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
            return@getCurrentTime formatTime(System.currentTimeMillis(), pattern)
        }

        @SuppressLint("SimpleDateFormat")
        fun getHour(pattern: String = "HH"): String {
            return@getHour SimpleDateFormat(pattern).format(Date(System.currentTimeMillis()))
        }

        @SuppressLint("SimpleDateFormat")
        fun getWeek(): String {
            // The full weekday name depends on the default locale.
            return@getWeek SimpleDateFormat("EEEE").format(Date(System.currentTimeMillis()))
        }

        fun invertTime(
            endTime: Long, isShowTwo: Boolean = true, currentTime: Long = System.currentTimeMillis()
        ): InvertTimeData {
            return@invertTime InvertTime.invertTime(endTime, isShowTwo, currentTime)
        }

        /**
         * 将阿拉伯数字的时间转成农历
         * @param nowDay 格式为 yyyy年MM月dd日, 默认用系统时间
         */
        fun getLunar(nowDay: String = getCurrentTime("yyyy\u5e74MM\u6708dd\u65e5")): String {
            return@getLunar GetTime.getLunar(nowDay)
        }

        @SuppressLint("SimpleDateFormat")
        fun string2Date(dateString: String, pattern: String): Long {
            val sdf: DateFormat = SimpleDateFormat(pattern)
            // This is the fallback: if parsing throws ParseException, the current time is returned
            // instead of an error.
            var date = Date()
            try {
                date = sdf.parse(dateString)!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return@string2Date date.time
        }
    }
}
