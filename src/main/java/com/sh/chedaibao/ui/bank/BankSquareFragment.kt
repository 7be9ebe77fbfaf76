/*
 * Loads a list of orders from the server, shows them as cards, and lets the user grab one. getData
 * starts an OkHttp request whose callback runs off the main thread. setData parses the response
 * with Gson, then posts back to the UI thread to replace dataList, notify the adapter and switch
 * between the list and the empty view. Each card's grab button calls grabRequest. Its reply goes
 * through setGrabData, which shows a toast and, when code is 0, calls changeTab to reload this
 * list and move the parent pager. dataList is shared with the inner adapter and changes only
 * inside setData's posted block.
 */
package com.sh.chedaibao.ui.bank

import android.graphics.drawable.GradientDrawable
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
import com.sh.chedaibao.databinding.FragmentBankSquareBinding
import com.sh.chedaibao.databinding.ItemBankSquareBinding
import com.sh.chedaibao.manager.RequestManager
import com.sh.chedaibao.manager.UserManager
import com.sh.chedaibao.model.OrderModel
import com.sh.chedaibao.model.SuccessModel
import com.sh.chedaibao.ui.home.HomeBankFragment
import com.sh.chedaibao.util.GlideUtil
import com.sh.chedaibao.util.ToastUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class BankSquareFragment : BaseFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentBankSquareBinding? = null
    private val binding get() = _binding!!
    /**
     * Backs the adapter. A reply with code 0 replaces its contents wholesale; any other reply
     * leaves them unchanged.
     */
    private var dataList = ArrayList<OrderModel.DataDTO>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the fragment's container attaches the returned root.
        _binding = FragmentBankSquareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MyAdapter()
        }

        // First load when the view is created; pull-to-refresh below repeats the same request.
        initData()

        binding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
    }

    private fun initData() {
        getData()
    }

    private fun getData() {
        // OkHttp invokes these callbacks on a worker thread, so every view change goes through
        // binding.root.post.
        RequestManager.sendGetRequest(RequestManager.ORDER_LIST_SQUARE, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
                // Stops the refresh spinner on network failure as well, or it would keep spinning.
                binding.root.post { binding.swipeRefreshLayout.isRefreshing = false }
            }

            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                RequestManager.onResponseTag(call, data)

                // A non-2xx reply skips parsing but still falls through to stop the spinner.
                if (response.isSuccessful) {
                    setData(data)
                }
                binding.root.post { binding.swipeRefreshLayout.isRefreshing = false }
            }
        })
    }

    private fun setData(data: String) {
        // Gson yields null for an empty body, which let skips, leaving the views as they were.
        val model = Gson().fromJson(data, OrderModel::class.java)
        model?.let {
            binding.root.post {
                // Code 0 marks success; any other code keeps the previous items but still
                // recomputes visibility below.
                if (it.code == 0) {
                    dataList.clear()
                    dataList.addAll(it.data ?: emptyList())
                    binding.rcvList.adapter?.notifyDataSetChanged()
                }

                // Visibility follows the current list, so a failed reload after a good one keeps
                // showing the old cards.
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

    private fun grabRequest(orderId: String) {
        val obj = JSONObject()
        obj.put("orderId", orderId)
        // Sends the tapped order's id with the current user's id as the grab payload.
        obj.put("bankUserId", UserManager.instance.userId)

        RequestManager.sendPostParamsRequest(RequestManager.ORDER_GRAB, obj, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                RequestManager.onResponseTag(call, data)

                if (response.isSuccessful) {
                    setGrabData(data)
                }
            }
        })
    }

    private fun setGrabData(data: String) {
        val model = Gson().fromJson(data, SuccessModel::class.java)
        model?.let {
            binding.root.post {
                // On failure the server's msg is shown instead of the fixed success text.
                if (it.code == 0) {
                    ToastUtil.showToast(requireContext(), "抢单成功")
                    changeTab()
                } else ToastUtil.showToast(requireContext(), it.msg)
            }
        }
    }

    /**
     * After a grab, reloads this list, switches the parent HomeBankFragment's pager to index 1,
     * then refreshes the child fragment at index 1. Without a HomeBankFragment parent, only the
     * reload happens.
     */
    private fun changeTab() {
        getData()
        (parentFragment as? HomeBankFragment)?.changeVpTab(1)

        (parentFragment as? HomeBankFragment)
            ?.childFragmentManager?.fragments?.apply {
                // The size check avoids an index error when fewer than two child fragments exist;
                // the cast expects that fragment to extend BaseFragment.
                if (size > 1) (this[1] as BaseFragment).refresh()
            }
    }

    private inner class MyAdapter : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                : ViewHolder {
            val binding =
                ItemBankSquareBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        /**
         * Reads dataList directly, so counts stay in step with the posted replacement and
         * notifyDataSetChanged.
         */
        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = dataList[position]
            holder.bind(data)
        }

        inner class ViewHolder(private val binding: ItemBankSquareBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(it: OrderModel.DataDTO) {

                // 设置背景
                binding.root.apply {
                    // With three evenly spaced stops and the last two equal, the top colour blends
                    // into the bottom colour over the first half, then stays flat.
                    background = GradientDrawable().apply {
                        colors = intArrayOf(
                            ContextCompat.getColor(context, R.color.gradient_top),
                            ContextCompat.getColor(context, R.color.gradient_bottom),
                            ContextCompat.getColor(context, R.color.gradient_bottom)
                        )
                        cornerRadius = resources.getDimension(R.dimen.dip10)
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    }
                }

                binding.btGrab.apply {
                    background = GradientDrawable().apply {
                        cornerRadius = resources.getDimension(R.dimen.dip20)
                        // A 10‑pixel stroke in the fill colour, so the outline blends into the
                        // button.
                        setStroke(
                            10,
                            ContextCompat.getColor(context, R.color.orange)
                        )
                        setColor(ContextCompat.getColor(context, R.color.orange))
                    }
                }
                // Reset on every bind because recycled holders may carry another state.
                binding.btGrab.visibility = View.VISIBLE
                binding.groupTwo.visibility = View.GONE

                GlideUtil.load(context!!, binding.ivIcon, it.businessUserIcon)
                binding.tvName.text = "销售经理：" + it.businessUserName
                binding.tvMobile.text = "电话：" + it.businessUserMobile
                binding.tvStore.text = "所属门店：" + it.businessStoreName
                binding.tvStoreAddress.text = "门店地址：" + it.businessStoreAddress

                binding.tvProduct.text = "购买产品：" + it.productName
                // Example: productPrice 30 shows as the label, then 30, then the unit character.
                binding.tvPrice.text = "金额：" + it.productPrice + "万"
                val priceHope = "期望金额：" + it.priceHope + "万"
                val spanStr = SpannableStringBuilder(priceHope)
                // Index 5 is the length of the five-character label with its full-width colon, so
                // only the amount and unit turn orange. SPAN_EXCLUSIVE_INCLUSIVE also colours text
                // later appended at the end.
                spanStr.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.orange)),
                    5,
                    priceHope.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvPriceHope.text = spanStr

                // Captures this item's orderId at bind time; each rebind replaces the listener, so
                // a recycled card grabs its current order.
                binding.btGrab.setOnClickListener { _ ->
                    grabRequest(it.orderId)
                }
            }
        }
    }
}
