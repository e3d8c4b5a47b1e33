/*
 * Supplies the body for the DownLoadWorker base class by issuing a ranged GET through the shared
 * CoreService.
 */
package com.tordatix.core.request

import android.content.Context
import androidx.work.WorkerParameters
import com.tordatix.http.request.DownLoadWorker
import com.tordatix.http.utils.DownRequest
import okhttp3.ResponseBody

class CoreDownloadWorker(context: Context, params: WorkerParameters) :
    DownLoadWorker(context, params) {
    override fun getResponseBody(downRequest: DownRequest): ResponseBody? {
        val range = downRequest.range
        // A range of 500 yields "bytes=500-", which requests everything from that byte offset to
        // the end; execute runs the call synchronously.
        val response = getCoreService().download("bytes=$range-", downRequest.url).execute()
        return response.body()
    }
}
