/*
 * Walks from the standby screen to settings and into app management against the stub content
 * server. It checks one listed app's name, category, rating and review count, and the toast its
 * remove button shows, then exits back to settings. Each click that changes screens is followed by
 * idleMainLooper, so the fragment transaction has committed before the next lookup.
 */
package com.peldetia.contentshub.ui.manageapp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.ui.setting.SettingFragment
import com.peldetia.contentshub.ui.view.ratingbar.SimpleRatingBar
import com.peldetia.contentshub.useServerAndGrantAndBind

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AppManageFragmentTest {

    @After
    fun stopServer() = ContentServer.stop()

    @Test
    fun appManagementListsAppsWithRatingsRemoveShowsItsNoticeAndExitReturnsToSettings() {
        useServerAndGrantAndBind()
        val activity = launchStandby()
        activity.findViewById<View>(R.id.iv_setting).performClick()
        idleMainLooper()
        activity.findViewById<View>(R.id.btn_app_manage_edit_link).performClick()
        idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.rv_list_mange_apps)
        // Measuring and laying out within the 1280x720 box of the configured qualifiers makes the
        // list bind its on-screen rows before getChildAt reads them.
        list.measure(0, 0)
        list.layout(0, 0, 1280, 720)
        // itemCount counts every app the adapter holds, while only the laid-out rows exist as
        // child views.
        assertEquals(17, list.adapter!!.itemCount)
        val row = list.getChildAt(2)
        assertEquals("아스팔트 9", row.findViewById<TextView>(R.id.tv_app_name).text)
        assertEquals("게임", row.findViewById<TextView>(R.id.tv_app_category).text)
        assertEquals("4.5", row.findViewById<TextView>(R.id.tv_number_cardio_user_rank).text)
        // The numeric text and the rating bar carry the same score.
        assertEquals(4.5f, row.findViewById<SimpleRatingBar>(R.id.rt_rating_bar).rating)
        assertEquals("2613 개의 평가", row.findViewById<TextView>(R.id.tv_cardio_app_survey_desc).text)

        row.findViewById<View>(R.id.btn_remove_app).performClick()
        // The toast is read with no looper idle, so it has to be shown during the click itself.
        assertEquals("Remove Appp!", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.btn_app_manage_exit).performClick()
        idleMainLooper()
        // Exit has to remove the app management fragment, not just hide it, and leave the settings
        // fragment visible under its tag.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is AppManageFragment })
        assertEquals(true, activity.supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT")!!.isVisible)
        assertEquals(true, activity.supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT") is SettingFragment)
    }
}
