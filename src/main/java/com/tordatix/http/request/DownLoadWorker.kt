/*
 * Runs as a WorkManager job. It reads a download's dest, url and name from its input data, asks
 * the subclass for the response body, and copies that body to dest/name in bufferSize chunks,
 * publishing percent, bytes read and total as progress data. Any exception, including a missing
 * input key or a null body, goes to HttpManager.errorHandler and ends the work as failed.
 */
package com.tordatix.http.request

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.tordatix.http.HttpManager
import com.tordatix.http.utils.DownRequest
import okhttp3.ResponseBody
import java.io.File

/**
 * Streams the body of the file doDownLoad asked for to dest/name, publishing progress as it goes.
 */
abstract class DownLoadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    abstract fun getResponseBody(downRequest: DownRequest): ResponseBody?

    override fun doWork(): Result = try {
        // Each !! throws when its key is missing, which lands in the catch below.
        val request = DownRequest(
            destPath = inputData.getString("com.rainy.http.rxjava.download.dest")!!,
            url = inputData.getString("com.rainy.http.rxjava.download.url")!!,
            name = inputData.getString("com.rainy.http.rxjava.download.name")!!
        )
        val body = getResponseBody(request) ?: throw Throwable("download body is null")
        // This is -1 when the length is unknown; percent then stays 0 for the whole copy.
        val total = body.contentLength()
        val file = File(request.destPath, request.name)
        file.parentFile?.mkdirs()
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(request.bufferSize.toInt())
                var current = 0L
                // Starts at -1 so the first chunk always publishes, even at 0%.
                var progress = -1
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    current += read
                    // Published only when the percentage changes.
                    val percent = if (total > 0) (current * 100 / total).toInt() else 0
                    if (percent != progress) {
                        progress = percent
                        setProgressAsync(
                            workDataOf(
                                "com.rainy.http.rxjava.download.progress" to percent,
                                "com.rainy.http.rxjava.download.currentSize" to current,
                                "com.rainy.http.rxjava.download.totalSize" to total
                            )
                        )
                    }
                }
            }
        }
        Result.success()
    } catch (e: Throwable) {
        HttpManager.errorHandler(e)
        Result.failure()
    }
}
