package com.tordatix.utils

import android.app.Application

class Utils {
    companion object {
        /**
         * The application, set once by [init]; also read as [getApp].
         */
        @get:JvmName("app")
        lateinit var app: Application
            private set

        fun init(application: Application) {
            app = application
        }

        fun getApp(): Application = app
    }
}
