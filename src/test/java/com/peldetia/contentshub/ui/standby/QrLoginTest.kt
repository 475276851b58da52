package com.peldetia.contentshub.ui.standby

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.AppListViewModel
import com.peldetia.contentshub.data.model.Resource
import com.peldetia.contentshub.data.model.Status
import com.peldetia.contentshub.data.network.ApiClient
import com.peldetia.contentshub.ui.home.HomeFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import stubs.host.CardioHost
import stubs.server.ContentServer

import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class QrLoginTest {
    private val port = 18765

    @After
    fun stopServer() {
        ContentServer.stop()
        ContentServer.pollMillis = 8000
        ContentServer.qrMillis = 60000
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lets the server's answers arrive for this long (real time). */
    private fun idleFor(millis: Long) {
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun start(): StandbyActivity {
        CardioHost.useServer(port)
        CardioHost.grantAndBind()
        return Robolectric.buildActivity(StandbyActivity::class.java).setup().get()
    }

    /** The text of the QR code drawn on the standby screen. */
    private fun shownQr(activity: StandbyActivity): String {
        val bitmap = (activity.findViewById<ImageView>(R.id.iv_qr_code_view).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** The rider's phone confirms the scanned QR text. */
    private fun phoneLogin(qr: String, userId: String) {
        val c = URL("http://127.0.0.1:$port/phone/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("""{"qr":"$qr","userId":"$userId"}""".toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    private fun homeShown(activity: StandbyActivity) =
        (activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT") as HomeFragment?)?.view

    @Test
    fun scannedQrLogsInAndShowsHomeWithTheNickname() {
        val activity = start()
        val viewModel = ViewModelProvider(activity)[StandbyViewModel::class.java]
        waitFor("QR") { viewModel.qrCode.value!!.isNotEmpty() }
        val qr = viewModel.qrCode.value!!
        assertTrue(qr.startsWith("cardio-login:"))
        assertEquals(qr, shownQr(activity))

        phoneLogin(qr, "rider02")
        waitFor("home") { homeShown(activity)?.findViewById<TextView>(R.id.tv_login_user_name)?.text == "Joon" }
        idleFor(500)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertEquals(QrState.DONE, viewModel.qrState.value)
        assertEquals("rider02", ApiClient.userId)
        assertNotNull(ApiClient.authToken)
    }

    @Test
    fun qrIsRenewedBeforeItExpiresOnlyWhileWaiting() {
        ContentServer.qrMillis = 1000
        val activity = start()
        val viewModel = ViewModelProvider(activity)[StandbyViewModel::class.java]
        waitFor("QR") { viewModel.qrCode.value!!.isNotEmpty() }
        val first = viewModel.qrCode.value!!
        waitFor("renewed QR") { viewModel.qrCode.value!!.let { it.isNotEmpty() && it != first } }
        val renewed = viewModel.qrCode.value!!
        assertEquals(renewed, shownQr(activity))

        ContentServer.qrMillis = 60000
        phoneLogin(viewModel.qrCode.value!!, "rider01")
        waitFor("home") { homeShown(activity) != null }
        val loggedIn = viewModel.qrCode.value
        idleFor(1000)
        assertEquals(loggedIn, viewModel.qrCode.value)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun expiredLongPollIsRetriedUntilTheLogin() {
        ContentServer.pollMillis = 100
        val activity = start()
        val viewModel = ViewModelProvider(activity)[StandbyViewModel::class.java]
        waitFor("QR") { viewModel.qrCode.value!!.isNotEmpty() }
        idleFor(600)
        phoneLogin(viewModel.qrCode.value!!, "rider01")
        waitFor("home") { homeShown(activity)?.findViewById<TextView>(R.id.tv_login_user_name)?.text == "Mina" }
    }

    @Test
    fun serverErrorsBecomeErrorResources() {
        CardioHost.useServer(port)
        // No valid token after the server restart: the workout query answers 401.
        val workout = ArrayList<Resource<*>>()
        StandbyViewModel().getWorkoutData("rider01", StandbyViewModel.WorkoutTimeType.WEEKLY).observeForever { workout.add(it) }
        waitFor("workout error") { workout.lastOrNull()?.status == Status.ERROR }
        assertEquals(Status.LOADING, workout.first().status)
        assertEquals("401", workout.last().message)

        ContentServer.stop()
        val categories = ArrayList<Resource<*>>()
        StandbyViewModel().categories.observeForever { categories.add(it) }
        val lists = AppListViewModel()
        lists.updateAppForCategory("cat-game")
        assertTrue(lists.appList.value!!.isLoading)
        waitFor("errors") { categories.lastOrNull()?.status == Status.ERROR && !lists.appList.value!!.isLoading }
        assertEquals("Query Error!", categories.last().message)
        assertEquals(-1, lists.appList.value!!.error)
    }
}
