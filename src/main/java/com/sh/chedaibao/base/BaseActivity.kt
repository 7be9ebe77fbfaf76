/*
 * Base activity that places a custom title layout in the support action bar. Subclasses set the
 * title through getActionTitle and the back button through showActionBack.
 */
package com.sh.chedaibao.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.sh.chedaibao.databinding.LayoutTitleBinding

open class BaseActivity : AppCompatActivity() {

    /**
     * Handler on the main looper, so subclasses can post UI work from other threads.
     */
    var handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutTitleBinding.inflate(layoutInflater)
        binding.root.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
        binding.toolbarTitle.text = getActionTitle()
        // Both calls are skipped when the theme gives no support action bar, so no title bar is
        // shown.
        supportActionBar?.setCustomView(binding.root)
        supportActionBar?.setDisplayShowCustomEnabled(true)

        // Tapping back finishes this activity. When the hook returns false, the button is removed
        // from the layout entirely.
        if (showActionBack()) {
            binding.ivBack.setOnClickListener {
                finish()
            }
        } else {
            binding.ivBack.visibility = View.GONE
        }
    }

    open fun getActionTitle(): String {
        return ""
    }

    open fun showActionBack(): Boolean {
        return true
    }
}
