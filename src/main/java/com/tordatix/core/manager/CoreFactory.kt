package com.tordatix.core.manager

import com.tordatix.core.api.CoreService
import com.tordatix.http.HttpFactory
import com.tordatix.http.HttpManager

/**
 * Gives the CoreService, made on first use from the Retrofit HttpConfig.init built.
 */
class CoreFactory : HttpFactory {
    /**
     * Created on first read, so HttpConfig.init must have set the Retrofit before then.
     */
    val service: CoreService by lazy { HttpManager.retrofit.create(CoreService::class.java) }
}
