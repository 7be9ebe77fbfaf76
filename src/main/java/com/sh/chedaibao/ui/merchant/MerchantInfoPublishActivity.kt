/*
 * Lets a staff user pick a product from their store's product list, fill in client details and
 * publish an order. onCreate runs initView, initData and initListener in that order: the view
 * model is created first, the store's products are fetched into productList, and click handlers
 * then open the product dialog, run the verification-code countdown or post the order. The chosen
 * product's id stays in productId for the order request, while its name and price flow through the
 * view model's LiveData into the labels. A successful order sets RESULT_OK and closes the screen.
 */
package com.sh.chedaibao.ui.merchant

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.sh.chedaibao.R
import com.sh.chedaibao.base.BaseActivity
import com.sh.chedaibao.databinding.ActivityMerchantInfoPublishBinding
import com.sh.chedaibao.manager.RequestManager
import com.sh.chedaibao.manager.UserManager
import com.sh.chedaibao.model.BaseModel
import com.sh.chedaibao.model.MerchantInfoModel
import com.sh.chedaibao.util.ToastUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class MerchantInfoPublishActivity : BaseActivity() {
    /**
     * Set in onCreate; the binding getter throws if it is read before that.
     */
    private var _binding: ActivityMerchantInfoPublishBinding? = null
    private val binding:ActivityMerchantInfoPublishBinding
    get() = _binding!!

    private lateinit var viewModel: MerchantInfoPublishViewModel

    private var productList:List<MerchantInfoModel.DataDTO>? = null
    private var productId :Int = 0
    private var countDown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMerchantInfoPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()

        initListener()
    }


    private fun initView() {
        // Marks the four required field labels with a red star.
        appendStar(binding.tvPriceHope)
        appendStar(binding.tvPersonName)
        appendStar(binding.tvIdCard)
        appendStar(binding.tvMobile)

        // Created before initListener runs, since setProduct, called from the dialog, writes to
        // it.
        viewModel = ViewModelProvider(this)[MerchantInfoPublishViewModel::class.java]
        viewModel.productName.observe(this) {name->
            binding.tvNameValue.text = name
        }

        viewModel.productPrice.observe(this) {price->
            binding.tvPriceValue.text = "${price}万"
        }

    }

    private fun initData() {

        // Without staff info no request is made, productList stays null and tapping the product
        // name does nothing.
        UserManager.instance.staffInfo?.let {
            getProductList(it.storeId)
        }
    }

    private fun initListener(){
        binding.tvNameValue.setOnClickListener {
            chooseProduct()
        }


        binding.tvPublish.setOnClickListener {
            // 调用发布接口
            publish()
        }

        binding.btSms.setOnClickListener {
            // Only the idle label starts a countdown, so taps while the seconds are shown are
            // ignored.
            if(binding.btSms.text.toString()!= "获取验证码") return@setOnClickListener

            countDown = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Adds one so the label rounds up, capped at 60: 59,980 ms left shows 60s, and
                    // 999 ms shows 1s.
                    val second = (millisUntilFinished / 1000 + 1).coerceAtMost(60)
                    binding.btSms.text = "${second}s"
                }

                override fun onFinish() {
                    binding.btSms.text = "获取验证码"
                }
            }.start()
        }
    }

    private fun chooseProduct(){
        productList?.let {
            val productDialog = DialogUtil(this)
            productDialog.setTitle("选择产品")
            productDialog.setData(it)
            // position indexes the same list that was given to setData.
            productDialog.setOnSelectedListener { position->
                it[position].apply {
                    setProduct(this)
                }
                productDialog.dismiss()
            }
            productDialog.show()
        }

    }

    fun setProduct(dto: MerchantInfoModel.DataDTO){
        // productId is what publish sends; name and price reach the labels through the observers
        // set in initView.
        this.productId = dto.id
        viewModel.productName.value = dto.name
        viewModel.productPrice.value = dto.price
    }

    private fun getProductList(storeId: Int) {

        RequestManager.sendGetRequest(RequestManager.BUSINESS_PRODUCT_LIST + "?storeId=$storeId", object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read once and logged before the status check, so failed responses
                // are logged too.
                val responseString = response.body!!.string()
                RequestManager.onResponseTag(call, responseString)
                if (!response.isSuccessful) return

                val models: MerchantInfoModel? = Gson().fromJson(responseString, MerchantInfoModel::class.java)
                models?.let {
                    // The list is replaced on each parsed response; a body that parses to null
                    // leaves the old list in place.
                    productList = it.data
                }
            }
        })
    }

    private fun publish(){
        val hopePrice = binding.etPriceHopeValue.text
        val clientName = binding.etPersonNameValue.text
        val clientIdCard = binding.etIdCardValue.text
        val clientMobile = binding.etMobileValue.text
        val jsonObj = JSONObject().apply {
            // productId is still 0 if no product was chosen.
            put("productId", productId)
            put("priceHope", hopePrice)
            put("clientName", clientName)
            put("clientIdCard", clientIdCard)
            put("clientMobile", clientMobile)
            put("businessUserId", UserManager.instance.userId)
        }


        RequestManager.sendPostRequest(RequestManager.ORDER_ADD, jsonObj, object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseString = response.body!!.string()
                RequestManager.onResponseTag(call, responseString)
                if (!response.isSuccessful) return
                val models: BaseModel? = Gson().fromJson(responseString, BaseModel::class.java)
                models?.let {
                    // The toast, setResult and finish are posted through handler instead of
                    // running inside the network callback.
                    handler.post{
                        // Only code 0 counts as success; any other code shows the server's msg and
                        // keeps the screen open.
                        if(it.code == 0){
                            ToastUtil.showToast(this@MerchantInfoPublishActivity, "发布成功")
                            setResult(RESULT_OK)
                            finish()
                        }else{
                            ToastUtil.showToast(this@MerchantInfoPublishActivity, it.msg)
                        }
                    }
                }

            }
        })
    }

    private fun appendStar(tv: TextView){
        val builder = SpannableStringBuilder(tv.text)
        // A label already ending in a star gets no second one; the last character is colored
        // either way.
        if (!builder.endsWith("*")) {
            builder.append(" *")
        }
        // A label "Name" becomes "Name *" with only the final star in red1.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.red1)),builder.length-1,builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.text = builder
    }

    override fun getActionTitle() = "发布信息"

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onTick and onFinish no longer write to the button after destroy.
        countDown?.cancel()
    }
}
