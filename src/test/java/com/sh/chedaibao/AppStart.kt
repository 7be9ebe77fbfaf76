package com.sh.chedaibao

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import backend.Backend
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The README's start (mvn test -Pstart), not part of the test run: starts the backend stand-in,
 * then the manifest's launcher activity with Robolectric as its host, writes each screen to a PNG
 * under target/ and prints its visible texts. With -Dmobile=… it signs in as that user; then
 * -Dtaps=a,b,… taps, in turn, the view that shows each text or content description (a dialog's
 * first), or types into the field whose hint is h with h=value, following the screens that open
 * and close; an intent that opens nothing of the app is printed, and a gallery pick is answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private val screens = ArrayList<Activity>()
    private var toasts = 0

    @Test
    fun start() {
        println("backend stand-in at ${Backend.start().baseUrl()}")
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        screens.add(Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(Activity::class.java), launch).setup().get())
        show("start")
        val mobile = System.getProperty("mobile") ?: return
        val taps = listOf("请输入手机号=$mobile", "请输入验证码=1234", "我已阅读并同意用户协议和隐私政策", "同意并登录") +
            System.getProperty("taps", "").split(",").filter { it.isNotEmpty() }
        for (tap in taps) {
            val (label, value) = (tap.split("=", limit = 2) + "").let { it[0] to it[1] }
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val roots = listOfNotNull(dialog?.window?.decorView, screens.last().window.decorView)
            val view = roots.firstNotNullOfOrNull { find(it, label) }
                ?: throw AssertionError("nothing shows \"$label\"")
            if (tap.contains("=")) {
                (view as TextView).text = value
                continue
            }
            // An item of a dialog's list is tapped through its list, as a touch is.
            val list = view.parent as? AdapterView<*>
            var target: View = view
            while (!target.isClickable && target.parent is View) target = target.parent as View
            if (list != null) list.performItemClick(view, list.getPositionForView(view), 0) else target.performClick()
            // Waits for the answers, then follows the screen that opened or closed.
            settle()
            shadowOf(screens.last()).nextStartedActivityForResult?.intent?.let { next ->
                val type = next.component?.className
                if (type != null) {
                    screens.add(Robolectric.buildActivity(Class.forName(type)
                        .asSubclass(Activity::class.java), next).setup().get())
                } else {
                    // Nothing of the app opens: a pick is answered with the gallery's picture.
                    println("intent: ${next.action} ${next.data}")
                    if (next.action == Intent.ACTION_PICK) {
                        Robolectric.setupContentProvider(Gallery::class.java, "media")
                        shadowOf(screens.last()).receiveResult(next, Activity.RESULT_OK,
                            Intent().setData(Uri.parse("content://media/external/images/media/1")))
                    }
                }
                settle()
            }
            // A closed screen hands its result back to the one below it, as Android does.
            for (i in screens.indices.reversed().filter { screens[it].isFinishing && it > 0 }) {
                val done = shadowOf(screens[i])
                shadowOf(screens[i - 1]).receiveResult(screens[i].intent, done.resultCode, done.resultIntent)
                settle()
            }
            screens.removeAll { it.isFinishing }
            ShadowToast.shownToastCount().takeIf { it > toasts }?.let {
                toasts = it
                println("toast: " + ShadowToast.getTextOfLatestToast())
            }
            show(label)
        }
    }

    private fun settle() = repeat(60) {
        waitUntil("answers") { true }
        Thread.sleep(20)
    }

    private fun find(view: View, label: String): View? = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> null
        view is TextView && (view.text.toString() == label || view.hint?.toString() == label) -> view
        view.contentDescription?.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }

    private fun show(name: String) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = dialog?.window?.decorView ?: screens.last().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-${screens.size}-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${screens.last().javaClass.simpleName}${if (dialog != null) " (dialog)" else ""}: ${file.path}")
        texts(root).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
