/*
 * Checks that every listed view binding inflates under the app's theme, loading each binding class
 * by name through reflection. It also checks that RotateTextView draws its text with exactly one
 * 45-degree rotation.
 */
package com.sh.chedaibao

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.sh.chedaibao.view.RotateTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    /**
     * Wrapping the application in the app theme lets themed attributes resolve while layouts
     * inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_CheDaiBao)

    @Test
    fun everyBindingInflatesItsOwnLayout() {
        val names = listOf("ActivityBankInfoDetail", "ActivityFirst", "ActivityIcon", "ActivityMain",
            "ActivityMerchantInfoDetail", "ActivityMerchantInfoList", "ActivityMerchantInfoPublish",
            "Dialog", "FragmentBankReceived", "FragmentBankSquare", "FragmentHomeBank", "FragmentHome",
            "FragmentHomeMerchant", "FragmentMine", "ItemBankSquare", "ItemMerchantInfo", "LayoutEmpty",
            "LayoutTitle")
        for (name in names) {
            // Each listed name plus "Binding" must be a generated class in the databinding
            // package, or Class.forName throws.
            val type = Class.forName("com.sh.chedaibao.databinding.${name}Binding")
            // inflate(LayoutInflater) is static, so it is invoked with a null receiver.
            val binding = type.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }

    @Test
    fun rotateTextViewTurnsItsTextAboutItsCentre() {
        val view = RotateTextView(context)
        view.text = "已完成"
        // Exact 100×60 specs give the view a size, so it has something to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 60)
        val turns = mutableListOf<Float>()
        // The canvas subclass records every rotate angle passed to it, and the test expects
        // exactly one turn of 45 degrees.
        view.draw(object : Canvas() {
            override fun rotate(degrees: Float) {
                turns.add(degrees)
                super.rotate(degrees)
            }
        })
        assertEquals(listOf(45f), turns)
    }
}
