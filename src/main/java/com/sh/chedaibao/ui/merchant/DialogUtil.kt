/*
 * A full-width dialog lists the names of merchant entries and reports the tapped row's position to
 * a listener. Callers set the title and data and then call show. show calls super.show first,
 * which runs onCreate and inflates the binding the first time, and then showData writes the title
 * and a fresh adapter. A tap does not dismiss the dialog.
 */
package com.sh.chedaibao.ui.merchant

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sh.chedaibao.R
import com.sh.chedaibao.databinding.DialogBinding
import com.sh.chedaibao.model.MerchantInfoModel

class DialogUtil(context: Context) : AppCompatDialog(context) {
    private var _binding: DialogBinding? = null
    /**
     * Throws if read before onCreate has run, which happens inside the first super.show.
     */
    private val binding get() = _binding!!

    private var title = ""
    /**
     * Keeps its own copy, so later changes to the caller's list do not show here.
     */
    private val dataList = arrayListOf<MerchantInfoModel.DataDTO>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set after setContentView: the window takes the full screen width, and its height wraps
        // the list.
        window?.setLayout(
            context.resources.displayMetrics.widthPixels,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Only stores the text and does not call Dialog.setTitle. It reaches the view on the next
     * show.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    fun setData(list: List<MerchantInfoModel.DataDTO>) {
        dataList.clear()
        dataList.addAll(list)
    }

    override fun show() {
        super.show()

        // Must follow super.show, since the binding does not exist before the first onCreate.
        showData()
    }

    private fun showData() {
        binding.tvTitle.text = title
        val rcvList = binding.rcvList
        rcvList.layoutManager = LinearLayoutManager(rcvList.context)
        rcvList.adapter = MyAdapter()
    }

    private inner class ViewHolder(view: TextView) : RecyclerView.ViewHolder(view)

    private inner class MyAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Each row is a centered black 15sp TextView, dip30 tall, and spans the list width.
            val textView = TextView(context)
            textView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    textView.resources.getDimensionPixelSize(R.dimen.dip30)
                )
            textView.textSize = 15F
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
            return ViewHolder(textView)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val dto = dataList[position]
            val textView = holder.itemView as TextView
            textView.text = dto.name
            // The listener is read at tap time, so it may be set after show. If none is set, taps
            // are ignored.
            textView.setOnClickListener {
                listener?.onSelected(position)
            }
        }
    }

    private var listener: OnSelectedListener? = null

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.listener = listener
    }

    /**
     * Being a fun interface, it can be given as a lambda.
     */
    fun interface OnSelectedListener {
        fun onSelected(index: Int)
    }
}
