/*
 * Tests starting apps from the Games tab and through openApplication. An installed app gets the
 * start button, and pressing it sends a mini widget broadcast with the app's key mapping before
 * its launcher activity starts. An app that is not installed gets the download button, which opens
 * its store page. With the pedal or gamepad missing, starting an app shows a dialog that opens
 * settings only when no device of that kind was ever saved, and no widget broadcast is sent either
 * way. Intents are read back from the application shadow's queues, and the saved device names live
 * in the cardio_ble shared preferences.
 */
package com.peldetia.contentshub.ui.standby

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.data.model.AppLaunchInfo
import com.peldetia.contentshub.data.model.Controller
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.installLaunchableApp
import com.peldetia.contentshub.latestDialogMessage
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.loginToHome
import com.peldetia.contentshub.openGamesTab
import com.peldetia.contentshub.pressOkOnLatestDialog
import com.peldetia.contentshub.ui.utils.ux.openApplication
import com.peldetia.contentshub.useServerAndGrantAndBind
import com.peldetia.contentshub.waitFor
import com.peldetia.contentshub.waitForBothDevicesReady

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import stubs.devices.CardioPedal
import stubs.host.CardioHost
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class StartAppTest {

    /**
     * A getter, so each use reads the current application rather than one captured when the test
     * object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = ContentServer.stop()

    @Test
    fun startButtonHandsTheKeysToTheWidgetAndLaunchesTheAppDownloadOpensTheStore() {
        // Highway Racer is installed on the bike screen, Mountain Rally is not.
        val launcher = installLaunchableApp("com.example.highwayracer")
        useServerAndGrantAndBind()
        CardioHost.devicesNear()
        val activity = launchStandby(null)
        waitForBothDevicesReady(activity)
        loginToHome(activity)
        openGamesTab(activity)
        val grid = activity.findViewById<RecyclerView>(R.id.rcv_categorized_app_list)
        // Waits for two cards; cards lays the grid out on every poll, so its children exist to be
        // counted.
        waitFor { cards(grid).size == 2 }
        val (highway, rally) = cards(grid)
        assertEquals(app.getString(R.string.app_start), highway.text)
        assertEquals(app.getString(R.string.app_download), rally.text)

        rally.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.example.mountainrally"), store.data)

        highway.performClick()
        idleMainLooper()
        // last picks the latest broadcast with the widget action and ignores any other broadcasts.
        val on = shadowOf(app).broadcastIntents.last { it.action == "com.ahhalabs.cardio.mini_widget_on" }
        assertEquals("com.example.highwayracer", on.getStringExtra("package_name"))
        assertEquals("BUTTON_R2", on.getStringExtra("pedal_key"))
        // up, left, right, down, two unused, Y, X, B, A as gamepad key names.
        assertArrayEquals(arrayOf("1", "2", "3", "4", "0", "0", "Y", "X", "B", "A"), on.getStringArrayExtra("control_key"))
        assertEquals("KEY", on.getStringExtra("control_type"))
        // The -1 defaults make a missing threshold or multiplier extra fail the assert.
        assertEquals(3, on.getIntExtra("threshold", -1))
        assertEquals(1.0f, on.getFloatExtra("multiplier", -1f))
        // The started launcher must be the component that installLaunchableApp returned at the
        // top.
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }

    /**
     * With no device near at all, the pedal's messages are the ones expected; the gamepad test
     * keeps the pedal saved and ready so that only the gamepad is missing.
     */
    @Test
    fun missingPedalShowsNotReadyAndGoesToSettingsOnlyWhenNoneWasChosen() = notReady(standby(pedalNear = false),
        "cardio_pedal_name", R.string.desc_go_setting_for_setup_pedal, R.string.desc_pedal_not_ready)

    @Test
    fun missingGamepadShowsNotReadyAndGoesToSettingsOnlyWhenNoneWasChosen() = notReady(standby(pedalNear = true),
        "cardio_gamepad_name", R.string.desc_go_setting_for_setup_gamepad, R.string.desc_gamepad_not_ready)

    /** Starts an app with no device of that kind ever chosen (OK opens settings), then with one chosen but away. */
    private fun notReady(activity: StandbyActivity, savedName: String, goSetting: Int, notReady: Int) {
        start(activity)
        assertEquals(app.getString(goSetting), latestDialogMessage())
        pressOkOnLatestDialog()
        val settings = activity.supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT")!!
        // Removes the settings fragment with commitNow, so the final null check sees only what the
        // second OK would add.
        activity.supportFragmentManager.beginTransaction().remove(settings).commitNow()
        // A name that no stub advertises, so the device counts as chosen but is absent.
        activity.getSharedPreferences("cardio_ble", Context.MODE_PRIVATE).edit().putString(savedName, "Cardio 0009").commit()
        start(activity)
        assertEquals(app.getString(notReady), latestDialogMessage())
        pressOkOnLatestDialog()
        // This time the OK opens no settings, and no widget broadcast was sent in either attempt.
        assertNull(activity.supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT"))
        assertNull(shadowOf(app).broadcastIntents.find { it.action == "com.ahhalabs.cardio.mini_widget_on" })
    }

    /** The start buttons of the grid's cards, in order. */
    private fun cards(grid: RecyclerView): List<Button> {
        // measure(0, 0) passes UNSPECIFIED specs, and the 1280 by 720 layout makes the
        // RecyclerView attach its children, so childCount counts the cards.
        grid.measure(0, 0)
        grid.layout(0, 0, 1280, 720)
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById(R.id.btn_start_download) }
    }

    private fun start(activity: StandbyActivity) {
        // All eight Controller fields are null.
        val keys = Controller(null, null, null, null, null, null, null, null)
        // Opens the app directly with a launch info built by hand, without the grid or the server.
        activity.openApplication("com.example.highwayracer", AppLaunchInfo("com.example.highwayracer", "BUTTON_R2", keys, 1, 3, 1f))
        idleMainLooper()
    }

    /** The standby screen with the service bound; the pedal chosen and connected if asked, no gamepad. */
    private fun standby(pedalNear: Boolean): StandbyActivity {
        useServerAndGrantAndBind()
        if (pedalNear) {
            val pedal = CardioPedal()
            // The name is saved before the stub advertises, so the screen already has it when it
            // starts scanning at launch.
            app.getSharedPreferences("cardio_ble", Context.MODE_PRIVATE).edit().putString("cardio_pedal_name", pedal.name).commit()
            pedal.advertise()
        }
        val activity = launchStandby(null)
        // Waits until the service is bound and, if the pedal is near, its device is ready;
        // ?.isReady == true treats a missing device as not ready.
        waitFor { activity.isServiceBounded && (!pedalNear || activity.bleService!!.bleConnManager.pedalExtBluetoothDevice?.isReady == true) }
        return activity
    }
}
