package com.peldetia.contentshub.ui.appdetail

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.loginToHome
import com.peldetia.contentshub.openGamesTab
import com.peldetia.contentshub.rxApi
import com.peldetia.contentshub.ui.controller.ControllerGuideFragment
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.peldetia.contentshub.useServerAndGrantAndBind
import com.peldetia.contentshub.waitFor

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AppDetailFragmentTest {

    @After
    fun stopServer() {
        ContentServer.stop()
        RxJavaPlugins.reset()
    }

    private lateinit var activity: StandbyActivity
    /**
     * Both search the whole activity, so they find views of whichever fragment is attached; t
     * throws when no view has that id.
     */
    private fun v(id: Int) = activity.findViewById<View>(id)
    private fun t(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun detailShowsTheServersAppDownloadsSetsFavouriteAndCloses() {
        activity = openHighwayRacerDetail()
        assertEquals("Highway Racer", t(R.id.tv_app_name))
        assertEquals("Games", t(R.id.tv_app_category))
        assertEquals(true, t(R.id.tv_app_detail_howto_desc).startsWith("Pedal to speed up"))
        assertEquals("4.5", t(R.id.tv_user_rank_data))
        assertEquals("48개의 평가", t(R.id.tv_rating_user_desc))
        assertEquals(View.VISIBLE, v(R.id.iv_app_res).visibility)
        val images = activity.findViewById<RecyclerView>(R.id.list_app_detail)
        // The list is measured and laid out by hand so that its item views attach before their
        // tags are read.
        images.measure(0, 0)
        images.layout(0, 0, 1280, 300)
        assertEquals(listOf("app-highway-1", "app-highway-2", "app-highway-3"),
            (0 until images.childCount).map { images.getChildAt(it).findViewById<View>(R.id.iv_app_item_detail).tag })

        // Not installed: download opens the store page.
        assertEquals(View.GONE, v(R.id.btn_run_app).visibility)
        v(R.id.btn_download_app).performClick()
        // The app is not installed in the sandbox, so the download button starts the market
        // intent, which is read from the shadow's queue of started activities.
        assertEquals(Uri.parse("market://details?id=com.example.highwayracer"), shadowOf(activity).nextStartedActivity.data)

        v(R.id.iv_unlike).performClick()
        // The icon swaps on the click itself, while the server's flag is polled with waitFor
        // because the request is answered asynchronously.
        assertEquals(View.VISIBLE, v(R.id.iv_like).visibility)
        waitFor { rxApi.getAppDetail("app-highway").blockingGet().isFavorite }
        v(R.id.iv_like).performClick()
        assertEquals(View.VISIBLE, v(R.id.iv_unlike).visibility)
        waitFor { !rxApi.getAppDetail("app-highway").blockingGet().isFavorite }

        v(R.id.btn_close_app_detail).performClick()
        idleMainLooper()
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is AppDetailFragment })

        // Closed before the server's reply: the reply comes after the view is gone and draws nothing.
        val crashes = ArrayList<Throwable>()
        // RxJava errors that cannot be delivered reach this handler, so a late reply that touched
        // the removed view would land in crashes.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        val closedEarly = AppDetailFragment.newInstance("app-highway", "Games")
        // The fragment is added and removed back to back with commitNow, so its request can still
        // be pending when its view goes.
        activity.supportFragmentManager.beginTransaction().add(R.id.container, closedEarly).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(closedEarly).commitNow()
        // waitFor idles the main looper each round, so anything the late reply posts gets to run
        // during this second of real time.
        val replied = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > replied }
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun guideLinkOpensTheControllerGuideAndOkClosesIt() {
        activity = openHighwayRacerDetail()
        v(R.id.tv_view_guide).performClick()
        // single also fails if no guide, or more than one, is attached.
        val guide = activity.supportFragmentManager.fragments.single { it is ControllerGuideFragment }
        assertEquals(true, guide.isVisible)
        v(R.id.btn_guide_ok).performClick()
        idleMainLooper()
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is ControllerGuideFragment })
        // The detail fragment stays attached under the guide and is visible again once the guide
        // is removed.
        assertEquals(true, activity.supportFragmentManager.fragments.single { it is AppDetailFragment }.isVisible)
    }

    /** Logs rider01 in as the phone would, then clicks the Highway Racer card of home's Games tab until its detail is loaded. */
    private fun openHighwayRacerDetail(): StandbyActivity {
        useServerAndGrantAndBind()
        val activity = launchStandby()
        loginToHome(activity)
        openGamesTab(activity)
        val grid = activity.findViewById<RecyclerView>(R.id.rcv_categorized_app_list)
        var card: View? = null
        waitFor {
            // Measure and layout are redone each round because the cards arrive from the server
            // after the tab opens; the fixed size lets them attach as views.
            grid.measure(0, 0)
            grid.layout(0, 0, 1280, 400)
            card = (0 until grid.childCount).map { grid.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_app_title).text.startsWith("Highway Racer") }
            card != null
        }
        card!!.performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_app_name)?.text == "Highway Racer" }
        return activity
    }
}
