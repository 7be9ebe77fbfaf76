/*
 * Shows the details of one order. It reads the order id from the launching intent, fetches the
 * order over HTTP, parses the response's "data" field into an order model, and fills the screen.
 * The HTTP callback runs off the main thread, so every view update is posted through the handler.
 * The numeric status chooses the status text, whether the final approval line appears, and how
 * many progress steps are stacked into the process list.
 */
package com.sh.chedaibao.ui.merchant

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.sh.chedaibao.base.BaseActivity
import com.sh.chedaibao.databinding.ActivityMerchantInfoDetailBinding
import com.sh.chedaibao.manager.RequestManager
import com.sh.chedaibao.manager.UserManager
import com.sh.chedaibao.model.OrderModel
import com.sh.chedaibao.util.CommonUtil
import com.sh.chedaibao.view.ProcessView
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class MerchantInfoDetailActivity : BaseActivity() {
    private var _binding: ActivityMerchantInfoDetailBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMerchantInfoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModel =
            ViewModelProvider(this)[MerchantInfoDetailViewModel::class.java]
        getData()
    }

    private fun getData() {
        val orderId = intent.getStringExtra("orderId")
        // The id goes into the query string unencoded. If the extra is missing, Kotlin's string
        // template inserts the text "null".
        RequestManager.sendGetRequest(RequestManager.ORDER_INFO + "?orderId=$orderId", object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read only once. It is logged before the success check, so failed
                // responses are logged too.
                val responseData = response.body!!.string()
                RequestManager.onResponseTag(call, responseData)
                if (!response.isSuccessful) return
                val json = JSONObject(responseData)
                // optString gives an empty string when "data" is absent. Gson returns null for
                // empty input, so the null check below skips the update.
                val data = json.optString("data")
                val orderInfo = Gson().fromJson<OrderModel.DataDTO>(
                    data, OrderModel.DataDTO::class.java
                )
                if (orderInfo != null) {
                    setOrderInfoData(orderInfo)
                }

            }
        })
    }

    private fun setOrderInfoData(data: OrderModel.DataDTO) {
        // OkHttp delivers onResponse on a background thread, and views may only be touched on the
        // main thread.
        handler.post {
            // Only status 2 gets the waiting suffix appended to the status text.
            val suffix = if (data.status == 2) "，请耐心等待" else ""
            if (data.status == 3) {
                binding.tvCompleteInfo.visibility = View.VISIBLE
                // For example, money 20 and period 36 display as "最终审批 20万 分36期".
                binding.tvCompleteInfo.text =
                    "最终审批 " + data.priceResultMoney + "万 分" + data.priceResultPeriod + "期"
            } else {
                binding.tvCompleteInfo.visibility = View.GONE
            }
            val orderStatusText = CommonUtil.getStatusText(data.status) as String
            var txt = orderStatusText

            val stfInfo = UserManager.instance.staffInfo
            // Staff with role 1 see "审核中" wherever the status text says "办理中".
            if (stfInfo != null && stfInfo.role == 1) {
                txt = orderStatusText.replace("办理中", "审核中")
            }
            val spannableStringBuilder = SpannableStringBuilder(txt)
            spannableStringBuilder.append(suffix)
            binding.tvStatus.text = spannableStringBuilder

            binding.tvPerson.text = data.businessUserName
            binding.tvMobile.text = data.businessUserMobile
            binding.tvStore.text = data.businessStoreName

            binding.tvProduct.text = data.productName
            binding.tvPrice.text = "${data.productPrice}万"
            binding.tvPriceHope.text = "${data.priceHope}万"
            binding.tvPersonName.text = data.clientName
            binding.tvIdCard.text = data.clientIdCard
            binding.tvPersonMobile.text = data.clientMobile


            // Each step is inserted at the top, so the latest step is shown first
            if (data.status >= 0) {
                val view = ProcessView(this)
                view.setData(
                    "待接单",
                    "信息发布成功，等待接单",
                    data.createTime,
                    data.status == 0
                )
                // Inserting at index 0 puts this earliest step at the bottom once later steps are
                // added.
                binding.llProcess.addView(view, 0)
            }

            // A null bank user name is replaced with a fixed default, and the default is written
            // back into the model.
            data.bankUserName = data.bankUserName ?: "陈静"
            // For status 2, steps 0 through 2 are added, and the list reads top-down as 办理中, 已接单,
            // 待接单. The final flag is true only on the step matching the current status. A negative
            // status adds no steps.
            if (data.status in 1..3) {
                val view = ProcessView(this)
                view.setData(
                    "已接单",
                    "工商银行客户经理" + data.bankUserName + "已优先接单处理该件",
                    data.acceptTime,
                    data.status == 1
                )
                binding.llProcess.addView(view, 0)
            }

            if (data.status in 2..3) {
                val view = ProcessView(this)
                view.setData(
                    "办理中",
                    "工商银行客户经理" + data.bankUserName + "正在对接处理该进件",
                    data.progressTime,
                    data.status == 2
                )
                binding.llProcess.addView(view, 0)
            }

            // Status 3 adds all four steps, with this completed step flagged as the current one.
            if (data.status == 3) {
                val view = ProcessView(this)
                view.setData(
                    "已完成",
                    "工商银行客户经理" + data.bankUserName + "已服务完成",
                    data.completeTime,
                    data.status == 3
                )
                binding.llProcess.addView(view, 0)
            }


        }
    }

    /**
     * Screen title shown in the action bar.
     */
    override fun getActionTitle(): String {
        return "信息详情"
    }
}
