/*
 * Keeps the logged-in user's id and staff details in one lazily created shared instance.
 * requestRoleInfo chooses the staff-info endpoint from the user's role and fetches it. It stores
 * the parsed data in staffInfo and then calls the listener on OkHttp's worker thread.
 */
package com.sh.chedaibao.manager

import com.google.gson.Gson
import com.sh.chedaibao.model.StaffInfoModel
import com.sh.chedaibao.model.UserInfoModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class UserManager {

    var userId: Int = 0
    var staffInfo: StaffInfoModel.DataDTO? = null

    interface OnDataListener {
        fun onData()
    }

    companion object {
        private var sInstance: UserManager? = null

        val instance: UserManager
            get() {
                if (sInstance == null) {
                    sInstance = UserManager()
                }
                return sInstance!!
            }
    }

    /**
     * Returns with no request and no listener call when userInfo is null, or when role is neither
     * 1 (business endpoint) nor 2 (bank endpoint).
     */
    fun requestRoleInfo(userInfo: UserInfoModel.DataDTO?, listener: OnDataListener?) {
        if (userInfo == null) {
            return
        }
        val url: String = when (userInfo.role) {
            1 -> {
                RequestManager.BUSINESS_STAFF_INFO
            }
            2 -> {
                RequestManager.BANK_STAFF_INFO
            }
            else -> {
                return
            }
        }
        RequestManager.sendGetRequest(url + "?id=" + userInfo.id, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body!!.string()
                RequestManager.onResponseTag(call, responseBody)
                if (!response.isSuccessful) return

                // A missing data field yields an empty string, and Gson parses that to null. In
                // that case staffInfo keeps its old value and the listener is not called.
                val dataString = JSONObject(responseBody).optString("data")
                val data = Gson().fromJson(dataString, StaffInfoModel.DataDTO::class.java)
                if (data != null) {
                    staffInfo = data
                    // id and role come from userInfo and replace whatever the staff response held.
                    staffInfo!!.id = userInfo.id
                    staffInfo!!.role = userInfo.role
                    listener?.onData()
                }
            }
        })
    }
}
