package com.sh.chedaibao

import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun startBackend() {
        Backend.start()
    }

    @Test
    fun emptyMobileIsRefusedAndOpensNothing() {
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        first.click(R.id.bt_agree)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(first).nextStartedActivity)
    }
}
