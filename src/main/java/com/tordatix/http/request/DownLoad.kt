package com.tordatix.http.request

/**
 * A file to fetch with asDownLoad; url is relative to the base URL, or a full URL.
 */
class DownLoadRequest(url: String) : Request(6, url)
