/*
 * Picks the home screen by the host activity's user role. Role 1 puts the merchant home into the
 * frame layout, and any other role or a missing user puts the bank home there.
 */
package com.sh.chedaibao.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sh.chedaibao.MainActivity
import com.sh.chedaibao.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    private val binding get() = _binding!!

    private var isMerchant = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the fragment to be attached to a MainActivity, since any other host or a
        // detached fragment makes this cast throw.
        val mainActivity = (activity as MainActivity)
        // A null userInfo gives a null role, which is not 1, so the bank home is shown.
        isMerchant = mainActivity.userInfo?.role == 1
        val homeFragment = if (isMerchant) {
            HomeMerchantFragment()
        } else {
            HomeBankFragment()
        }
        // Put through childFragmentManager so the child lives inside this fragment's
        // frameLayout, in place of one that the manager restored there.
        childFragmentManager.beginTransaction()
            .replace(binding.frameLayout.id, homeFragment)
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view, so reading binding throws until onCreateView runs
        // again.
        _binding = null
    }
}
