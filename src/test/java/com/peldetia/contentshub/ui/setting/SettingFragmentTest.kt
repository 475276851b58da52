/*
 * Drives the standby screen under Robolectric through its settings panel. After the test helpers
 * set up the server and two nearby devices, it fires the Wi-Fi callbacks and opens settings. It
 * then checks every network and device row, opens the app-management fragment from the panel and
 * closes settings again. wifiUp must run after launchStandby, because it notifies only callbacks
 * already registered with the shadowed ConnectivityManager. t reads through the lateinit activity
 * field, so it works only once that field is assigned.
 */
package com.peldetia.contentshub.ui.setting

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.ui.manageapp.AppManageFragment
import com.peldetia.contentshub.ui.standby.StandbyActivity
import com.peldetia.contentshub.useServerAndGrantAndBind
import com.peldetia.contentshub.waitFor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

import stubs.host.CardioHost
import stubs.server.ContentServer

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class SettingFragmentTest {

    /**
     * Runs after every test, so a server started by one test is stopped before the next test runs
     * in the same JVM.
     */
    @After
    fun stopServer() = ContentServer.stop()

    @Test
    fun settingsShowNetworkAndBothDevicesThenOpenAppManagementAndClose() {
        useServerAndGrantAndBind()
        val (pedal, gamepad) = CardioHost.devicesNear()
        activity = launchStandby()
        wifiUp(activity, "bike-wifi")
        // Waits on the connection manager before touching the UI, moving the looper clock in 100
        // ms steps, so the settings panel opens with both devices already ready.
        waitFor(clockStep = Duration.ofMillis(100)) { activity.bleService!!.bleConnManager.isBothDeviceReady() }

        activity.findViewById<View>(R.id.iv_setting).performClick()
        // The peer row is filled after the click, so it is polled; the rows below are read only
        // once it shows Connected.
        waitFor(clockStep = Duration.ofMillis(100)) { t(R.id.tv_ble_peer_conn_result) == "Connected" }
        assertEquals("Connected", t(R.id.tv_network_connection_result))
        // Compared with contains rather than equality, so the row may wrap the SSID, for example
        // in quotes, and still pass.
        assertEquals(true, t(R.id.tv_network_name_result).contains("bike-wifi"))
        assertEquals(pedal.name, t(R.id.tv_pedal_name_result))
        assertEquals("Connected", t(R.id.tv_pedal_bt_connection_result))
        assertEquals("1.0.0", t(R.id.tv_pedal_firmware))
        assertEquals(gamepad.name, t(R.id.tv_gamepad_name_result))
        assertEquals("Connected", t(R.id.tv_game_pad_bt_connection_result))
        assertEquals("1.0.0", t(R.id.tv_gamepad_firmware))

        activity.findViewById<View>(R.id.btn_app_manage_edit_link).performClick()
        idleMainLooper()
        // single throws unless exactly one attached fragment is an AppManageFragment, so this also
        // rules out a duplicate added by the link.
        assertEquals(true, activity.supportFragmentManager.fragments.single { it is AppManageFragment }.isVisible)

        // The fragment is fetched by tag before closing, because the reference is still needed
        // afterwards to check isAdded.
        val settings = activity.supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT")!!
        settings.requireView().findViewById<View>(R.id.btn_close).performClick()
        idleMainLooper()
        assertEquals(false, settings.isAdded)
    }

    private lateinit var activity: StandbyActivity
    /**
     * Text of a TextView in the activity by id; it throws if activity has not been assigned yet.
     */
    private fun t(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The host's Wi-Fi comes up with this SSID, as Android reports it to the registered network callbacks. */
    private fun wifiUp(activity: StandbyActivity, ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(activity.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        // The capabilities carry the Wi-Fi transport and the same WifiInfo as the WifiManager, so
        // the SSID is the same whichever source the screen reads.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).setTransportInfo(info)
        val network = ShadowNetwork.newInstance(1)
        // Calls onAvailable before onCapabilitiesChanged for each callback registered at this
        // moment, the order in which Android delivers them.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, caps)
        }
    }
}
