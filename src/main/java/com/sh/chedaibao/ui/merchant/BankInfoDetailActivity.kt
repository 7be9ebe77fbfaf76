/*
 * Shows one order, fetched by the intent's orderId, and moves it from photo upload to a finished
 * result. getData loads the order, and setOrderInfoData stores it in orderData and renders it. A
 * picked or captured image goes through onActivityResult to uploadImageToServer, and the returned
 * URL is written into orderData with status 2 and sent to ORDER_UPDATE. In the result section,
 * btOk fills in the result fields, sets status 3 and sends the same object. Each OkHttp callback
 * hands its view work to handler.post or binding.root.post, and a successful update renders the
 * changed object again.
 */
package com.sh.chedaibao.ui.merchant

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.sh.chedaibao.R
import com.sh.chedaibao.base.BaseActivity
import com.sh.chedaibao.databinding.ActivityBankInfoDetailBinding
import com.sh.chedaibao.manager.RequestManager
import com.sh.chedaibao.manager.UserManager
import com.sh.chedaibao.model.OrderModel
import com.sh.chedaibao.model.SuccessModel
import com.sh.chedaibao.util.CommonUtil
import com.sh.chedaibao.util.ToastUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

class BankInfoDetailActivity : BaseActivity() {

    private var _binding: ActivityBankInfoDetailBinding? = null
    /**
     * Throws if read before onCreate inflates the binding.
     */
    private val binding get() = _binding!!
    /**
     * Null until the first load. The upload and complete paths change this same object in place
     * and then send it, and both do nothing while it is null.
     */
    private var orderData: OrderModel.DataDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityBankInfoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getData()
        initListener()
    }

    private fun initListener() {
        binding.ivUpload.setOnClickListener {
            // Asks for camera and storage access with request code 100, and opens the source
            // dialog in the same click.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                100
            )

            showImageSourceDialog()
        }
    }

    private fun getData() {
        // If the extra is missing, orderId is null, and the template puts the text null into the
        // URL.
        val orderId = intent.getStringExtra("orderId")
        RequestManager.sendGetRequest(RequestManager.ORDER_INFO + "?orderId=$orderId", object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                val string = response.body!!.string()
                // The body can be read only once, so it is logged before the status check, and
                // failed responses are logged too.
                RequestManager.onResponseTag(call, string)
                // A non-2xx reply is dropped without any message.
                if (!response.isSuccessful) return
                val jsonObject = JSONObject(string)
                val data = jsonObject.optString("data")
                val gson = Gson()
                val model = gson.fromJson(data, OrderModel.DataDTO::class.java)
                // A missing or empty data field gives no model, so nothing is rendered.
                model?.let {
                    setOrderInfoData(it)
                }
            }
        })
    }

    private fun setOrderInfoData(model: OrderModel.DataDTO) {
        // Stored before the post, so later handlers see the new order even before the views
        // update.
        orderData = model
        // The upload icon is shown while the photo loads and when it fails to load.
        val options = RequestOptions()
            .placeholder(R.mipmap.ic_upload)
            .error(R.mipmap.ic_upload)
        // This is reached from the OkHttp thread, so every view write runs inside this posted
        // block.
        handler.post {
            binding.tvStatus.text = CommonUtil.getStatusText(model.status)
            binding.tvPerson.text = model.businessUserName
            binding.tvMobile.text = model.businessUserMobile
            binding.tvStore.text = model.businessStoreName
            binding.tvProduct.text = model.productName
            // The number's text gets the 万 unit appended, and the same is done for the hoped
            // price.
            binding.tvPrice.text = model.productPrice.toString() + "万"
            binding.tvPriceHope.text = model.priceHope.toString() + "万"
            binding.tvPersonName.text = model.clientName
            binding.tvIdCard.text = model.clientIdCard
            binding.tvPersonMobile.text = model.clientMobile

            Glide.with(this).applyDefaultRequestOptions(options).load(model.groupPhotoUrl)
                .into(binding.ivUpload)

            // Status 2 or 3 shows the result section, and status 3 also locks the fields and
            // hides the button. Other statuses hide the section.
            if (model.status in 2..3) {
                // 办理中
                showResultView()
            } else {
                binding.llResult.visibility = View.GONE
            }

            // Runs after showResultView, so a finished order shows the section first and then
            // locks it.
            if (model.status == 3) {
                // 办理完成
                binding.ivUpload.isEnabled = false
                // The 万 suffix goes into a field that is disabled just below, with btOk hidden. As
                // a result, sendCompleteRequest never parses this text.
                binding.etResultValue.setText(
                    model.priceResultMoney.toString() + "万"
                )
                binding.etResultPeriod.setText(model.priceResultPeriod.toString())
                binding.etResultFirstDate.setText(model.priceResultDate.toString())
                binding.etResultValue.isEnabled = false
                binding.etResultPeriod.isEnabled = false
                binding.etResultFirstDate.isEnabled = false
                binding.btOk.visibility = View.GONE
            }
        }
    }

    /**
     * Called on each render with status 2 or 3. The drawable is rebuilt each time, and the new
     * click listener replaces the old one rather than adding another.
     */
    private fun showResultView() {
        binding.llResult.visibility = View.VISIBLE

        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(ContextCompat.getColor(this, R.color.orange))
        // getDimension returns pixels, so the corner radius follows the screen density.
        gradientDrawable.cornerRadius = resources.getDimension(R.dimen.dip50)
        binding.btOk.background = gradientDrawable
        binding.btOk.setOnClickListener {
            sendCompleteRequest()
        }
    }


    override fun getActionTitle(): String {
        // The title string that BaseActivity asks for through this override.
        return "信息详情"
    }

    private fun showImageSourceDialog() {
        val items = arrayOf<CharSequence>("从相册选择")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("选择图片来源")
        // which indexes items, and the choice is matched by its text.
        builder.setItems(items) { dialog, which ->
            if (items[which] == "拍照") {
                openCamera()
            } else if (items[which] == "从相册选择") {
                openGallery()
            }
        }
        builder.show()
    }

    /**
     * These request codes tell the three results apart in onActivityResult.
     */
    private val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_IMAGE_PICK = 2
    private val REQUEST_IMAGE_CROP = 3

    private fun openCamera() {
        // The camera always writes to this one fixed file, so each capture overwrites the last.
        // getUriForFile throws unless a FileProvider with this authority covers the directory.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_image.jpg")
        val uri = FileProvider.getUriForFile(
            this, "com.sh.chedaibao",
            file
        )

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
    }

    private fun openGallery() {
        val pickPhotoIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(pickPhotoIntent, REQUEST_IMAGE_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // This rebuilds the same fixed path that openCamera handed to the camera, and uploads
            // what was written there.
            val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_image.jpg")
            val imageUri = Uri.parse(file.absolutePath)
            binding.ivUpload.setImageURI(imageUri)
            uploadImageToServer(file)
        } else if (requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK) {
            // A result with no data makes imageUri null, and the !! below then throws.
            val imageUri = data?.data
            binding.ivUpload.setImageURI(imageUri)

            // The picked content URI is resolved through the MediaStore DATA column, or else
            // copied, into a file for the upload.
            val path = getRealPathFromURI(imageUri!!)
            val file = File(path)

            uploadImageToServer(file)
        } else if (requestCode == REQUEST_IMAGE_CROP && resultCode == RESULT_OK) {
            val extras = data?.extras
            // Only the returned bitmap is shown here. Unlike the other two branches, nothing is
            // uploaded.
            if (extras != null) {
                val imageBitmap = extras.getParcelable<Bitmap>("data")
                binding.ivUpload.setImageBitmap(imageBitmap)
            }
        }
    }

    /**
     * This returns the DATA column of the first row, and it throws if the query returns no cursor.
     * A provider that gives no such path, as most do on recent Android, hands over the content,
     * which is copied to a file in the cache.
     */
    private fun getRealPathFromURI(contentUri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(contentUri, proj, null, null, null)
        val columnIndex = cursor!!.getColumnIndex(MediaStore.Images.Media.DATA)
        // getColumnIndex gives -1 when the provider has no such column, and moveToFirst is false
        // when there are no rows. Either case leaves filePath null and leads to the copy.
        val filePath = if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
        cursor.close()
        // The copy always uses one fixed cache name, so each pick overwrites the previous copy.
        return filePath ?: File(cacheDir, "picked_image.jpg").also { file ->
            contentResolver.openInputStream(contentUri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }.path
    }

    private fun performCrop(imageUri: Uri) {
        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.setDataAndType(imageUri, "image/*")
        cropIntent.putExtra("crop", "true")
        // Requests a 1:1 crop at 256×256 returned as a bitmap in the extras, which the
        // REQUEST_IMAGE_CROP branch reads.
        cropIntent.putExtra("aspectX", 1)
        cropIntent.putExtra("aspectY", 1)
        cropIntent.putExtra("outputX", 256) // 裁剪后的宽度
        cropIntent.putExtra("outputY", 256) // 裁剪后的高度
        cropIntent.putExtra("return-data", true)
        cropIntent.putExtra("output", imageUri) // 裁剪后的图片保存在原始Uri位置上
        startActivityForResult(cropIntent, REQUEST_IMAGE_CROP)
    }

    private fun uploadImageToServer(file: File) {
        RequestManager.sendPostUploadRequest(file, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val string = response.body!!.string()
                RequestManager.onResponseTag(call, string)
                if (response.isSuccessful) {
                    setUploadData(string)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }
        })
    }

    private fun setUploadData(string: String) {
        // The whole body is parsed as a SuccessModel, where code 0 means success and data carries
        // the stored image's URL.
        val model = Gson().fromJson(string, SuccessModel::class.java)
        model?.let {
            binding.root.post {
                if (it.code == 0) {
                    ToastUtil.showToast(this, "图片上传成功")
                    updateOrderInfoRequest(it.data)
                } else {
                    ToastUtil.showToast(this, "图片上传失败：" + it.msg)
                }
            }
        }
    }

    private fun updateOrderInfoRequest(data: String?) {
        orderData?.let {
            // These changes stay on orderData even if the update later fails, so any later request
            // sends them again.
            it.groupPhotoUrl = data
            it.status = 2
            it.bankUserId = UserManager.instance.userId.toString()
            sendUpdateRequest(it)
        }
    }

    private fun sendUpdateRequest(dto: OrderModel.DataDTO) {
        val gson = Gson()
        // The whole order goes through Gson and then into a JSONObject, because that is the form
        // sendPostRequest takes.
        val data = gson.toJson(dto)
        val jsonObject = JSONObject(data)
        RequestManager.sendPostRequest(RequestManager.ORDER_UPDATE, jsonObject, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val string = response.body!!.string()
                RequestManager.onResponseTag(call, string)
                if (response.isSuccessful) {
                    setUpdateData(string, dto)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }
        })
    }

    private fun setUpdateData(string: String, dto: OrderModel.DataDTO) {
        val model = Gson().fromJson(string, SuccessModel::class.java)
        model?.let {
            binding.root.post {
                if (it.code == 0) {
                    ToastUtil.showToast(this, "办理中")
                    // dto now has status 2, so this render shows the result section with btOk
                    // active.
                    setOrderInfoData(dto)
                } else {
                    ToastUtil.showToast(this, "更新失败：" + it.msg)
                }
            }
        }
    }

    private fun sendCompleteRequest() {
        val money = binding.etResultValue.text.toString()
        val termNum = binding.etResultPeriod.text.toString()
        val refundDate = binding.etResultFirstDate.text.toString()
        // The checks run in order, and the first empty field shows its toast and stops the send.
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showToast(this, "请输入审批金额")
            return
        }
        if (TextUtils.isEmpty(termNum)) {
            ToastUtil.showToast(this, "请选择期数")
            return
        }

        if (TextUtils.isEmpty(refundDate)) {
            ToastUtil.showToast(this, "请选择首期还款日")
            return
        }

        orderData?.let {
            // toFloat and toInt throw NumberFormatException on non-numeric text. For example, a
            // period of 12 parses, but 12期 throws.
            it.priceResultMoney = money.toFloat()
            it.priceResultPeriod = termNum.toInt()
            it.priceResultDate = refundDate.toInt()
            it.status = 3
            sendCompleteRequest(it)
        }
    }

    /**
     * The same ORDER_UPDATE call as sendUpdateRequest, differing only in the success handler.
     */
    private fun sendCompleteRequest(dto: OrderModel.DataDTO) {
        val gson = Gson()
        val data = gson.toJson(dto)
        val jsonObject = JSONObject(data)
        RequestManager.sendPostRequest(RequestManager.ORDER_UPDATE, jsonObject, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val string = response.body!!.string()
                RequestManager.onResponseTag(call, string)
                if (response.isSuccessful) {
                    setCompleteData(string, dto)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                RequestManager.onFailureTag(call, e)
            }
        })
    }

    private fun setCompleteData(string: String, dto: OrderModel.DataDTO) {
        val model = Gson().fromJson(string, SuccessModel::class.java)
        model?.let {
            binding.root.post {
                if (it.code == 0) {
                    ToastUtil.showToast(this, "办理完成")
                    // dto now has status 3, so this render fills the result fields, locks them and
                    // hides btOk.
                    setOrderInfoData(dto)
                } else {
                    ToastUtil.showToast(this, "办理失败：" + it.msg)
                }
            }
        }
    }
}
