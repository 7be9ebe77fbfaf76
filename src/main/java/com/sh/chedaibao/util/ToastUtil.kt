package com.sh.chedaibao.util

import android.content.Context
import android.os.Looper
import android.widget.Toast

class ToastUtil {
    companion object {
        fun showToast(context: Context, text: String) {
            // Both branches make the same call; a caller off the main thread needs its own Looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            } else Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
