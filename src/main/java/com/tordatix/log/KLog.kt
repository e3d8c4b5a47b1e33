package com.tordatix.log

import android.annotation.SuppressLint
import android.app.Application
import android.os.Looper
import android.os.Process
import android.util.Log
import com.tordatix.log.mode.AppLog
import com.tordatix.log.mode.LogLevel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * App log: console through android.util.Log, and once [Builder.init] has run, files under the
 * app's files/log. Before init every record goes to the console, unfiltered and unprefixed.
 */
object KLog {
    private var config: Builder? = null

    fun create(app: Application) = Builder(app)

    /**
     * [tag] defaults to the caller's source file name.
     */
    fun i(msg: String, tag: String? = null) = log(LogLevel.INFO, msg, tag)

    fun e(msg: String, tag: String? = null) = log(LogLevel.ERROR, msg, tag)

    private fun log(level: LogLevel, msg: String, tag: String?) {
        val c = config
        // Filtered only after init; enum order gives VERBOSE < DEBUG < INFO < WARN < ERROR.
        if (c != null && level < c.level) return
        // The first frame outside KLog is the caller; the stack is walked on every call that
        // passes the level check.
        val at = Throwable().stackTrace.first { it.className != KLog::class.java.name }
        val log = AppLog(
            level, (c?.tagPre ?: "") + (tag ?: at.fileName?.substringBefore('.') ?: ""),
            at.fileName ?: "", at.methodName, at.lineNumber, Process.myPid(),
            Thread.currentThread().id, Looper.getMainLooper().thread.id, msg
        )
        // The console is on unless init turned it off; before init it is always on.
        if (c?.console != false) Log.println(level.priority, log.tag, msg)
        // Disk writes happen only after init with disk enabled.
        if (c?.disk == true) c.write(log)
    }

    /**
     * Settings: maxFileSize is the number of log files kept, singleFileLength the megabytes a
     * file may reach before the next record starts a new one. Files are "<prefix>_<n>.log".
     */
    class Builder(private val app: Application) {
        internal var level = LogLevel.VERBOSE
        internal var console = true
        internal var disk = false
        internal var tagPre = ""
        private var maxFiles = 5
        private var fileMb = 10
        private var prefix = "klog"
        private var index = 0
        private val dir get() = File(app.filesDir, "log")

        fun setLogLevel(level: LogLevel) = apply { this.level = level }
        fun setMaxFileSize(count: Int) = apply { maxFiles = count }
        fun setDiskLogEnable(enable: Boolean) = apply { disk = enable }
        fun setConsoleLogEnable(enable: Boolean) = apply { console = enable }
        fun setPreFixName(name: String) = apply { prefix = name }
        fun setTagPreName(name: String) = apply { tagPre = name }
        fun setSingleFileLength(mb: Int) = apply { fileMb = mb }

        /**
         * Makes these settings current, carrying on from the newest existing file.
         */
        fun init() {
            dir.mkdirs()
            // Resumes at the highest existing number; with no matching files it starts at 0.
            index = dir.listFiles()?.mapNotNull { number(it) }?.maxOrNull() ?: 0
            config = this
        }

        /**
         * klog_3.log gives 3; names of another shape give null and are skipped.
         */
        private fun number(file: File) = file.name.removeSurrounding("${prefix}_", ".log").toIntOrNull()

        /**
         * Synchronized so rotation, deletion and appends from several threads don't interleave.
         */
        @SuppressLint("SimpleDateFormat")
        @Synchronized
        internal fun write(log: AppLog) {
            // Checked before writing, so a file may pass the limit by one record; 10 MB is
            // 10485760 bytes.
            if (File(dir, "${prefix}_$index.log").length() >= fileMb * 1024L * 1024L) {
                // Keeps the newest maxFiles: moving to index 7 with 5 kept deletes files 0 to 2.
                index++
                dir.listFiles()?.forEach { f -> number(f)?.let { if (it <= index - maxFiles) f.delete() } }
            }
            // A line holds time, level letter/tag, pid-thread/main thread, file:line and method,
            // then the message.
            File(dir, "${prefix}_$index.log").appendText(
                "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date())} ${log.logLevel.name[0]}/${log.tag} " +
                    "${log.pid}-${log.currentThreadId}/${log.mainThreadId} ${log.fileName}:${log.line} ${log.funcName}: ${log.log}\n"
            )
        }
    }
}
