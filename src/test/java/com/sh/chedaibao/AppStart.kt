package com.sh.chedaibao

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import backend.Backend
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The README's start (mvn test -Pstart), not part of the test run: starts the backend stand-in,
 * then the manifest's launcher activity with Robolectric as its host, writes each screen to a PNG
 * under target/ and prints its visible texts. With -Dmobile=… it signs in as that user and shows
 * the main screen's Home and Mine pages too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        println("backend stand-in at ${Backend.start().baseUrl()}")
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val first = Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(Activity::class.java), launch).setup().get()
        show(first, "first")
        val mobile = System.getProperty("mobile") ?: return
        first.type(R.id.et_mobile, mobile)
        first.type(R.id.et_code, "1234")
        first.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        first.click(R.id.bt_agree)
        waitUntil("sign-in") { first.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        if (!first.isFinishing) {
            println("toast: " + ShadowToast.getTextOfLatestToast())
            return
        }
        val main = follow(first, MainActivity::class.java)
        waitUntil("staff info") { main.text(R.id.text_mine).isNotEmpty() }
        show(main, "main-home")
        main.findViewById<View>(R.id.navigation_mine).performClick()
        show(main, "main-mine")
    }

    private fun show(activity: Activity, name: String) {
        waitUntil("layout") { true }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName} ($name): ${file.path}")
        texts(root).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
