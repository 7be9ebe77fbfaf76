/*
 * Loads an image from a URL string into an ImageView through Glide, with rounded corners.
 */
package com.sh.chedaibao.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sh.chedaibao.R

class GlideUtil {

    companion object {
        /**
         * 加载圆角图片
         */
        fun load(context: Context, iv: ImageView, url: String) {
            // The dip50 dimension is converted to whole pixels and used as the corner radius for
            // RoundedCorners.
            val size = context.resources.getDimensionPixelSize(R.dimen.dip50)
            val requestOptions = RequestOptions()
                .transform(RoundedCorners(size))
            Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv)
        }
    }
}
