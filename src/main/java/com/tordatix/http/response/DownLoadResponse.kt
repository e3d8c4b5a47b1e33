package com.tordatix.http.response

import java.util.UUID

/**
 * A download's callbacks, by its work id; set the actions to hear of it.
 */
class DownLoadResponse(val id: UUID) {
    /**
     * Each action is optional; all stay null until the caller sets them.
     */
    var actionSuccess: ((SuccessResult) -> Unit)? = null
    var actionFailed: ((ErrorResult) -> Unit)? = null
    /** Gets the work id. */
    var actionCancel: ((String) -> Unit)? = null
    var actionProgress: ((ProgressResult) -> Unit)? = null
}

/** path is dest/name. */
data class SuccessResult(val id: UUID, val path: String)

data class ErrorResult(val id: UUID, val error: Throwable)

/** progress in percent; sizes in bytes, totalSize -1 when unknown. */
data class ProgressResult(val id: UUID, val progress: Int, val currentSize: Long, val totalSize: Long)
