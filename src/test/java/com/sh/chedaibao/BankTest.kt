/*
 * Drives the bank staff's flows under Robolectric: switching between the square and received tabs,
 * grabbing the seeded open order, refreshing both lists, opening the order's detail and the
 * dialer, and uploading a photo before entering the result until the dealer also sees the order
 * completed. Gallery is registered under the "media" authority in the upload test only. It serves
 * one temp PNG so the detail screen can resolve a picked image both with and without a file path.
 * The private helpers chain the shared sign-in, wait and follow helpers, so most tests start from
 * an order already grabbed. Every test starts Backend first.
 */
package com.sh.chedaibao

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.sh.chedaibao.ui.bank.BankReceivedFragment
import com.sh.chedaibao.ui.bank.BankSquareFragment
import com.sh.chedaibao.ui.home.HomeBankFragment
import com.sh.chedaibao.ui.merchant.BankInfoDetailActivity
import com.sh.chedaibao.ui.merchant.MerchantInfoDetailActivity
import java.io.File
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
import org.robolectric.shadows.ShadowToast

/**
 * The gallery's side of a pick: one image. Picture 1's DATA column names its file; any other has
 * no path, as on recent Android, and is read as content only.
 */
class Gallery : ContentProvider() {
    /**
     * Set in onCreate, so query and openFile work only after the provider is created; every uri
     * maps to this one file.
     */
    private lateinit var photo: File

    override fun onCreate(): Boolean {
        // A temp file gives the DATA column a real filesystem path to name.
        photo = File.createTempFile("group", ".png")
        // Copies the app's ic_upload bytes, so whatever reads the pick gets a real image rather
        // than an empty file.
        photo.writeBytes(context!!.resources.openRawResource(R.mipmap.ic_upload).readBytes())
        return true
    }

    /**
     * Every query returns one row with one DATA column, whatever the projection, selection or
     * order. For …/media/1 the value is the temp path; for …/media/7 it is null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       args: Array<String>?, order: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA))
            .apply { addRow(arrayOf(photo.path.takeIf { uri.lastPathSegment == "1" })) }

    /**
     * Ignores both the uri and the requested mode, so every content read gets the same image,
     * opened read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"

    /**
     * Writes are not supported: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

// A tall screen, so that every row of a list is laid out.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class BankTest {

    /**
     * Runs before each test, so every test talks to a started Backend.
     */
    @Before
    fun startBackend() {
        Backend.start()
    }

    /**
     * view!! throws if the page has not built its view yet; receivedRow waits for that view before
     * calling this.
     */
    private fun list(main: MainActivity, page: Class<out androidx.fragment.app.Fragment>) =
        main.fragment(page).view!!.findViewById<RecyclerView>(R.id.rcv_list)

    /** Signs in as bank staff, grabs the seeded open order on the square and returns the main screen. */
    private fun grabOpenOrder(): MainActivity {
        val main = signIn("13900000002")
        val square = list(main, BankSquareFragment::class.java)
        // The square must show exactly one row, the seeded open order, before its grab button is
        // clicked.
        waitUntil("square row") { square.childCount == 1 }
        square.getChildAt(0).findViewById<View>(R.id.bt_grab).performClick()
        // Passes only on the success text, so a refused grab ends in a timeout here.
        waitForToast("抢单成功")
        return main
    }

    private fun receivedRow(main: MainActivity): View {
        // The received page may have no view until the pager reaches it. Waiting first keeps the
        // view!! in list from failing.
        waitUntil("received tab") { main.fragment(BankReceivedFragment::class.java).view != null }
        val received = list(main, BankReceivedFragment::class.java)
        // Exactly one row is expected: the order just grabbed.
        waitUntil("received row") { received.childCount == 1 }
        return received.getChildAt(0)
    }

    /** The dealer's detail of the seeded order, after signing in as its dealer. */
    private fun dealerDetail(): Activity {
        // Signs in as the order's dealer so the detail is loaded for that user; the main screen it
        // returns is not needed.
        signIn("13800000001")
        // Builds the detail directly from the order id extra instead of navigating there through
        // the lists.
        return Robolectric.buildActivity(MerchantInfoDetailActivity::class.java,
            Intent().putExtra("orderId", "CD000001")).setup().get()
    }

    @Test
    fun tabsSwitchThePageAndTheirStyling() {
        val main = signIn("13900000002")
        val home = main.fragment(HomeBankFragment::class.java).view!!
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)
        val orange = ContextCompat.getColor(main, R.color.orange)
        // Clicking the received label moves the pager to page 1, turns that label orange and turns
        // the square label black; clicking square turns the pager back to page 0.
        home.findViewById<View>(R.id.tv_received).performClick()
        waitUntil("received page") { pager.currentItem == 1 }
        assertEquals(orange, main.findViewById<TextView>(R.id.tv_received).currentTextColor)
        assertEquals(ContextCompat.getColor(main, R.color.black),
            main.findViewById<TextView>(R.id.tv_square).currentTextColor)
        home.findViewById<View>(R.id.tv_square).performClick()
        waitUntil("square page") { pager.currentItem == 0 }
        assertEquals(orange, main.findViewById<TextView>(R.id.tv_square).currentTextColor)
    }

    @Test
    fun grabbedOrderLeavesTheSquareAndShowsOnTheReceivedTab() {
        val main = grabOpenOrder()
        val square = main.fragment(BankSquareFragment::class.java).view!!
        // Once its only order is grabbed, the square shows its empty view.
        waitUntil("square empty") { square.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        // A successful grab also switches the pager to the received page, index 1.
        assertEquals(1, main.fragment(HomeBankFragment::class.java).view!!
            .findViewById<ViewPager2>(R.id.view_pager).currentItem)
        val row = receivedRow(main)
        assertEquals("购买产品：轿车A款", row.text(R.id.tv_product))
        assertEquals("销售经理：张伟", row.text(R.id.tv_name))
    }

    @Test
    fun pullingEitherListReloadsIt() {
        val main = grabOpenOrder()
        receivedRow(main)
        // Fails if pulling while offline kills any thread, which on a phone would end the app.
        withoutCrashes {
            for (page in listOf(BankReceivedFragment::class.java, BankSquareFragment::class.java)) {
                val layout = main.fragment(page).view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                pullOfflineThenOnline(layout)
                // Returns to the square tab after each page's pulls.
                main.click(R.id.tv_square)
            }
        }
        // After the online reload the square is still empty, because its only order was grabbed.
        assertEquals(View.VISIBLE, main.fragment(BankSquareFragment::class.java).view!!.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun grabbingAnOrderTakenMeanwhileShowsTheRefusal() {
        // Captures a second sign-in's square while the order is still open. grabOpenOrder then
        // takes the order, so clicking this stale row reaches an order that is already taken and
        // must show the server's refusal.
        val stale = list(signIn("13900000002"), BankSquareFragment::class.java)
        waitUntil("square row") { stale.childCount == 1 }
        grabOpenOrder()
        stale.getChildAt(0).findViewById<View>(R.id.bt_grab).performClick()
        waitForToast("该订单已被接单")
    }

    @Test
    fun receivedOrderOpensItsDetailAndTheDialer() {
        val main = grabOpenOrder()
        val row = receivedRow(main)
        row.findViewById<View>(R.id.bt_detail).performClick()
        // Each nextStartedActivity read consumes one started intent, so the detail intent is
        // checked before the contact button is clicked.
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(BankInfoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("CD000001", detail.getStringExtra("orderId"))
        row.findViewById<View>(R.id.bt_contact).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The contact button only opens the dialer with the dealer's number as a tel: uri; it does
        // not place a call.
        assertEquals(Uri.parse("tel:13800000001"), dial.data)
    }

    @Test
    fun photoUploadThenResultCompletesTheOrderForTheDealerToo() {
        val main = grabOpenOrder()
        receivedRow(main).findViewById<View>(R.id.bt_detail).performClick()
        val detail = follow(main, BankInfoDetailActivity::class.java)
        waitUntil("order fields") { detail.text(R.id.tv_person_name) == "王芳" }
        assertEquals("已接单", detail.text(R.id.tv_status))
        // The result section stays hidden until a photo has been uploaded.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.ll_result).visibility)

        // Tapping upload asks for read-storage permission and opens a dialog for choosing the
        // image source.
        detail.click(R.id.iv_upload)
        assertTrue(shadowOf(detail).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        val sources = ShadowDialog.getLatestDialog() as AlertDialog
        // Idling lays out the dialog's list rows; clicking row 0 then starts a pick for a result.
        shadowOf(Looper.getMainLooper()).idle()
        sources.listView.performItemClick(sources.listView.getChildAt(0), 0, 0)
        val pick = shadowOf(detail).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // Picture 7 has no path and must be read as content, while picture 1 names its file. Each
        // pick must end in the in-progress toast, and the reset keeps the second wait from passing
        // on the first pick's toast.
        for (picked in listOf(7, 1)) {
            ShadowToast.reset()
            shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://media/external/images/media/$picked")))
            waitForToast("办理中")
        }
        assertEquals("办理中", detail.text(R.id.tv_status))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_result).visibility)
        val reviewing = dealerDetail()
        // For the same order, the dealer's detail shows different status wording from the bank's.
        waitUntil("dealer's wording") { reviewing.text(R.id.tv_status) == "审核中，请耐心等待" }

        // Each required result field has its own refusal, checked in this order: amount, then
        // period, then first repayment date.
        val refusals = listOf(R.id.et_result_value to "请输入审批金额",
            R.id.et_result_period to "请选择期数", R.id.et_result_first_date to "请选择首期还款日")
        for ((field, refusal) in refusals) {
            // Each click is refused for the first field still empty; the loop then fills that
            // field so the next click meets the next refusal.
            detail.click(R.id.bt_ok)
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
            // The amount gets "20", the period gets "12", and the first-date field gets the
            // fallback "15".
            detail.type(field, mapOf(R.id.et_result_value to "20", R.id.et_result_period to "12")[field] ?: "15")
        }
        detail.click(R.id.bt_ok)
        waitForToast("办理完成")
        assertEquals("已完成", detail.text(R.id.tv_status))
        assertFalse(detail.findViewById<EditText>(R.id.et_result_value).isEnabled)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.bt_ok).visibility)

        val done = dealerDetail()
        // The amount entered as 20 is shown as "20.0万", followed by its 12 periods.
        waitUntil("final result") { done.text(R.id.tv_complete_info) == "最终审批 20.0万 分12期" }
        val steps = done.findViewById<LinearLayout>(R.id.ll_process)
        // After completion the timeline lists all four steps, newest first.
        assertEquals(listOf("已完成", "办理中", "已接单", "待接单"), rows(steps).map { it.text(R.id.tv_title) })
        // Row 2 is the accepted step, which names the bank and the staff member who grabbed the
        // order.
        assertEquals("工商银行客户经理刘洋已优先接单处理该件", steps.getChildAt(2).text(R.id.tv_process))
        // Older steps use gray81, whereas a lone current step is orange in the dealer's detail
        // test.
        assertEquals(ContextCompat.getColor(done, R.color.gray81),
            steps.getChildAt(1).findViewById<TextView>(R.id.tv_title).currentTextColor)
    }
}
