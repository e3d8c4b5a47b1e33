package com.tordatix.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

class ProcessUtil {
    companion object {
        /**
         * True when this process is the app's default one, named after its package.
         */
        fun isMainProcess(context: Context = Utils.app): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list, or no entry for this pid, gives false rather than throwing. A
            // process named package:suffix fails the equality.
            return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName == context.packageName
        }
    }
}
