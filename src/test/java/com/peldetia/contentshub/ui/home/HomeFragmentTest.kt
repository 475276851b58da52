package com.peldetia.contentshub.ui.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import coil.util.CoilUtils

import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.AppListViewModel
import com.peldetia.contentshub.SERVER_PORT
import com.peldetia.contentshub.data.model.WorkoutRecord
import com.peldetia.contentshub.data.model.WorkoutRecords
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.phoneLogin
import com.peldetia.contentshub.rxApi
import com.peldetia.contentshub.ui.appdetail.AppDetailFragment
import com.peldetia.contentshub.ui.home.adapter1.HomeAppListAdapter
import com.peldetia.contentshub.ui.standby.QrState
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.peldetia.contentshub.ui.standby.StandbyViewModel
import com.peldetia.contentshub.useServerAndGrantAndBind
import com.peldetia.contentshub.waitFor

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import stubs.devices.CardioGamepad
import stubs.server.ContentServer

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class HomeFragmentTest {

    @After
    fun stopServer() {
        ContentServer.stop()
        RxJavaPlugins.reset()
    }

    /** How far each round of this test's waits moves the fake clock. */
    private val clockStep = Duration.ofMillis(20)

    /** Logs rider01 in through the QR on the standby screen, as the phone would; returns the home view. */
    private fun login(activity: StandbyActivity): View {
        // ViewModelProvider on the activity returns the StandbyViewModel the activity itself uses,
        // so qrCode is the code on screen.
        val viewModel = ViewModelProvider(activity)[StandbyViewModel::class.java]
        // qrCode must already hold a value: !! throws inside the condition and ends the wait at
        // once if it is null.
        waitFor("QR", 30, clockStep) { viewModel.qrCode.value!!.isNotEmpty() }
        // Sending the exact QR from the screen, rather than TestKit's newest-QR default, ties the
        // login to this activity.
        assertEquals(200, phoneLogin("rider01", viewModel.qrCode.value))
        waitFor("home", 30, clockStep) { activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT")!!.requireView()
    }

    private fun grid(home: View) = home.findViewById<RecyclerView>(R.id.rcv_categorized_app_list)

    /**
     * Goes through every adapter position; !! fails if any item has no laid-out view holder, so
     * all cards must be attached.
     */
    private fun cards(home: View): List<View> =
        (0 until grid(home).adapter!!.itemCount).map { grid(home).findViewHolderForAdapterPosition(it)!!.itemView }

    private fun title(card: View) = card.findViewById<TextView>(R.id.tv_app_title).text.toString().trim()

    private fun icon(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun homeShowsTabsAppsFavouritesSummaryAndSignsOut() {
        val app = RuntimeEnvironment.getApplication()
        useServerAndGrantAndBind()
        // Only Highway Racer is installed, which is why its card reads Start below and Mountain
        // Rally's reads Download.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.highwayracer" })
        val gamepad = CardioGamepad()
        // The name is written with commit, so it is stored before the activity is built, and the
        // stub advertises before launch; the controller icon check further down expects the
        // gamepad connected.
        app.getSharedPreferences("cardio_ble", Context.MODE_PRIVATE).edit().putString("cardio_gamepad_name", gamepad.name).commit()
        gamepad.advertise()
        // The controller is kept, unlike with launchStandby, so the same activity can be paused
        // and resumed later.
        val controller = Robolectric.buildActivity(StandbyActivity::class.java).setup()
        val activity = controller.get()
        val home = login(activity)
        assertEquals("Mina", home.findViewById<TextView>(R.id.tv_login_user_name).text)

        // Tabs: favourites, then the server's categories; the favourites grid starts empty.
        val tabs = listOf(R.id.btn_header_0, R.id.btn_header_1, R.id.btn_header_2, R.id.btn_header_3).map { home.findViewById<Button>(it) }
        // The fourth tab holds the last server category, so once it reads Video all four labels
        // are in place.
        waitFor("tabs", 30, clockStep) { tabs[3].text == "Video" }
        assertEquals(listOf("Favorites", "Games", "Fitness", "Video"), tabs.map { it.text.toString() })
        assertEquals(0, cards(home).size)

        // The chosen tab's apps with their install state; download opens the store page.
        tabs[1].performClick()
        waitFor("games", 30, clockStep) { cards(home).size == 2 }
        val (racer, rally) = cards(home)
        assertEquals(listOf("Highway Racer", "Mountain Rally"), listOf(title(racer), title(rally)))
        assertEquals("Start", racer.findViewById<Button>(R.id.btn_start_download).text.toString())
        assertEquals("Download", rally.findViewById<Button>(R.id.btn_start_download).text.toString())
        rally.findViewById<Button>(R.id.btn_start_download).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.mountainrally", store.dataString)
        // A card rebound to an app without a package name no longer acts on the app it showed before.
        val rallyHolder = grid(home).findViewHolderForAdapterPosition(1) as HomeAppListAdapter.HomeAppViewHolder
        // Rebinds the live rally holder to a copy that has no package name; the clicks that follow
        // must start nothing and open no detail.
        rallyHolder.onBind(ViewModelProvider(activity)[AppListViewModel::class.java].appDictionary["app-rally"]!!.copy(packageName = null))
        rally.findViewById<Button>(R.id.btn_start_download).performClick()
        rally.performClick()
        idleMainLooper()
        // Null means no activity was started after the store intent was taken from the queue.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is AppDetailFragment })
        rallyHolder.onBind(ViewModelProvider(activity)[AppListViewModel::class.java].appDictionary["app-rally"]!!)

        // The focused app's background image replaces the tab's own.
        racer.onFocusChangeListener.onFocusChange(racer, true)
        val background = home.findViewById<ImageView>(R.id.backgroundImage)
        // Coil's metadata is null until a request finishes, and the toString turns that into
        // "null", so the wait lasts until the server's background URL shows up in the cache key.
        waitFor("background", 30, clockStep) { "127.0.0.1:$SERVER_PORT/img/highway-bg.png" in CoilUtils.metadata(background)?.memoryCacheKey.toString() }

        // Favourite on reaches the server and the favourites tab; off empties it again.
        racer.findViewById<ImageView>(R.id.iv_is_like).performClick()
        waitFor("favourite on", 30, clockStep) { icon(cards(home)[0], R.id.iv_is_like) == R.drawable.ic_favorite_24 }
        tabs[0].performClick()
        waitFor("favourites", 30, clockStep) { cards(home).size == 1 }
        assertEquals("Highway Racer", title(cards(home)[0]))
        cards(home)[0].findViewById<ImageView>(R.id.iv_is_like).performClick()
        // Unliking inside the favourites tab removes the card; clicking the tab again then checks
        // that a fresh load agrees.
        waitFor("favourite off", 30, clockStep) { cards(home).isEmpty() }
        tabs[0].performClick()
        waitFor("favourites reloaded", 30, clockStep) { cards(home).isEmpty() }

        // Workout summary pages: today, week and month from the server, refreshed on resume.
        val id = rxApi.startBikeWorkout().blockingGet().id
        rxApi.updateBikeWorkout(id, WorkoutRecords(arrayListOf(WorkoutRecord(0, 60, 60_000)))).blockingGet()
        rxApi.finishBikeWorkout(id).blockingAwait()
        // Pausing and resuming the same activity triggers the refresh on resume without recreating
        // the activity.
        controller.pause().resume()
        val pager = home.findViewById<ViewPager2>(R.id.workout_view_pager)
        assertEquals(View.VISIBLE, pager.visibility)
        // The pager's first child is its internal RecyclerView, which holds the page views.
        val pages = pager.getChildAt(0) as RecyclerView
        waitFor("summary", 30, clockStep) {
            // Polls today's page until the distance arrives; calories and points are then read
            // from that same bound page.
            pages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_distance_data)?.text == "360 m"
        }
        val today = pages.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1.2 kCal", today.findViewById<TextView>(R.id.tv_calorie_data).text)
        assertEquals("36 P", today.findViewById<TextView>(R.id.tv_point_data).text)
        assertEquals(3, pager.adapter!!.itemCount)

        // Device and Wi-Fi icons: the gamepad near is connected, the pedal is not; Wi-Fi follows the network callback.
        waitFor("gamepad", 30, clockStep) { icon(home, R.id.iv_controller) == R.drawable.icon_controller_on }
        // No pedal stub advertises in this test, so the pedal icon stays off.
        assertEquals(R.drawable.icon_pedal_off, icon(home, R.id.iv_pedal))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Delivers onAvailable by hand to every registered network callback, passing the current
        // active network; !! fails if the sandbox reports none.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        waitFor("wifi", 30, clockStep) { icon(home, R.id.iv_signal_server) == R.drawable.icon_wifi_on }

        // Sign out goes back to a new QR.
        val viewModel = ViewModelProvider(activity)[StandbyViewModel::class.java]
        val oldQr = viewModel.qrCode.value
        // A background request still pending at sign-out goes with home's view.
        val crashes = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        // Focusing the card again starts a background image request just before sign out is
        // clicked.
        racer.onFocusChangeListener.onFocusChange(racer, true)
        home.findViewById<Button>(R.id.btn_sign_out).performClick()
        waitFor("new QR", 30, clockStep) { viewModel.qrCode.value!!.let { it.isNotEmpty() && it != oldQr } }
        // One second of real time, with the looper idling, lets any late reply post and run before
        // crashes is checked.
        val debounced = System.currentTimeMillis() + 1000
        waitFor("debounce", 30, clockStep) { System.currentTimeMillis() > debounced }
        assertEquals(listOf<Throwable>(), crashes)
        // assertNotEquals(true, …) passes both when the fragment is gone, which gives null, and
        // when it is found but no longer added.
        assertNotEquals(true, activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT")?.isAdded)
        assertEquals(QrState.WAIT, viewModel.qrState.value)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_qr_code_view).visibility)
    }
}
