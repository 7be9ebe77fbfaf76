/*
 * Shows a two-page swipe pager under two text tabs, with square at position 0 and received at
 * position 1. The adapter builds each page as a child fragment. A page-change callback restyles
 * the tabs whenever the shown page changes, by swipe or by tap. A tap on a tab moves the pager and
 * restyles the tabs through changeVpTab, so both routes end in changeTab.
 */
package com.sh.chedaibao.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sh.chedaibao.R
import com.sh.chedaibao.databinding.FragmentHomeBankBinding
import com.sh.chedaibao.ui.bank.BankReceivedFragment
import com.sh.chedaibao.ui.bank.BankSquareFragment

class HomeBankFragment : Fragment() {
    private var _binding: FragmentHomeBankBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBankBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myPagerAdapter = MyPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = myPagerAdapter
        // Runs on swipes too, so the tab highlight follows whichever page the user lands on.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeTab(position)
            }
        })

        binding.tvSquare.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            changeVpTab(0)
        }

        binding.tvReceived.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            changeVpTab(1)
        }
    }

    /**
     * Makes the selected tab orange at 36 and the other black at 20, in the TextView's default sp
     * units. Index 0 picks tvSquare and any other index picks tvReceived, so index 1 gives
     * tvSquare black at 20 and tvReceived orange at 36.
     */
    fun changeTab(index: Int) {
        val tvSquareSize = if (index == 0) {
            binding.tvSquare.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
            36.0f
        } else {
            binding.tvSquare.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            20.0f
        }

        binding.tvSquare.textSize = tvSquareSize

        val tvReceivedSize = if (index == 0) {
            binding.tvReceived.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            20.0f
        } else {
            binding.tvReceived.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
            36.0f
        }

        binding.tvReceived.textSize = tvReceivedSize
    }

    fun changeVpTab(index: Int) {
        changeTab(index)

        binding.viewPager.setCurrentItem(index, true)
    }

    private inner class MyPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            // Fixed at two, to match the two tabs and the positions 0 and 1 that the click
            // handlers use.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) BankSquareFragment() else BankReceivedFragment()
        }
    }
}
