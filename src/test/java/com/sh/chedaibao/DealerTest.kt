/*
 * Drives the dealer staff's flows under Robolectric: the home banner and its buttons, the order
 * list, publishing an order through the product dialog, refusal of an incomplete form, pull to
 * refresh, cancelling an order and the detail's timeline. orderList signs in and follows the
 * home's manage button. publishScreen then opens publish from that list and picks a product, and
 * fillClient fills the client fields, so the publish tests call these three in that order.
 * rowsShown waits until the adapter and the laid-out rows agree on a count; the tall screen
 * qualifier makes that count reachable for every row. Every test starts Backend first.
 */
package com.sh.chedaibao

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.sh.chedaibao.ui.home.HomeFragment
import com.sh.chedaibao.ui.home.HomeMerchantFragment
import com.sh.chedaibao.ui.merchant.DialogUtil
import com.sh.chedaibao.ui.merchant.MerchantInfoDetailActivity
import com.sh.chedaibao.ui.merchant.MerchantInfoListActivity
import com.sh.chedaibao.ui.merchant.MerchantInfoPublishActivity
import com.sh.chedaibao.view.ProcessView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// A tall screen, so that every row of a list is laid out.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DealerTest {

    @Before
    fun startBackend() {
        Backend.start()
    }

    /** The dealer's order list, opened from the home's 管理 as its user does. */
    private fun orderList(mobile: String = "13800000001"): MerchantInfoListActivity {
        // The default mobile is the seeded dealer whose list holds one waiting order.
        val main = signIn(mobile)
        main.fragment(HomeMerchantFragment::class.java).view!!.findViewById<View>(R.id.tv_manage).performClick()
        return follow(main, MerchantInfoListActivity::class.java)
    }

    private fun rowsShown(list: Activity, count: Int): List<View> {
        val rcv = list.findViewById<RecyclerView>(R.id.rcv_list)
        // Both counts must match. The adapter's count can be reached before rows are laid out, and
        // the child count can be reached before the data arrives.
        waitUntil("$count rows") { rcv.adapter!!.itemCount == count && rcv.childCount == count }
        return rows(rcv)
    }

    /** Opens publish from the list, waits for the store's products and picks the one at [index]. */
    private fun publishScreen(list: MerchantInfoListActivity, index: Int): MerchantInfoPublishActivity {
        list.click(R.id.tv_publish)
        val publish = follow(list, MerchantInfoPublishActivity::class.java)
        // Clicks the product field again on every poll until the latest dialog is a DialogUtil, so
        // early clicks that open nothing are simply retried.
        waitUntil("product dialog") {
            publish.click(R.id.tv_name_value)
            ShadowDialog.getLatestDialog() is DialogUtil
        }
        val dialog = ShadowDialog.getLatestDialog()
        val products = dialog.findViewById<RecyclerView>(R.id.rcv_list)
        // The store offers two products; index 0 or 1 picks the first or the second.
        waitUntil("products") { products.childCount == 2 }
        products.getChildAt(index).performClick()
        // Picking a product must close the dialog.
        assertFalse(dialog.isShowing)
        return publish
    }

    private fun fillClient(publish: Activity, name: String) {
        // Only the client name varies between calls; an empty name is how the refusal test
        // triggers its message.
        publish.type(R.id.et_price_hope_value, "35")
        publish.type(R.id.et_person_name_value, name)
        publish.type(R.id.et_id_card_value, "310101199202023456")
        publish.type(R.id.et_mobile_value, "13700000008")
    }

    @Test
    fun homeBannerShowsAndPublishAndManageOpenTheOrderList() {
        val main = signIn("13800000001")
        val home = main.fragment(HomeMerchantFragment::class.java).view!!
        // The home banner's pager has three pages.
        assertEquals(3, home.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        // Both publish and manage open the order list; follow consumes each start, so the second
        // button is checked on its own.
        for (button in listOf(R.id.tv_publish, R.id.tv_manage)) {
            home.findViewById<View>(button).performClick()
            follow(main, MerchantInfoListActivity::class.java)
        }
        // Turning the screen makes the main screen anew from its saved state.
        val turned = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().recreate().get()
        // Idling lets the restored fragments attach before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation must leave one child fragment under the home, not a restored one next to a
        // newly added one.
        assertEquals(1, turned.fragment(HomeFragment::class.java).childFragmentManager.fragments.size)
    }

    @Test
    fun orderListShowsOwnOrdersOrTheEmptyView() {
        // The default dealer's list shows its one seeded order.
        val row = rowsShown(orderList(), 1)[0]
        assertEquals("购买产品：轿车A款", row.text(R.id.tv_product))
        assertEquals("待接单", row.text(R.id.tv_status))
        assertEquals("期望金额：25万", row.text(R.id.tv_price_hope))

        // A dealer with no orders gets the empty view, and the list is made invisible rather than
        // gone.
        val empty = orderList("13800000003")
        waitUntil("empty view") { empty.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, empty.findViewById<View>(R.id.rcv_list).visibility)
    }

    @Test
    fun publishSendsTheOrderAndTheListShowsIt() {
        val list = orderList()
        rowsShown(list, 1)
        // Index 1 picks the second product, whose name and price then fill the form.
        val publish = publishScreen(list, 1)
        assertEquals("越野B款", publish.text(R.id.tv_name_value))
        assertEquals("42万", publish.text(R.id.tv_price_value))
        publish.click(R.id.bt_sms)
        // The SMS button starts its countdown at 60s.
        waitUntil("countdown") { publish.text(R.id.bt_sms) == "60s" }

        fillClient(publish, "赵六")
        publish.click(R.id.tv_publish)
        waitForToast("发布成功")
        // A successful publish finishes the screen with RESULT_OK.
        assertTrue(publish.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(publish).resultCode)

        // Hands the result back as the system would. The list answers by reloading, and the new
        // order comes first.
        shadowOf(list).receiveResult(publish.intent, Activity.RESULT_OK, null)
        val newest = rowsShown(list, 2)[0]
        assertEquals("购买产品：越野B款", newest.text(R.id.tv_product))
        assertEquals("价格：42万", newest.text(R.id.tv_price))
    }

    @Test
    fun refusedOrderShowsTheMessageAndKeepsTheForm() {
        val list = orderList()
        val publish = publishScreen(list, 0)
        // An empty name is refused while the screen stays open and keeps what was already typed.
        fillClient(publish, "")
        publish.click(R.id.tv_publish)
        waitForToast("请输入客户姓名")
        assertFalse(publish.isFinishing)
        assertEquals("310101199202023456", publish.text(R.id.et_id_card_value))
    }

    @Test
    fun pullToRefreshShowsAnOrderPublishedMeanwhile() {
        val list = orderList()
        rowsShown(list, 1)
        val publish = publishScreen(list, 0)
        fillClient(publish, "赵六")
        publish.click(R.id.tv_publish)
        waitForToast("发布成功")
        // The publish result is not handed back here, so only the pull can show the new order.
        withoutCrashes {
            // Must survive the offline pull without a crash before the online pull brings in the
            // second row.
            pullOfflineThenOnline(list.findViewById(R.id.swipeRefreshLayout))
            rowsShown(list, 2)
        }
    }

    @Test
    fun cancelMovesTheOrderToCancelledAndItsDetailShowsTheFirstStepAlone() {
        val list = orderList()
        // Cancels the only order from its row.
        rowsShown(list, 1)[0].findViewById<View>(R.id.bt_cancel).performClick()
        waitForToast("订单已取消")
        // A cancelled order stays in the list with its status changed rather than being removed.
        waitUntil("cancelled status") { rowsShown(list, 1)[0].text(R.id.tv_status) == "已取消" }
        rowsShown(list, 1)[0].findViewById<View>(R.id.bt_detail).performClick()
        val detail = follow(list, MerchantInfoDetailActivity::class.java)
        waitUntil("order fields") { detail.text(R.id.tv_status) == "已取消" }
        val steps = detail.findViewById<LinearLayout>(R.id.ll_process)
        // A cancelled order's timeline holds only the first step.
        assertEquals(listOf("待接单"), rows(steps).map { it.text(R.id.tv_title) })
    }

    @Test
    fun detailShowsFieldsStatusAndTheTimelineStep() {
        val list = orderList()
        rowsShown(list, 1)[0].findViewById<View>(R.id.bt_detail).performClick()
        val detail = follow(list, MerchantInfoDetailActivity::class.java)
        waitUntil("order fields") { detail.text(R.id.tv_person_name) == "王芳" }
        assertEquals("待接单", detail.text(R.id.tv_status))
        assertEquals("30万", detail.text(R.id.tv_price))
        // The final-result line stays hidden until an order is complete.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_complete_info).visibility)
        val steps = detail.findViewById<LinearLayout>(R.id.ll_process)
        // A waiting order has exactly one timeline step, which as the current step is drawn
        // orange.
        assertEquals(1, steps.childCount)
        val title = (steps.getChildAt(0) as ProcessView).findViewById<TextView>(R.id.tv_title)
        assertEquals("待接单", title.text.toString())
        assertEquals(ContextCompat.getColor(detail, R.color.orange), title.currentTextColor)
    }
}
