package com.tordatix.http

/**
 * Makes the services requests go through, from HttpManager's Retrofit; HttpManager holds the one
 * given to HttpConfig.setFactory.
 */
interface HttpFactory
