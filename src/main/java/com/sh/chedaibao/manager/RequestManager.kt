/*
 * Builds OkHttp requests against BASE_URL and queues them asynchronously, with path constants for
 * the business, bank and shared endpoints. Each send method adds its path, plus any query string
 * the caller appended, to BASE_URL. It then builds a client, enqueues the call and logs the final
 * URL. Results reach the caller only through its Callback, on an OkHttp worker thread. The two tag
 * helpers give those callbacks a common log format.
 */
package com.sh.chedaibao.manager

import android.util.Log
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class RequestManager {

    companion object {
        const val TAG = "RequestManager"

        // The system property chedaibao.baseUrl points the app at another backend.
        val BASE_URL: String = System.getProperty("chedaibao.baseUrl", "https://beta.demo-host.example/cdb")

        //公用
        const val UPLOAD_IMG = "/api/upload/uploadImg"

        //公用
        const val USER_LOGIN = "/user/login"

        //BUSINESS
        const val BUSINESS_STAFF_INFO = "/business/staff/info"
        const val BUSINESS_PRODUCT_LIST = "/business/product/list"
        const val ORDER_ADD = "/order/add"
        const val ORDER_LIST_BY_BUSINESS_USER_ID = "/order/listByBusinessUserId"


        //BANK
        const val BANK_STAFF_INFO = "/bank/staff/info"
        const val ORDER_LIST_SQUARE = "/order/listSquare"
        const val ORDER_GRAB = "/order/grab"
        const val ORDER_LIST_BY_BANK_USER_ID = "/order/listByBankUserId"

        //共用
        const val ORDER_INFO = "/order/info"
        const val ORDER_CANCEL = "/order/cancel"
        const val ORDER_UPDATE = "/order/update"


        /**
         * Callers append any query string to url themselves. For example, ORDER_INFO + "?id=5"
         * requests BASE_URL + "/order/info?id=5".
         */
        fun sendGetRequest(url: String, callback: Callback) {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(BASE_URL + url)
                .build()
            val call = client.newCall(
                request
            )
            call.enqueue(callback)
            Log.d(TAG, "sendGetRequest url:${call.request().url}")
        }

        /**
         * Sends the whole jsonBody as its JSON text, with an application/json content type.
         */
        fun sendPostRequest(url: String, jsonBody: JSONObject, callback: Callback) {
            val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), jsonBody.toString())
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(BASE_URL + url)
                .method("POST", requestBody)
                .build()
            val call = client.newCall(request)
            call.enqueue(callback)
            Log.d(TAG, "sendPostRequest url:${call.request().url} params:${jsonBody}")
        }

        /**
         * Flattens jsonBody into a URL-encoded form with one field per top-level key. optString
         * turns numbers and booleans into text, and nested objects or arrays go as their JSON
         * text. An empty object gives an empty form.
         */
        fun sendPostParamsRequest(url: String, jsonBody: JSONObject, callback: Callback) {
            val formBuilder = FormBody.Builder()

            val keysIterator = jsonBody.keys()
            while (keysIterator.hasNext()) {
                val key = keysIterator.next()
                val value = jsonBody.optString(key)
                formBuilder.add(key, value)
            }

            val requestBody = formBuilder.build()
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(BASE_URL + url)
                .post(requestBody)
                .build()
            val call = client.newCall(request)
            call.enqueue(callback)
            Log.d(TAG, "sendPostParamsRequest url:${call.request().url} params:$jsonBody")
        }

        fun sendPostUploadRequest(file: File, callback: Callback) {
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                .build()
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(BASE_URL + UPLOAD_IMG)
                .post(requestBody)
                .build()
            val call = client.newCall(request)
            call.enqueue(callback)
            Log.d(TAG, "sendPostUploadRequest url:${call.request().url} file:$file")
        }


        /**
         * Logging helpers for callbacks. onResponseTag takes the already-read body string because
         * an OkHttp response body can be consumed only once.
         */
        fun onFailureTag(call: Call, e: IOException) {
            Log.d(TAG, "onFailure url:${call.request().url}\n${e.message}")
        }

        fun onResponseTag(call: Call, responseBody: String) {
            Log.d(TAG, "onResponse url:${call.request().url}\n${responseBody}")
        }

    }


}
