package com.tordatix.http.request

import androidx.annotation.IntDef

/**
 * Request types: 1 GET, 2 POST form, 3 POST JSON body, 4 PUT, 5 DELETE, 6 download, 7 upload.
 */
@IntDef(1, 2, 3, 4, 5, 6, 7)
@Retention(AnnotationRetention.SOURCE)
annotation class RequestMode
