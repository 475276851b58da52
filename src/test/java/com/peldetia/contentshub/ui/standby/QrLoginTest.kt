/*
 * Tests QR login on the standby screen against the running content server. The view model's QR
 * text is checked against the decoded image, and a phone login with it must bring up the home
 * fragment. The QR is renewed on expiry only while waiting, clearing the view model store stops
 * the wait, and an expired long poll is retried. Server failures come back as error resources. The
 * server answers in real time, so idleFor mixes wall-clock sleeps with looper idling while waitFor
 * polls a condition. ContentServer.pollMillis and qrMillis are global and some tests change them,
 * so the teardown sets them back.
 */
package com.peldetia.contentshub.ui.standby

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.peldetia.contentshub.R
import com.peldetia.contentshub.SERVER_PORT
import com.peldetia.contentshub.data.model.AppListViewModel
import com.peldetia.contentshub.data.model.Resource
import com.peldetia.contentshub.data.model.Status
import com.peldetia.contentshub.data.network.ApiClient
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.phoneLogin
import com.peldetia.contentshub.ui.home.HomeFragment
import com.peldetia.contentshub.useServerAndGrantAndBind
import com.peldetia.contentshub.waitFor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import stubs.host.CardioHost
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class QrLoginTest {

    /**
     * Puts the poll and QR durations back to 8000 and 60000 after stopping, so a test that
     * shortened them cannot affect the next one.
     */
    @After
    fun stopServer() {
        ContentServer.stop()
        ContentServer.pollMillis = 8000
        ContentServer.qrMillis = 60000
    }

    /** Lets the server's answers arrive for this long (real time). */
    private fun idleFor(millis: Long) {
        // Wall-clock loop in which each pass runs pending main-looper work and then sleeps 20 ms.
        // For example, idleFor(500) makes about 25 passes.
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) {
            idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Opens the standby screen and waits for its first QR; gives the screen and its view model. */
    private fun startUntilQr(): Pair<StandbyActivity, StandbyViewModel> {
        useServerAndGrantAndBind()
        val activity = launchStandby(null)
        // Asking the activity's ViewModelProvider returns the same StandbyViewModel instance the
        // screen uses, so the asserts read the screen's live state.
        val viewModel = ViewModelProvider(activity)[StandbyViewModel::class.java]
        // Waits, labelled QR and given 30, until the view model posts a non-empty code.
        waitFor("QR", 30) { viewModel.qrCode.value!!.isNotEmpty() }
        return activity to viewModel
    }

    /** The text of the QR code drawn on the standby screen. */
    private fun shownQr(activity: StandbyActivity): String {
        // Casts the shown drawable to BitmapDrawable, so this fails if the QR view holds any other
        // kind of drawable.
        val bitmap = (activity.findViewById<ImageView>(R.id.iv_qr_code_view).drawable as BitmapDrawable).bitmap
        // Copies the ARGB pixels row by row, with a stride equal to the width, as
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The image holds the drawn code alone: read as a pure barcode, with no finder-pattern search,
        // which misreads about one random text in 200.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    private fun homeShown(activity: StandbyActivity) =
        (activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT") as HomeFragment?)?.view

    @Test
    fun scannedQrLogsInAndShowsHomeWithTheNickname() {
        val (activity, viewModel) = startUntilQr()
        val qr = viewModel.qrCode.value!!
        // The code carries the cardio-login: prefix and must be exactly the text drawn in the
        // image.
        assertTrue(qr.startsWith("cardio-login:"))
        assertEquals(qr, shownQr(activity))

        // 200 is the HTTP status of the phone-side login call.
        assertEquals(200, phoneLogin("rider02", qr))
        waitFor("home", 30) { homeShown(activity)?.findViewById<TextView>(R.id.tv_login_user_name)?.text == "Joon" }
        // Idles another 500 ms after home appears, so a second home transaction would show up as
        // more than one back-stack entry.
        idleFor(500)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        // After the login the state is DONE, and ApiClient holds the user id and a token.
        assertEquals(QrState.DONE, viewModel.qrState.value)
        assertEquals("rider02", ApiClient.userId)
        assertNotNull(ApiClient.authToken)
    }

    @Test
    fun qrIsRenewedBeforeItExpiresOnlyWhileWaiting() {
        // A 1000 ms QR lifetime makes a renewal happen within the wait.
        ContentServer.qrMillis = 1000
        val (activity, viewModel) = startUntilQr()
        val first = viewModel.qrCode.value!!
        waitFor("renewed QR", 30) { viewModel.qrCode.value!!.let { it.isNotEmpty() && it != first } }
        val renewed = viewModel.qrCode.value!!
        assertEquals(renewed, shownQr(activity))

        // Set back to 60000 before logging in, so no renewal can overlap the login.
        ContentServer.qrMillis = 60000
        assertEquals(200, phoneLogin("rider01", viewModel.qrCode.value!!))
        waitFor("home", 30) { homeShown(activity) != null }
        // The code read after the login must stay unchanged through another second of idling.
        val loggedIn = viewModel.qrCode.value
        idleFor(1000)
        assertEquals(loggedIn, viewModel.qrCode.value)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun closedScreenStopsWaitingForTheLogin() {
        val (activity, viewModel) = startUntilQr()
        // Clearing the store clears the view model as when the screen goes away; a login after
        // that must leave qrState at WAIT.
        activity.viewModelStore.clear()
        assertEquals(200, phoneLogin("rider01", viewModel.qrCode.value!!))
        idleFor(1000)
        assertEquals(QrState.WAIT, viewModel.qrState.value)
    }

    @Test
    fun expiredLongPollIsRetriedUntilTheLogin() {
        // Each long poll ends after 100 ms, so idling 600 ms lets several expire before the login,
        // and home must still appear with the nickname.
        ContentServer.pollMillis = 100
        val (activity, viewModel) = startUntilQr()
        idleFor(600)
        assertEquals(200, phoneLogin("rider01", viewModel.qrCode.value!!))
        waitFor("home", 30) { homeShown(activity)?.findViewById<TextView>(R.id.tv_login_user_name)?.text == "Mina" }
    }

    @Test
    fun serverErrorsBecomeErrorResources() {
        // Only the server is started, without granting or binding, because the view models are
        // used directly without an activity.
        CardioHost.useServer(SERVER_PORT)
        // No valid token after the server restart: the workout query answers 401.
        val workout = ArrayList<Resource<*>>()
        // observeForever collects every emitted resource: LOADING first, then ERROR with message
        // "401".
        StandbyViewModel().getWorkoutData("rider01", StandbyViewModel.WorkoutTimeType.WEEKLY).observeForever { workout.add(it) }
        waitFor("workout error", 30) { workout.lastOrNull()?.status == Status.ERROR }
        assertEquals(Status.LOADING, workout.first().status)
        assertEquals("401", workout.last().message)

        // With the server stopped, the category query fails with "Query Error!" and the app list
        // stops loading with error -1.
        ContentServer.stop()
        val categories = ArrayList<Resource<*>>()
        StandbyViewModel().categories.observeForever { categories.add(it) }
        val lists = AppListViewModel()
        lists.updateAppForCategory("cat-game")
        // isLoading is already true straight after updateAppForCategory, before any answer
        // arrives.
        assertTrue(lists.appList.value!!.isLoading)
        waitFor("errors", 30) { categories.lastOrNull()?.status == Status.ERROR && !lists.appList.value!!.isLoading }
        assertEquals("Query Error!", categories.last().message)
        assertEquals(-1, lists.appList.value!!.error)
    }
}
