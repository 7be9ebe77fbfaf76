package com.sh.chedaibao

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.sh.chedaibao.base.BaseActivity
import com.sh.chedaibao.databinding.ActivityMainBinding
import com.sh.chedaibao.manager.UserManager
import com.sh.chedaibao.model.UserInfoModel
import com.sh.chedaibao.ui.home.HomeFragment
import com.sh.chedaibao.ui.mine.MineFragment

/**
 * Home and Mine under the bottom navigation, for the user that FirstActivity signed in.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * The signed-in user, passed in as the "userInfo" extra. HomeFragment reads its role.
     */
    var userInfo: UserInfoModel.DataDTO? = null

    private val mineFragment = MineFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userInfo = intent.getSerializableExtra("userInfo") as UserInfoModel.DataDTO?
        UserManager.instance.userId = userInfo?.id ?: 0

        val fragments = listOf<Fragment>(HomeFragment(), mineFragment)
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = fragments.size

            override fun getItem(position: Int) = fragments[position]
        }
        binding.navView.setOnItemSelectedListener { item ->
            binding.viewPager.currentItem = if (item.itemId == R.id.navigation_mine) 1 else 0
            true
        }

        // The listener runs on the network thread; Mine shows the info once its view exists.
        UserManager.instance.requestRoleInfo(userInfo, object : UserManager.OnDataListener {
            override fun onData() {
                handler.post {
                    if (mineFragment.view != null) mineFragment.setStaffInfo()
                }
            }
        })
    }

    override fun getActionTitle(): String = getString(R.string.app_name)

    override fun showActionBack() = false
}
