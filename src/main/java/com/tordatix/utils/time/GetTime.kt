package com.tordatix.utils.time

import android.annotation.SuppressLint
import com.nlf.calendar.Lunar
import java.text.SimpleDateFormat

class GetTime {
    /**
     * A fresh SimpleDateFormat per call, so concurrent callers share no parser state.
     */
    companion object {
        /**
         * The Chinese lunar date of [nowDay] ("yyyy年MM月dd日"), e.g. 二〇二四年正月初一; an
         * unparsable day throws ParseException.
         */
        @SuppressLint("SimpleDateFormat")
        fun getLunar(nowDay: String): String =
            Lunar.fromDate(SimpleDateFormat("yyyy年MM月dd日").parse(nowDay)!!).toString()
    }
}
