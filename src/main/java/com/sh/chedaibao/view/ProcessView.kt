package com.sh.chedaibao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sh.chedaibao.R

/**
 * A FrameLayout that inflates item_process into itself and fills three text fields from setData.
 * The title is coloured orange or grey depending on a flag.
 */
class ProcessView : FrameLayout {

    /**
     * inflate with a non-null root attaches the layout and returns that root, so this holds the
     * ProcessView itself. Lookups through it search the inflated children.
     */
    private var view: View

    /**
     * Each constructor inflates the same layout, so the views exist however the view is created,
     * in code or from XML.
     */
    constructor (context: Context) : super(context) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_process, this)
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_process, this)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_process, this)
    }

    /**
     * The child views are looked up again on each call. titleColor true gives orange, false gives
     * gray81.
     */
    fun setData(title: String, progress: String, time: String, titleColor: Boolean) {
        view.findViewById<TextView>(R.id.tv_title).apply {
            this.text = title
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (titleColor) R.color.orange else R.color.gray81
                )
            )
        }
        view.findViewById<TextView>(R.id.tv_process).apply { this.text = progress }
        view.findViewById<TextView>(R.id.tv_time).apply { this.text = time }
    }
}
