/*
 * Enqueues a one-time WorkManager job for a download and turns its WorkInfo updates into callbacks
 * on a DownLoadResponse. doDownLoad builds input Data from the destination, the file name and this
 * request's path, enqueues the work, then observes its LiveData by id, either tied to a lifecycle
 * owner or forever. Each update is routed by state to the matching action on the response, and the
 * caller sets those actions on the returned object.
 */
package com.tordatix.http.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.tordatix.http.HttpManager
import com.tordatix.http.interceptor.LogInterceptor
import com.tordatix.http.response.DownLoadResponse
import com.tordatix.http.response.ErrorResult
import com.tordatix.http.response.ProgressResult
import com.tordatix.http.response.SuccessResult
import com.tordatix.http.utils.DownRequest
import okhttp3.logging.HttpLoggingInterceptor

/**
 * clazz is the worker class WorkManager instantiates to run the download; tag, if given, is
 * attached so the work can be looked up by it.
 */
fun <T : ListenableWorker?> DownLoadRequest.doDownLoad(owner: LifecycleOwner? = null, dest: String, name: String, tag: String? = null, bufferSize: Long = 1024, clazz: Class<T>): DownLoadResponse {
    // Set on LogInterceptor itself rather than on an instance, so the level stays NONE after this
    // call returns.
    LogInterceptor.level = HttpLoggingInterceptor.Level.NONE
    val workRequest: WorkRequest = createRequest(DownRequest(destPath = dest, url = this.path, bufferSize = bufferSize, name = name, tag = tag), clazz)
    // Actions are read with ?.invoke at each update, so ones the caller attaches to this returned
    // response still fire.
    val response = DownLoadResponse(workRequest.id)
    WorkManager.getInstance(HttpManager.context).enqueue(workRequest)
    val liveData = WorkManager.getInstance(HttpManager.context).getWorkInfoByIdLiveData(workRequest.id)
    owner?.run {
        // This observer lives until the owner is destroyed, not until the work finishes.
        liveData.observe(owner) { workInfo -> observerLiveData(workInfo, response, dest, name) }
    } ?: kotlin.run {
        // Without an owner the observer removes itself once the work has finished.
        liveData.observeForever(object : Observer<WorkInfo> {
            override fun onChanged(workInfo: WorkInfo) {
                observerLiveData(workInfo, response, dest, name)
                if (workInfo.state.isFinished) liveData.removeObserver(this)
            }
        })
    }
    return response
}


private fun observerLiveData(workInfo: WorkInfo, response: DownLoadResponse, dest: String, name: String) {
    // ENQUEUED and BLOCKED updates produce no callback.
    when (workInfo.state) {
        WorkInfo.State.SUCCEEDED -> success(response, dest, name)
        WorkInfo.State.RUNNING -> progress(workInfo, response)
        WorkInfo.State.FAILED -> failed(workInfo, response)
        WorkInfo.State.CANCELLED -> cancel(workInfo, response)
        else -> {}
    }
}

private fun success(response: DownLoadResponse, dest: String, name: String) {
    // The reported path is dest/name, e.g. "/sdcard/dl" and "a.zip" give "/sdcard/dl/a.zip".
    response.actionSuccess?.invoke(SuccessResult(response.id, "$dest/$name"))
}

private fun failed(workInfo: WorkInfo, response: DownLoadResponse) {
    response.actionFailed?.invoke(ErrorResult(response.id, Throwable("work manager failed")))
}

private fun cancel(workInfo: WorkInfo, response: DownLoadResponse) {
    response.actionCancel?.invoke(workInfo.id.toString())
}

private fun progress(workInfo: WorkInfo, response: DownLoadResponse) {
    // Each value falls back to 0 when the worker has not yet published it.
    val progress = workInfo.progress.getInt("com.rainy.http.rxjava.download.progress", 0)
    val currentSize = workInfo.progress.getLong("com.rainy.http.rxjava.download.currentSize", 0)
    val totalSize = workInfo.progress.getLong("com.rainy.http.rxjava.download.totalSize", 0)
    response.actionProgress?.invoke(ProgressResult(response.id, progress, currentSize, totalSize))
}

private fun <T : ListenableWorker?> createRequest(request: DownRequest, clazz: Class<T>): WorkRequest {
    val builder = OneTimeWorkRequest.Builder(clazz)
    request.tag?.let {
        builder.addTag(it)
    }
    builder.setInputData(createInputData(request))
    return builder.build()
}

private fun createInputData(request: DownRequest): Data {
    return Data.Builder()
            .putString("com.rainy.http.rxjava.download.url", request.url)
            .putString("com.rainy.http.rxjava.download.dest", request.destPath)
            .putString("com.rainy.http.rxjava.download.name", request.name)
            .build()
}
