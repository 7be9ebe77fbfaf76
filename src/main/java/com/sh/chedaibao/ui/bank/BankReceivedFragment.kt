/*
 * Lists the orders for the current bank user, taken from UserManager.instance.userId, in a
 * swipe-to-refresh list. getData runs when the view is created, on a pull gesture and when refresh
 * is called. Its callback runs off the main thread, so setData parses there and posts every view
 * change to the root view. dataList is the only list state, and the adapter reads it directly.
 * Each row shows the sales manager's details and can open a detail screen or the phone dialer.
 */
package com.sh.chedaibao.ui.bank

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sh.chedaibao.R
import com.sh.chedaibao.base.BaseFragment
import com.sh.chedaibao.databinding.FragmentBankReceivedBinding
import com.sh.chedaibao.databinding.ItemBankSquareBinding
import com.sh.chedaibao.manager.RequestManager
import com.sh.chedaibao.manager.UserManager
import com.sh.chedaibao.model.OrderModel
import com.sh.chedaibao.ui.merchant.BankInfoDetailActivity
import com.sh.chedaibao.util.GlideUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BankReceivedFragment : BaseFragment() {

    private var _binding: FragmentBankReceivedBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!


    /**
     * Changed only inside the posted block in setData, so updates happen on the main thread, where
     * the adapter also reads it.
     */
    private val dataList: ArrayList<OrderModel.DataDTO> = arrayListOf()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBankReceivedBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.rcvList.layoutManager = LinearLayoutManager(binding.rcvList.context)
        // The adapter starts with an empty list. The first response fills it.
        binding.rcvList.adapter = MyAdapter()
        initData()

        // Pull-to-refresh reloads the list. The spinner is stopped in both network callbacks.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
    }

    private fun initData() {
        getData()
    }

    /**
     * Reloads when a caller uses BaseFragment's refresh hook.
     */
    override fun refresh() {
        getData()
    }

    private fun getData() {
        // userId is sent as bankUserId. For example, userId 7 gives ORDER_LIST_BY_BANK_USER_ID +
        // "?bankUserId=7".
        RequestManager.sendGetRequest(RequestManager.ORDER_LIST_BY_BANK_USER_ID + "?bankUserId=" + UserManager.instance.userId, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
                // OkHttp calls back on a worker thread, so the spinner is reset through post on
                // the root view.
                binding.root.post { binding.swipeRefreshLayout.isRefreshing = false }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so it is kept as a string and shared by the log
                // and setData.
                val responseBody = response.body!!.string()
                RequestManager.onResponseTag(call, responseBody)

                // A non-2xx status skips setData and leaves the list unchanged. The spinner still
                // stops below.
                if (response.isSuccessful) {
                    setData(responseBody)
                }

                binding.root.post { binding.swipeRefreshLayout.isRefreshing = false }
            }
        })
    }

    private fun setData(data: String) {
        // Parsing stays on the worker thread, and only the view updates are posted.
        val model = Gson().fromJson(data, OrderModel::class.java)
        if (model != null) {
            binding.root.post {
                // A code other than 0 leaves dataList as it was, but visibility is still
                // recomputed below. A null data field clears the list.
                if (model.code == 0) {
                    dataList.clear()
                    dataList.addAll(model.data ?: emptyList())
                    binding.rcvList.adapter?.notifyDataSetChanged()
                }

                // When dataList has no items, the empty-state container replaces the list.
                if (dataList.isNotEmpty()) {
                    binding.rcvList.visibility = View.VISIBLE
                    binding.empty.container.visibility = View.GONE
                } else {
                    binding.rcvList.visibility = View.GONE
                    binding.empty.container.visibility = View.VISIBLE
                }
            }
        }
    }

    private inner class MyAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemBankSquareBinding.inflate(layoutInflater, parent, false))
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(dataList[position])
        }
    }

    private inner class ViewHolder(private val binding: ItemBankSquareBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Rebuilds the row and button backgrounds on every bind, then fills the text fields and
         * both click actions from dto.
         */
        fun bind(dto: OrderModel.DataDTO) {
            binding.root.let { root ->
                val gradient = GradientDrawable().apply {
                    cornerRadius = root.resources.getDimension(R.dimen.dip10)
                    // The bottom color is listed twice, giving three evenly spaced stops. The top
                    // color fades into the bottom color over the upper half, and the lower half is
                    // solid bottom color.
                    colors = intArrayOf(
                        ContextCompat.getColor(root.context, R.color.gradient_top),
                        ContextCompat.getColor(root.context, R.color.gradient_bottom),
                        ContextCompat.getColor(root.context, R.color.gradient_bottom)
                    )
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                }
                root.background = gradient
            }
            binding.btDetail.let { button ->
                val drawable = GradientDrawable().apply {
                    cornerRadius = button.resources.getDimension(R.dimen.dip20)
                    // Stroke width is in pixels. Because stroke and fill share the orange color,
                    // the button shows as one solid rounded shape.
                    setStroke(10, ContextCompat.getColor(button.context, R.color.orange))
                    setColor(ContextCompat.getColor(button.context, R.color.orange))
                }
                button.background = drawable
            }
            binding.btContact.let { button ->
                val drawable = GradientDrawable().apply {
                    cornerRadius = button.resources.getDimension(R.dimen.dip20)
                    setStroke(1, ContextCompat.getColor(button.context, R.color.gray97))
                }
                button.background = drawable
            }

            // context!! requires the fragment to be attached while rows are bound.
            GlideUtil.load(context!!, binding.ivIcon, dto.businessUserIcon)
            binding.tvName.text = "销售经理：${dto.businessUserName}"
            binding.tvMobile.text = "电话：${dto.businessUserMobile}"
            binding.tvStore.text = "所属门店：${dto.businessStoreName}"
            binding.tvStoreAddress.text = "门店地址：${dto.businessStoreAddress}"
            binding.tvProduct.text = "购买产品：${dto.productName}"
            binding.tvPrice.text = "金额：${dto.productPrice}万"
            val priceHope = "期望金额：${dto.priceHope}万"
            val builder = SpannableStringBuilder(priceHope).apply {
                // Colors only the part after the five-character label prefix. For example,
                // priceHope 12 gives an eight-character text whose orange span runs from index 5
                // to 8, covering the number and the unit character.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.orange)),
                    "期望金额：".length,
                    priceHope.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            binding.tvPriceHope.text = builder

            binding.btDetail.setOnClickListener {
                val intent = Intent(context, BankInfoDetailActivity::class.java).apply {
                    // Only the order id is passed to the detail screen, under the key orderId.
                    putExtra("orderId", dto.orderId)
                }
                startActivity(intent)
            }

            binding.btContact.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${dto.businessUserMobile}")
                }
                startActivity(intent)
            }
        }


    }
}
