/*
 * Tests the floating workout widget held by BleWorkoutService. The widget appears when a launched
 * app is opened, pushes that app's key mapping to the stub gamepad and mirrors pedal motion and
 * uploaded records. On save-end it resets the gamepad and starts the standby screen. The first
 * test runs that whole flow after a real login. The second starts the service alone and calls
 * onUpdatePedalMotion and onUpdateWorkout directly to pin gauge bands, colours and the switch to
 * km and kcal. _workoutId is shared, so it is cleared before login and after each test.
 */
package com.peldetia.contentshub.ui.miniwidget

import android.view.View

import androidx.core.content.ContextCompat

import com.peldetia.contentshub.CardioContentApplication
import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.AppLaunchInfo
import com.peldetia.contentshub.data.model.Controller
import com.peldetia.contentshub.data.model.KeyDescription
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.installLaunchableApp
import com.peldetia.contentshub.loginToHome
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.peldetia.contentshub.ui.utils.ux.openApplication
import com.peldetia.contentshub.useServerAndGrantAndBind
import com.peldetia.contentshub.waitFor
import com.peldetia.contentshub.waitForBothDevicesReady

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import stubs.devices.CardioPedal
import stubs.host.CardioHost
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WorkoutWidgetTest {

    /**
     * A getter, so each use returns the application Robolectric built for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() {
        ContentServer.stop()
        CardioContentApplication._workoutId = ""
    }

    @Test
    fun widgetShowsOnStartSetsTheGamepadFollowsTheRideAndSaveEndResetsIt() {
        val launcher = installLaunchableApp("com.example.rally")
        CardioContentApplication._workoutId = ""
        useServerAndGrantAndBind()
        val (pedal, gamepad) = CardioHost.devicesNear()
        pedal.riderRpm = 84
        pedal.torqueLevel = 3
        // The controller is kept so the same activity can be paused and resumed at the end.
        val controller = Robolectric.buildActivity(StandbyActivity::class.java).setup()
        val activity = controller.get()
        waitForBothDevicesReady(activity)
        loginToHome(activity)
        // Waits until login has set a workout id, so the ride below has a workout to record into.
        waitFor { CardioContentApplication._workoutId != "" }
        val service = activity.bleService!!
        // The widget is the root of the view tree holding the service's rpm gauge; it stays hidden
        // until an app is opened.
        val widget = service.sivRpm.rootView
        assertEquals(View.GONE, widget.visibility)

        val keys = Controller(KeyDescription("HAT_UP"), KeyDescription("HAT_DOWN"), KeyDescription("HAT_RIGHT"),
            KeyDescription("HAT_LEFT"), null, KeyDescription("BUTTON_B"), KeyDescription("BUTTON_A"), null)
        activity.openApplication(launcher.packageName, AppLaunchInfo(launcher.packageName, "BUTTON_A", keys, 2, 2, 1.5f))
        waitFor { gamepad.settings.containsKey("CTRL") }
        assertEquals(View.VISIBLE, widget.visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.collapsed_view).visibility)
        // The number before the colon is the field count: ten comma-separated fields follow in
        // BTN_SET and four in CTRL, while BTN_CLR below has 0 and none.
        assertEquals("BTN_SET,10:1,2,3,4,0,0,0,0,B,A;", gamepad.settings["BTN_SET"])
        assertEquals("CTRL,4:SW,KC_A,2,15;", gamepad.settings["CTRL"])

        // The pedal's motion (78..90 rpm, torque 3) and the uploaded records reach the widget.
        ride(pedal)
        // 84 rpm is band 2, and torque level 3 shows as band 3.
        assertEquals(2, service.sivRpm.stateIndex)
        assertEquals(3, service.sivTorque.stateIndex)
        waitFor { service.tvDistance.text != "0 m" }
        assertEquals("42 m", service.tvDistance.text)
        // These are the same 7 turns as on the home screen: 42 m is unchanged by torque, and 560
        // cal is 80 cal a turn at torque 3.
        assertEquals("560 cal", service.tvCalorie.text)
        // 4 points of 1000 gives 24/1000, band 0.
        assertEquals(0, service.sivPoint.stateIndex)

        // Close collapses the widget, and tapping the collapsed view expands it again.
        widget.findViewById<View>(R.id.btn_mini_widget_close).performClick()
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.collapsed_view).visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.expanded_vertical_view).visibility)
        widget.findViewById<View>(R.id.collapsed_view).performClick()
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.expanded_vertical_view).visibility)

        // nextStartedActivity removes the intent it returns, so this consumes the app launch and
        // the later check sees only what save-end started.
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
        widget.findViewById<View>(R.id.btn_save_end).performClick()
        waitFor { gamepad.settings.containsKey("BTN_CLR") }
        assertEquals(View.GONE, widget.visibility)
        // Save-end sends an undefined CTRL mapping and an empty BTN_CLR to the gamepad, then hides
        // the widget and starts StandbyActivity.
        assertEquals("CTRL,4:UNDEF,UNDEF,0,10;", gamepad.settings["CTRL"])
        assertEquals("BTN_CLR,0:;", gamepad.settings["BTN_CLR"])
        assertEquals(StandbyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Shown again for the next app; back on the standby screen mini_widget_off hides it.
        activity.openApplication(launcher.packageName, AppLaunchInfo(launcher.packageName, "BUTTON_A", keys, 2, 2, 1.5f))
        idleMainLooper()
        assertEquals(View.VISIBLE, widget.visibility)
        controller.pause().resume()
        idleMainLooper()
        assertEquals(View.GONE, widget.visibility)
    }

    @Test
    fun widgetGaugeBandsFollowRpmTorqueAndPointAndUnitsSwitchAbove1000() {
        // The service is started with no login or devices, so only the direct calls below move its
        // gauges.
        val service = Robolectric.setupService(BleWorkoutService::class.java)
        fun motion(rpm: Int, torque: Int) {
            service.onUpdatePedalMotion(rpm, torque)
            idleMainLooper()
        }
        // Unlike the home gauges, 0 rpm here reads -1; band 0 starts at 1 rpm.
        val rpmBands = mapOf(-5 to -1, 0 to -1, 1 to 0, 59 to 0, 60 to 1, 75 to 1, 76 to 2, 90 to 2, 91 to 3,
            105 to 3, 106 to 4, 120 to 4, 121 to 5, 250 to 5)
        for ((rpm, band) in rpmBands) {
            motion(rpm, 1)
            assertEquals("rpm $rpm", band, service.sivRpm.stateIndex)
        }
        // Torque 0 or less reads -1, 1..5 show as themselves, and higher values stay at 5.
        for ((torque, band) in mapOf(-1 to -1, 0 to -1, 1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 8 to 5)) {
            motion(80, torque)
            assertEquals("torque $torque", band, service.sivTorque.stateIndex)
        }
        val colour = { id: Int -> ContextCompat.getColor(service, id) }
        // 0 rpm is band -1, red; torque 2 is orange; then 65 rpm is band 1, green, and torque 5 is
        // red.
        motion(0, 2)
        assertEquals(colour(R.color.md_red_500), service.sivRpm.activeBarColor)
        assertEquals(colour(R.color.md_orange_700), service.sivTorque.activeBarColor)
        motion(65, 5)
        assertEquals(colour(R.color.md_green_600), service.sivRpm.activeBarColor)
        assertEquals(colour(R.color.md_red_500), service.sivTorque.activeBarColor)

        for ((point, band) in mapOf(166L to 0, 167L to 1, 450L to 2, 999L to 5, 1000L to 5)) {
            // Going by the assertions below, the values after the id are distance, calorie, point
            // and maxPoint; 10 m and 10 cal only fill the text fields.
            service.onUpdateWorkout("wo", 10, 10, point, 1000)
            idleMainLooper()
            assertEquals("point $point", band, service.sivPoint.stateIndex)
        }
        // 1000 still shows in m and cal, and maxPoint 0 puts the point gauge in its top band.
        service.onUpdateWorkout("wo", 1000, 1000, 40, 0)
        idleMainLooper()
        assertEquals(5, service.sivPoint.stateIndex)
        assertEquals("1000 m", service.tvDistance.text)
        assertEquals("1000 cal", service.tvCalorie.text)
        // Pedal motion right after a workout update does not drop that update.
        service.onUpdateWorkout("wo", 1500, 2540, 40, 1000)
        service.onUpdatePedalMotion(80, 2)
        idleMainLooper()
        assertEquals(String.format("%.1f km", 1.5), service.tvDistance.text)
        assertEquals(String.format("%.1f kcal", 2.54), service.tvCalorie.text)
        // 40 of 1000 points is band 0, green.
        assertEquals(colour(R.color.md_green_600), service.sivPoint.activeBarColor)
    }

    /** Pedals on, one sample a second, until the fifth record has been sent. */
    private fun ride(pedal: CardioPedal) {
        val samples = { pedal.received.count { it.startsWith("WORKOUT") } }
        // The loop idles at least one second before checking, so a count already at a multiple of
        // five still moves on to the next one, for example from 5 to 10.
        do idleMainLooper(1000) while (samples() % 5 != 0)
    }
}
