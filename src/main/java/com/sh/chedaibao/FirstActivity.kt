/*
 * Signs a user in with a mobile number and SMS code. The send label runs a 60-second countdown,
 * and its text doubles as the busy flag. login() checks the number and the agreement box, posts
 * both fields through RequestManager, and on code 0 opens MainActivity with the user data as the
 * "userInfo" extra. The OkHttp callback parses the reply and posts every change to the screen to
 * handler.
 */
package com.sh.chedaibao

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.google.gson.Gson
import com.sh.chedaibao.base.BaseActivity
import com.sh.chedaibao.databinding.ActivityFirstBinding
import com.sh.chedaibao.manager.RequestManager
import com.sh.chedaibao.model.UserInfoModel
import com.sh.chedaibao.util.ToastUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * 登录: signs in with the mobile and SMS code, then opens MainActivity with the user.
 */
class FirstActivity : BaseActivity() {
    private lateinit var binding: ActivityFirstBinding
    private var countDown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvSmsSend.setOnClickListener {
            // As on the publish screen, the label tells whether a countdown is running.
            if (binding.tvSmsSend.text.toString() != "获取验证码") return@setOnClickListener
            countDown = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer seconds plus one rounds up: 59,400 ms left shows 59 + 1 = 60s, and
                    // 400 ms shows 1s. The cap keeps a full 60,000 ms from showing 61s.
                    binding.tvSmsSend.text = "${(millisUntilFinished / 1000 + 1).coerceAtMost(60)}s"
                }

                override fun onFinish() {
                    // Putting back the exact text the click guard compares makes the label
                    // clickable again.
                    binding.tvSmsSend.text = "获取验证码"
                }
            }.start()
        }
        binding.btAgree.setOnClickListener { login() }
    }

    private fun login() {
        val mobile = binding.etMobile.text.toString()
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(this, "请输入手机号")
            return
        }
        if (!binding.cbAgree.isChecked) {
            ToastUtil.showToast(this, "请阅读并同意用户协议")
            return
        }
        val param = JSONObject()
        param.put("mobile", mobile)
        // The code is not checked, so an empty one is sent as is.
        param.put("code", binding.etCode.text.toString())
        RequestManager.sendPostRequest(RequestManager.USER_LOGIN, param, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // A response body can be read only once, so the text is kept and used both for the
                // log and for the parse.
                val responseBody = response.body!!.string()
                RequestManager.onResponseTag(call, responseBody)
                // A non-2xx reply stops here after logging, and no message is shown.
                if (!response.isSuccessful) return
                val model = Gson().fromJson(responseBody, UserInfoModel::class.java)
                handler.post {
                    // Code 0 opens the main screen with the user; otherwise the refusal shows and
                    // the form stays.
                    if (model.code == 0) {
                        startActivity(Intent(this@FirstActivity, MainActivity::class.java)
                            .putExtra("userInfo", model.data))
                        // Finishing takes the sign-in screen off the back stack.
                        finish()
                    } else {
                        ToastUtil.showToast(this@FirstActivity, model.msg)
                    }
                }
            }
        })
    }

    override fun getActionTitle() = "登录"

    override fun showActionBack() = false

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks and onFinish from writing to the label after the screen is gone.
        countDown?.cancel()
    }
}
