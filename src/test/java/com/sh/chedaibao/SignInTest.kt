/*
 * Covers the launcher screen's sign-in: refusals for missing input, an unknown number, the SMS
 * button's countdown, landing on the dealer or bank home by role, and a server error on the
 * staff-info call that must still let the home open. Every test starts Backend first. submitSignIn
 * and signIn fill the form as a user would and wait for MainActivity.
 */
package com.sh.chedaibao

import android.view.View
import backend.Backend
import com.sh.chedaibao.ui.home.HomeBankFragment
import com.sh.chedaibao.ui.home.HomeMerchantFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun startBackend() {
        Backend.start()
    }

    /**
     * A fresh launcher screen with nothing typed.
     */
    private fun firstScreen() = Robolectric.buildActivity(FirstActivity::class.java).setup().get()

    @Test
    fun emptyMobileOrUntickedAgreementIsRefusedAndOpensNothing() {
        val first = firstScreen()
        // The empty mobile is refused before the agreement is even checked.
        first.click(R.id.bt_agree)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        first.type(R.id.et_mobile, "13800000001")
        first.click(R.id.bt_agree)
        // With a mobile typed but the box unticked, the agreement refusal shows and nothing is
        // started.
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(first).nextStartedActivity)
    }

    @Test
    fun unknownMobileShowsTheRefusalAndStays() {
        val first = submitSignIn("13000000000")
        waitForToast("该手机号未注册")
        assertFalse(first.isFinishing)
        assertNull(shadowOf(first).nextStartedActivity)
    }

    @Test
    fun smsButtonCountsDownOnceAndComesBack() {
        val first = firstScreen()
        val looper = shadowOf(Looper.getMainLooper())
        first.click(R.id.tv_sms_send)
        looper.idle()
        assertEquals("60s", first.text(R.id.tv_sms_send))
        // A second click ten seconds in does not restart the count: it reads 51s, and another 51
        // seconds bring back the button's own label.
        looper.idleFor(Duration.ofSeconds(10))
        first.click(R.id.tv_sms_send)
        looper.idle()
        assertEquals("51s", first.text(R.id.tv_sms_send))
        looper.idleFor(Duration.ofSeconds(51))
        assertEquals("获取验证码", first.text(R.id.tv_sms_send))
    }

    @Test
    fun dealerStaffLandsOnTheDealerHomeWithTheirInfoOnMine() {
        val main = signIn("13800000001")
        assertEquals(View.VISIBLE, main.fragment(HomeMerchantFragment::class.java).view!!.visibility)
        assertEquals("张伟 13800000001", main.text(R.id.text_mine))
        assertEquals("角色:商户员工", main.text(R.id.text_role))
    }

    @Test
    fun bankStaffLandsOnTheBankHomeWithTheirInfoOnMine() {
        val main = signIn("13900000002")
        assertEquals(View.VISIBLE, main.fragment(HomeBankFragment::class.java).view!!.visibility)
        assertEquals("刘洋 13900000002", main.text(R.id.text_mine))
        assertEquals("角色:银行员工", main.text(R.id.text_role))
        main.click(R.id.navigation_mine)
        // The mine tab is page 1 of the main pager.
        assertEquals(1, main.findViewById<com.sh.chedaibao.view.NonSwipeableViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun staffInfoServerErrorStillOpensTheHome() {
        // Makes that path answer with an error. The Backend then sets failing back to null once it
        // has answered, which the wait below relies on.
        Backend.failing = "/bank/staff/info"
        // Any thread dying while handling the error fails the test.
        withoutCrashes {
            val first = submitSignIn("13900000002")
            waitUntil("sign-in") { first.isFinishing }
            val main = follow(first, MainActivity::class.java)
            waitUntil("error answered") { Backend.failing == null }
            // The answer is read on the network thread right after it is sent.
            Thread.sleep(300)
            assertEquals(View.VISIBLE, main.fragment(HomeBankFragment::class.java).view!!.visibility)
        }
    }
}
