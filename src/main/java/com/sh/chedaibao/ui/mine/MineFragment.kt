/*
 * Shows the signed-in staff member's name, mobile, role label and avatar, read from UserManager's
 * staffInfo. onCreateView inflates the view binding and fills it at once. setStaffInfo is public,
 * but it reaches the views through binding, so it only works between onCreateView and
 * onDestroyView. If staffInfo is null, the views are left as inflated.
 */
package com.sh.chedaibao.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sh.chedaibao.databinding.FragmentMineBinding
import com.sh.chedaibao.manager.UserManager
import com.sh.chedaibao.util.GlideUtil

class MineFragment : Fragment() {

    private var _binding: FragmentMineBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mineViewModel =
            ViewModelProvider(this).get(MineViewModel::class.java)

        _binding = FragmentMineBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The staff info may have arrived before this view was made.
        setStaffInfo()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; after this, binding and setStaffInfo
        // throw until onCreateView runs again.
        _binding = null
    }

    /**
     * 设置员工信息
     */
    fun setStaffInfo() {
        UserManager.instance.staffInfo?.apply {
            binding.textMine.text = "$name $mobile"
            // Role 1 gives the merchant staff label, 2 the bank staff label, and any other value
            // falls back to the visitor label.
            val roleStr = when (role) {
                1 -> {
                    "商户员工"
                }
                2 -> {
                    "银行员工"
                }
                else -> {
                    "游客"
                }
            }
            binding.textRole.text = "角色:" + roleStr
            // context!! throws if the fragment is not attached; the icon is drawn with the rounded
            // corners that GlideUtil applies.
            GlideUtil.load(context!!, binding.ivIcon, icon)
        }
    }
}
