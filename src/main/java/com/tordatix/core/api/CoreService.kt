/*
 * Declares a Retrofit interface that maps generic HTTP verbs onto caller-supplied paths, headers
 * and parameters, returning raw response bodies for the caller to parse. Every method except
 * download is a suspend function returning Response; download returns a Call, so the caller
 * decides when and how to execute it.
 */
package com.tordatix.core.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CoreService {

    @GET
    suspend fun doGet(
        @HeaderMap
        headers: HashMap<String, String>,
        @Url
        url: String
    ): Response<ResponseBody>

    /**
     * The path is substituted into the relative URL without encoding, so slashes in it pass
     * through as given.
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun doPost(
        @Path("path", encoded = true)
        path: String,
        @HeaderMap
        headers: HashMap<String, String>,
        @FieldMap
        params: HashMap<String, Any>
    ): Response<ResponseBody>

    @POST("{path}")
    suspend fun doBody(
        @Path("path", encoded = true)
        path: String,
        @HeaderMap
        headers: HashMap<String, String>,
        @Body
        body: RequestBody
    ): Response<ResponseBody>

    @FormUrlEncoded
    @PUT
    suspend fun doPut(
        @Url
        path: String,
        @HeaderMap
        headers: HashMap<String, String>,
        @FieldMap
        maps: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * DELETE sends its map as query parameters rather than as a form body.
     */
    @DELETE
    suspend fun doDelete(
        @Url
        path: String,
        @HeaderMap
        headers: HashMap<String, String>,
        @QueryMap
        maps: Map<String, Any>
    ): Response<ResponseBody>

    /**
     * Streaming leaves the body unbuffered so large files can be read incrementally; start carries
     * the whole RANGE header value.
     */
    @Streaming
    @GET
    fun download(
        @Header("RANGE")
        start: String,
        @Url
        url: String
    ): Call<ResponseBody>

    /**
     * The map goes into the query string, while each RequestBody in files becomes a named
     * multipart part.
     */
    @Multipart
    @POST
    suspend fun upload(
        @Url
        url: String,
        @HeaderMap
        headers: HashMap<String, String>,
        @QueryMap
        maps: Map<String, Any>,
        @PartMap files: Map<String, RequestBody>,
    ): Response<ResponseBody>


}
