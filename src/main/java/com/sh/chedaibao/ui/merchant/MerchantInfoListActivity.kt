/*
 * Shows the current business user's orders as a list, with pull-to-refresh, per-order cancel and
 * detail actions, and a button to publish a new entry. Loading runs in one direction: getData
 * sends a request tagged with the user id, setData parses the reply on the OkHttp thread and posts
 * it to the view model's LiveData, and the observer set up in initView copies it into dataList and
 * tells the adapter. The adapter reads dataList directly, so that list changes only in the
 * observer, on the main thread. A successful cancel and a successful return from the publish
 * screen both run getData again.
 */
package com.sh.chedaibao.ui.merchant

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sh.chedaibao.R
import com.sh.chedaibao.base.BaseActivity
import com.sh.chedaibao.databinding.ActivityMerchantInfoListBinding
import com.sh.chedaibao.databinding.ItemMerchantInfoBinding
import com.sh.chedaibao.manager.RequestManager
import com.sh.chedaibao.manager.UserManager
import com.sh.chedaibao.model.OrderModel
import com.sh.chedaibao.model.SuccessModel
import com.sh.chedaibao.util.CommonUtil
import com.sh.chedaibao.util.GlideUtil
import com.sh.chedaibao.util.ToastUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * 商家信息列表
 */
class MerchantInfoListActivity : BaseActivity() {
    private lateinit var binding: ActivityMerchantInfoListBinding
    private lateinit var viewModel: MerchantSquareListViewModel
    /**
     * The adapter's backing list, filled only from the LiveData observer. Other code never
     * replaces it, so the adapter keeps seeing the same instance.
     */
    private var dataList = arrayListOf<OrderModel.DataDTO>()

    override fun getActionTitle(): String {
        return "信息发布"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMerchantInfoListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel =
            ViewModelProvider(this)[MerchantSquareListViewModel::class.java]

        // initView must run before initData, so that the observer and adapter exist by the time
        // the first response is posted.
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        getData()
    }

    private fun getData() {
        RequestManager.sendGetRequest(
            RequestManager.ORDER_LIST_BY_BUSINESS_USER_ID + "?businessUserId=" + UserManager.instance.userId,
            object : Callback {
                // OkHttp calls these callbacks off the main thread, which is why view changes go
                // through binding.root.post.
                override fun onFailure(call: Call, e: IOException) {
                    RequestManager.onFailureTag(call, e)
                    binding.root.post { binding.swipeRefreshLayout.isRefreshing = false }
                }

                override fun onResponse(call: Call, response: Response) {
                    // string() reads the body once, so the same text is used for logging and for
                    // parsing.
                    val data = response.body!!.string()
                    RequestManager.onResponseTag(call, data)
                    if (response.isSuccessful) {
                        setData(data)
                    }
                    // The refresh spinner stops on the main thread whether the request succeeded
                    // or not.
                    binding.root.post { binding.swipeRefreshLayout.isRefreshing = false }
                }

            },
        )
    }

    private fun initView() {
        viewModel.dataList.observe(this) {
            // A non-empty list replaces the adapter's contents. An empty list only swaps the
            // views, with INVISIBLE keeping the RecyclerView's layout space.
            if (it.isNotEmpty()) {
                binding.empty.container.visibility = View.GONE
                binding.rcvList.visibility = View.VISIBLE
                dataList.clear()
                dataList.addAll(it)
                // The adapter hears of the change at once, before a layout pass reads the list.
                binding.rcvList.adapter?.notifyDataSetChanged()
            } else {
                binding.empty.container.visibility = View.VISIBLE
                binding.rcvList.visibility = View.INVISIBLE
            }
        }
        binding.rcvList.apply {
            layoutManager = LinearLayoutManager(this@MerchantInfoListActivity)
            adapter = MyAdapter()
        }
        binding.tvPublish.setOnClickListener {
            // Request code 1 is the one onActivityResult checks before it refreshes.
            startActivityForResult(
                Intent(this, MerchantInfoPublishActivity::class.java),
                1
            )
        }
    }

    private fun initListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
    }

    private fun setData(data: String) {
        // Gson returns null for an empty body. A non-zero code leaves the list as it was.
        val result = Gson().fromJson(data, OrderModel::class.java)
        if (result != null) {
            if (result.code == 0) {
                // postValue is needed because this runs on the network thread. A missing data
                // field becomes an empty list, which shows the empty view.
                viewModel.dataList.postValue(result.data ?: emptyList())
            }
        }
    }


    /**
     * Sends the order id as a JSON body. The reply is handled by setCancelData only when the HTTP
     * status is successful.
     */
    private fun cancelRequest(orderId: String) {
        val param = JSONObject()
        param.put("orderId",orderId)
        RequestManager.sendPostParamsRequest(
            RequestManager.ORDER_CANCEL,
            param,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    RequestManager.onFailureTag(call, e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val data = response.body!!.string()
                    RequestManager.onResponseTag(call, data)
                    if (response.isSuccessful) {
                        setCancelData(data)
                    }
                }

            },
        )
    }

    private fun setCancelData(data: String) {
        val result = Gson().fromJson(data, SuccessModel::class.java)
        result?.let {
            // Toasts and the reload start from the main thread. A code of 0 re-fetches the list so
            // the cancelled order's new status shows, while any other code shows the server's msg.
            binding.root.post {
                if (it.code == 0) {
                    ToastUtil.showToast(this, "订单已取消")
                    getData()
                } else {
                    val msg = it.msg
                    ToastUtil.showToast(this, msg)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result of RESULT_OK from the publish screen, started with request code 1,
        // triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 1) {
            getData()
        }
    }

    /**
     * Item count and items come straight from the activity's dataList, so the list must be changed
     * only together with a notify call.
     */
    private inner class MyAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemMerchantInfoBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(dataList[position])
        }
    }

    private inner class ViewHolder(private var binding: ItemMerchantInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Texts and click listeners are set again on every bind. A recycled holder therefore acts
         * on the order it currently shows, not an earlier one.
         */
        fun bind(dto: OrderModel.DataDTO) {
            binding.tvName.text = dto.businessUserName
            GlideUtil.load(this@MerchantInfoListActivity, binding.ivIcon, dto.businessUserIcon)
            binding.tvAddress.text = "所属门店："+dto.businessStoreName
            binding.tvProduct.text = "购买产品："+dto.productName
            binding.tvPrice.text = "价格："+dto.productPrice+"万"

            // With priceHope 12, the text is "期望金额：12万", nine characters long.
            val str = "期望金额："+dto.priceHope+"万"
            val sp = SpannableStringBuilder(str)
            // The span starts at index 5, the length of the five-character label before the
            // amount. In that example, indices 5 to 8 ("12万") turn orange and the label keeps its
            // default color.
            sp.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@MerchantInfoListActivity, R.color.orange)), 5,str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.tvPriceHope.text = sp
            binding.tvTime.text = "发布时间："+dto.createTime
            // CommonUtil maps the status to both the label and a color resource id. The id is
            // resolved here through ContextCompat.
            binding.tvStatus.text = CommonUtil.getStatusText(dto.status)
            binding.tvStatus.setTextColor(ContextCompat.getColor(this@MerchantInfoListActivity, CommonUtil.getStatusColor(dto.status)))
            binding.btDetail.setOnClickListener {
                startActivity(Intent(this@MerchantInfoListActivity, MerchantInfoDetailActivity::class.java).apply {
                    putExtra("orderId",dto.orderId)
                })
            }
            binding.btCancel.setOnClickListener { cancelRequest(dto.orderId) }

            binding.root.run {
                // A new rounded white background is built on every bind, with the corner radius
                // read from dimension resources.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius = resources.getDimension(R.dimen.dip10)
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.white))
                background = gradientDrawable
            }

            binding.btDetail.run {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius = resources.getDimension(R.dimen.dip20)
                // The stroke width 1 is in pixels, not dp, because setStroke takes pixels.
                gradientDrawable.setStroke(1, ContextCompat.getColor(context, R.color.orange))
                background = gradientDrawable
                setTextColor(ContextCompat.getColor(context, R.color.orange))
            }
            binding.btCancel.run {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius = resources.getDimension(R.dimen.dip20)
                gradientDrawable.setStroke(1, ContextCompat.getColor(context, R.color.gray97))
                background = gradientDrawable
            }

        }
    }

}
