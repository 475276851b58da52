/*
 * Drives the home screen through a login with the stub pedal, gamepad and content server, then
 * checks the workout gauges and the saved summary. The first test rides the pedal at a set cadence
 * and waits for the workout and its uploaded records to reach BleStatusViewModel's workoutStatus.
 * It then presses save-end and compares the day's summary with the last live values. The second
 * test writes WorkoutStatus values straight into workoutStatus and reads back gauge bands and bar
 * colours. _workoutId is shared by both tests, so it is cleared before each login and after each
 * test.
 */
package com.peldetia.contentshub.ui.home

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.peldetia.contentshub.CardioContentApplication
import com.peldetia.contentshub.R
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.loginToHome
import com.peldetia.contentshub.ui.standby.BleStatusViewModel
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.peldetia.contentshub.useServerAndGrantAndBind
import com.peldetia.contentshub.waitFor
import com.peldetia.contentshub.waitForBothDevicesReady
import com.peldetia.widget.StrengthIndicatorView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import stubs.devices.CardioPedal
import stubs.host.CardioHost
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WorkoutRecordingTest {

    /**
     * Assigned in loginToHomeWithDevicesNear before the rider lambda runs, so the lambda can set
     * the pedal's cadence and torque.
     */
    private lateinit var pedal: CardioPedal

    @After
    fun stopServer() {
        ContentServer.stop()
        // _workoutId is read through the application class rather than an instance, so it outlives
        // the test; clearing it keeps one test's workout id from being found by the next.
        CardioContentApplication._workoutId = ""
    }

    @Test
    fun pedallingRecordsAServerWorkoutAndSaveEndRefreshesTheSummary() {
        val activity = loginToHomeWithDevicesNear { pedal.riderRpm = 84; pedal.torqueLevel = 2 }
        val home = activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT") as HomeFragment
        val view = home.requireView()
        // Scoped to the activity, so this is the same BleStatusViewModel instance that any other
        // activity-scoped lookup returns.
        val status = ViewModelProvider(activity)[BleStatusViewModel::class.java].workoutStatus

        // The first sample, taken at login, starts the server workout; the live gauges come up.
        waitFor { status.value != null }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_workout_working).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.workout_view_pager).visibility)
        // One sample a second (78..90 rpm, torque 2); every fifth record uploads them all.
        val samples = { pedal.received.count { it.startsWith("WORKOUT") } }
        // Advances one second at a time until the pedal has received a positive multiple of five
        // WORKOUT messages, for example stopping at 5 from 3. The samples() < 5 guard keeps a
        // count of 0 from ending the loop at once.
        while (samples() < 5 || samples() % 5 != 0) idleMainLooper(1000)
        // 84 rpm falls in band 2 (76..90), and torque level 2 is band 2, matching the tables in
        // the next test.
        assertEquals(2, view.findViewById<StrengthIndicatorView>(R.id.siv_rpm).stateIndex)
        assertEquals(2, view.findViewById<StrengthIndicatorView>(R.id.siv_torque).stateIndex)
        // The gauges follow motion, but distance only grows once status reports an update, so this
        // waits before reading the text fields.
        waitFor { (status.value?.distance ?: 0) > 0 }
        // Five seconds at 84 rpm on average: 7 turns, 6 m and 60 cal a turn at torque 2, a point per 10 m.
        val live = status.value!!
        assertEquals("42 m", text(view, R.id.tv_current_distance))
        assertEquals("420 cal", text(view, R.id.tv_current_calorie))
        assertEquals("4 Point", text(view, R.id.tv_current_point))
        assertEquals(1000L, live.maxPoint)

        view.findViewById<View>(R.id.btn_save_end).performClick()
        // Save-end completes asynchronously; the first summary entry only gets a positive distance
        // after the stats are fetched again.
        waitFor { home.workoutAdapter.myWorkoutList[0].distance > 0 }
        assertEquals(null, status.value)
        assertEquals("", CardioContentApplication._workoutId)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.workout_view_pager).visibility)
        // Today's summary from the server's workout/stat is the finished workout.
        val today = home.workoutAdapter.myWorkoutList[0]
        assertEquals(live.distance, today.distance)
        assertEquals(live.calorie, today.calorie)
        assertEquals(live.point, today.point)
    }

    @Test
    fun homeGaugeBandsFollowRpmTorqueAndPoint() {
        val activity = loginToHomeWithDevicesNear { pedal.riderRpm = 0 }
        val view = activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT")!!.requireView()
        val status = ViewModelProvider(activity)[BleStatusViewModel::class.java].workoutStatus
        val rpm = view.findViewById<StrengthIndicatorView>(R.id.siv_rpm)
        val torque = view.findViewById<StrengthIndicatorView>(R.id.siv_torque)
        val point = view.findViewById<StrengthIndicatorView>(R.id.siv_point)
        // Puts a status in place and drains the main looper so observers redraw; the two zero
        // counters are not checked here.
        fun show(r: Int, t: Int, p: Long, max: Long) {
            status.value = BleStatusViewModel.WorkoutStatus("wo", p, t, r, 0, 0, max)
            idleMainLooper()
        }
        // Keys are rpm, values the expected stateIndex: bands are 15 rpm wide from 60 up, 0 rpm is
        // still band 0 here, only negative rpm gives -1, and anything from 121 stays at 5.
        val rpmBands = mapOf(-1 to -1, 0 to 0, 59 to 0, 60 to 1, 75 to 1, 76 to 2, 90 to 2, 91 to 3,
            105 to 3, 106 to 4, 120 to 4, 121 to 5, 250 to 5)
        for ((r, band) in rpmBands) {
            show(r, 1, 0, 1000)
            assertEquals("rpm $r", band, rpm.stateIndex)
        }
        // Torque shows as its own level clamped to 0..5, so -3 reads 0 and 9 reads 5.
        for ((t, band) in mapOf(-3 to 0, 0 to 0, 1 to 1, 4 to 4, 5 to 5, 9 to 5)) {
            show(80, t, 0, 1000)
            assertEquals("torque $t", band, torque.stateIndex)
        }
        // The edges match point * 6 / maxPoint: 166 gives 996/1000, band 0; 167 gives band 1; 450
        // gives 2; 999 gives 5; and 1000 stays at 5.
        for ((p, band) in mapOf(166L to 0, 167L to 1, 450L to 2, 999L to 5, 1000L to 5)) {
            show(80, 1, p, 1000)
            assertEquals("point $p", band, point.stateIndex)
        }
        // With maxPoint 0, even 40 points shows the top band.
        show(80, 1, 40, 0)
        assertEquals(5, point.stateIndex)
        // Bands 0-1 green, 2-3 orange, the rest red.
        val colour = { id: Int -> ContextCompat.getColor(activity, id) }
        // rpm -1 is band -1, outside 0..3, so it is red; torque 1 is green; 500 of 1000 points is
        // band 3, orange.
        show(-1, 1, 500, 1000)
        assertEquals(colour(R.color.md_red_500), rpm.activeBarColor)
        assertEquals(colour(R.color.md_green_600), torque.activeBarColor)
        assertEquals(colour(R.color.md_orange_700), point.activeBarColor)
        // 110 rpm is band 4 and 1000 of 1000 points is band 5, both red; torque 2 is orange.
        show(110, 2, 1000, 1000)
        assertEquals(colour(R.color.md_red_500), rpm.activeBarColor)
        assertEquals(colour(R.color.md_orange_700), torque.activeBarColor)
        assertEquals(colour(R.color.md_red_500), point.activeBarColor)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Opens the standby screen with the pedal and gamepad near, and logs rider01 in as the phone would. */
    private fun loginToHomeWithDevicesNear(rider: () -> Unit): StandbyActivity {
        CardioContentApplication._workoutId = ""
        useServerAndGrantAndBind()
        pedal = CardioHost.devicesNear().first
        rider()
        val activity = launchStandby()
        waitForBothDevicesReady(activity)
        loginToHome(activity)
        return activity
    }
}
