package com.sh.chedaibao

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Idles the main looper until [check] holds, for ten seconds at most. */
fun waitUntil(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

fun waitForToast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

/** Starts the activity that [from] started last, as Android would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity
        ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
    check(intent.component?.className == type.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Signs in on the launcher screen as its user does and returns the main screen it opens. */
fun signIn(mobile: String): MainActivity {
    val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
    first.type(R.id.et_mobile, mobile)
    first.type(R.id.et_code, "1234")
    first.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
    first.click(R.id.bt_agree)
    waitUntil("sign-in") { first.isFinishing }
    return follow(first, MainActivity::class.java)
}
