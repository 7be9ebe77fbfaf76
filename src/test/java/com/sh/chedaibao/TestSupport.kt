package com.sh.chedaibao

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import java.time.Duration
import java.util.Collections
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Idles the main looper until [check] holds, for ten seconds at most. */
fun waitUntil(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Advancing the clock lets frames run, so lists lay out their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (check()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(5)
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

/** Fills in the launcher screen as its user does and presses the agree button. */
fun submitSignIn(mobile: String): FirstActivity {
    val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
    first.type(R.id.et_mobile, mobile)
    first.type(R.id.et_code, "1234")
    first.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
    first.click(R.id.bt_agree)
    return first
}

/** Signs in and returns the main screen it opens, once it shows the staff info. */
fun signIn(mobile: String): MainActivity {
    val first = submitSignIn(mobile)
    waitUntil("sign-in") { first.isFinishing }
    val main = follow(first, MainActivity::class.java)
    waitUntil("staff info") { main.text(R.id.text_mine).endsWith(mobile) }
    return main
}

/** The shown fragment of [type] anywhere below the activity, as the pages nest them. */
fun <T : Fragment> FragmentActivity.fragment(type: Class<T>): T {
    fun search(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { type.isInstance(it) }
        ?: fragments.firstNotNullOfOrNull { search(it.childFragmentManager.fragments) }
    return type.cast(search(supportFragmentManager.fragments)
        ?: throw AssertionError("no ${type.simpleName} shown"))
}

/** The laid-out rows of a list, or the children of any other group. */
fun rows(list: ViewGroup): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Runs [steps] and fails if a thread died of an exception meanwhile, which on a phone ends the app. */
fun withoutCrashes(steps: () -> Unit) {
    val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    try {
        steps()
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(before)
    }
    crashes.firstOrNull()?.let { throw AssertionError("a thread crashed", it) }
}

/**
 * Pulls a list down, first with no network and then with it, and waits each time for the spinner
 * to stop. Robolectric draws no frames, so the pull's own animation never ends; the layout's steps
 * (the spinner turns and the list's listener runs) are taken as it takes them then.
 */
fun pullOfflineThenOnline(layout: SwipeRefreshLayout) {
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener
    for (offline in listOf(true, false)) {
        Backend.offline = offline
        layout.isRefreshing = true
        listener.onRefresh()
        waitUntil("spinner stopped") { !layout.isRefreshing }
    }
}
