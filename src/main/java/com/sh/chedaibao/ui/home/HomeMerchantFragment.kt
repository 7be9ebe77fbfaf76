/*
 * Builds the merchant home, which has a banner pager with one page per bannerList entry and two
 * rounded, coloured buttons. Every banner page shows the same bundled image with rounded corners,
 * whatever its entry holds. Both buttons open MerchantInfoListActivity. initView runs on every
 * onViewCreated, so the list, the adapter and the backgrounds are set up again each time the view
 * is made.
 */
package com.sh.chedaibao.ui.home

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sh.chedaibao.R
import com.sh.chedaibao.databinding.FragmentHomeMerchantBinding
import com.sh.chedaibao.ui.merchant.MerchantInfoListActivity

class HomeMerchantFragment : Fragment() {
    private var _binding: FragmentHomeMerchantBinding? = null
    private val binding get() = _binding!!

    private val bannerList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeMerchantBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // Three entries give three banner pages, also when the view is made again. Their content
        // is never used.
        bannerList.clear()
        bannerList.add("")
        bannerList.add("")
        bannerList.add("")

        binding.viewPager.adapter = MyAdapter()

        // Drawn in code so the button gets its fill colour and a corner radius of dip7 in pixels.
        // getDimension returns a float, which cornerRadius takes as it is.
        val tvPublishDrawable = GradientDrawable()
        tvPublishDrawable.setColor(ContextCompat.getColor(binding.tvPublish.context, R.color.yellow1))
        tvPublishDrawable.cornerRadius = binding.tvPublish.resources.getDimension(R.dimen.dip7)
        binding.tvPublish.background = tvPublishDrawable

        val tvManageDrawable = GradientDrawable()
        tvManageDrawable.setColor(ContextCompat.getColor(binding.tvManage.context, R.color.orange1))
        tvManageDrawable.cornerRadius = binding.tvManage.resources.getDimension(R.dimen.dip7)
        binding.tvManage.background = tvManageDrawable

        binding.tvPublish.setOnClickListener {
            val intent = Intent(activity, MerchantInfoListActivity::class.java)
            startActivity(intent)
        }

        // Opens the same screen as tvPublish.
        binding.tvManage.setOnClickListener {
            val intent = Intent(activity, MerchantInfoListActivity::class.java)
            startActivity(intent)
        }
    }

    private inner class MyAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val imgView = ImageView(context)
            // ViewPager2 needs each page to fill it, so both sizes must stay MATCH_PARENT or the
            // pager throws.
            imgView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_XY stretches the image to the page without keeping its aspect ratio.
            imgView.scaleType = ImageView.ScaleType.FIT_XY
            return ViewHolder(imgView)
        }

        override fun getItemCount(): Int {
            // Follows bannerList, so three entries give three pages.
            return bannerList.size
        }

        /**
         * Ignores position, so every page loads the same resource with its corners rounded by
         * dip10 in pixels. The same image serves as the placeholder while it loads.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val imgView = holder.itemView as ImageView
            val radius = imgView.resources.getDimensionPixelSize(R.dimen.dip10)
            val options = RequestOptions()
                .transform(RoundedCorners(radius))
                .placeholder(R.mipmap.ic_banner)
            Glide.with(imgView).load(R.mipmap.ic_banner).apply(options).into(imgView)
        }
    }

    /**
     * Holds only the ImageView made in onCreateViewHolder, which onBindViewHolder reads back
     * through itemView.
     */
    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
