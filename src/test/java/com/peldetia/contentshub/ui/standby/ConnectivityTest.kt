/*
 * Checks how the standby screen reacts to system connectivity events. Wi-Fi availability and loss
 * drive the signal icon and the settings rows. A GPS provider change raises a single dialog.
 * Bluetooth off and on leads to an enable request and then reconnects both devices. Gamepad bond
 * changes and a device that is not an input device show their dialogs. Each event is injected
 * through Robolectric shadows or app.sendBroadcast, then the main looper is idled so receivers and
 * posted UI updates run before the asserts. messages lists only dialogs still showing, so a
 * one-element list also shows that no second copy is open.
 */
package com.peldetia.contentshub.ui.standby

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.pressOkOnLatestDialog
import com.peldetia.contentshub.useServerAndGrantAndBind
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import stubs.devices.CardioDevice
import stubs.host.CardioHost
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class ConnectivityTest {

    /**
     * Robolectric's application, which provides every system-service shadow and sends every
     * broadcast in these tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = ContentServer.stop()

    /**
     * Message texts of the dialogs still showing, in the order they were shown; dismissed dialogs
     * are dropped.
     */
    private fun messages() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .map { it.findViewById<TextView>(android.R.id.message).text.toString() }

    private fun text(activity: StandbyActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun wifiCallbackSetsIconAndSettingsAndGpsOffShowsItsDialog() {
        useServerAndGrantAndBind()
        val activity = launchStandby()
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("BikeNet")
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Unlike the settings test, no TRANSPORT_WIFI is added here; the icon is still expected to
        // turn on with only the WifiInfo attached.
        shadowOf(caps).setTransportInfo(info)
        val network = ShadowNetwork.newInstance(7)
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, caps) }
        idleMainLooper()
        val wifiIcon = activity.findViewById<ImageView>(R.id.iv_signal_server)
        assertEquals(R.drawable.icon_wifi_on, shadowOf(wifiIcon.drawable).createdFromResId)

        activity.findViewById<View>(R.id.iv_setting).performClick()
        idleMainLooper()
        assertEquals("Connected", text(activity, R.id.tv_network_connection_result))
        assertTrue(text(activity, R.id.tv_network_name_result).contains("BikeNet"))
        // onLost for the same network turns the icon off, shows Disconnected and puts the
        // placeholder name string back in the settings row.
        callbacks.forEach { it.onLost(network) }
        idleMainLooper()
        assertEquals(R.drawable.icon_wifi_off, shadowOf(wifiIcon.drawable).createdFromResId)
        assertEquals("Disconnected", text(activity, R.id.tv_network_connection_result))
        assertEquals(activity.getString(R.string.dummy_network_name_data), text(activity, R.id.tv_network_name_result))

        // GPS off: one dialog however often Android tells; OK opens the location settings.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The providers-changed broadcast is sent twice, and messages must still list the GPS
        // dialog only once.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idleMainLooper()
        assertEquals(listOf(activity.getString(R.string.desc_go_setting_for_gps_on)), messages())
        pressOkOnLatestDialog()
        // The OK press shows up as the next activity started from the activity shadow: the
        // location source settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun bluetoothOffAsksToEnableItAndOnReconnects() {
        useServerAndGrantAndBind()
        val (pedal, gamepad) = CardioHost.devicesNear()
        val activity = launchStandby()
        val manager = activity.bleService!!.bleConnManager
        assertTrue(manager.isBothDeviceReady())

        // Turns the adapter off and sends the STATE_OFF broadcast explicitly. The screen then
        // starts the enable request for a result and drops its pedal device reference.
        BluetoothAdapter.getDefaultAdapter().disable()
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idleMainLooper()
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(prompt)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.action)
        assertEquals(ENABLE_BLUETOOTH_REQUEST_CODE, prompt.requestCode)
        assertNull(manager.pedalExtBluetoothDevice)

        // Turning the adapter back on with STATE_ON brings both devices back to ready without any
        // dialog press.
        BluetoothAdapter.getDefaultAdapter().enable()
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        idleMainLooper()
        assertTrue(manager.isBothDeviceReady())
        assertTrue(pedal.isConnected && gamepad.isConnected)
    }

    /**
     * Broadcasts a bond-state change for the device and idles the looper, so the receiver has run
     * before the caller asserts.
     */
    private fun bond(device: BluetoothDevice, state: Int) {
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state))
        idleMainLooper()
    }

    @Test
    fun gamepadUnbondedBondedAndRemovedAsInputDevice() {
        useServerAndGrantAndBind()
        val (_, gamepad) = CardioHost.devicesNear()
        val activity = launchStandby()
        assertTrue(gamepad.isConnected)

        // BOND_NONE disconnects the gamepad and shows the set-up dialog, whose OK adds the
        // settings fragment.
        bond(gamepad.device, BluetoothDevice.BOND_NONE)
        assertFalse(gamepad.isConnected)
        assertEquals(listOf(activity.getString(R.string.desc_go_setting_for_setup_gamepad)), messages())
        pressOkOnLatestDialog()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT"))

        // Bonding again reconnects the gamepad and marks it ready, and the empty list shows that
        // the set-up dialog is gone.
        bond(gamepad.device, BluetoothDevice.BOND_BONDED)
        assertTrue(gamepad.isConnected)
        assertTrue(activity.bleService!!.bleConnManager.gamepadExtBluetoothDevice!!.isReady)
        assertEquals(listOf<String>(), messages())

        // Removing the stub's input device while it stays connected raises the not-input-device
        // dialog.
        gamepad.removeInputDevice()
        idleMainLooper()
        assertEquals(listOf(activity.getString(R.string.desc_gamepad_not_input_device)), messages())
    }

    @Test
    fun gamepadThatIsNoInputDeviceShowsTheDialog() {
        useServerAndGrantAndBind()
        // A plain CardioDevice rather than a gamepad stub, saved as the gamepad, connects but
        // shows the not-input-device dialog at launch.
        val gamepad = CardioDevice("Cardio Handle 0009", "C0:DE:00:00:00:09").apply { advertise() }
        app.getSharedPreferences("cardio_ble", Context.MODE_PRIVATE).edit()
            .putString("cardio_gamepad_name", gamepad.name).commit()
        val activity = launchStandby()
        assertTrue(gamepad.isConnected)
        assertEquals(listOf(activity.getString(R.string.desc_gamepad_not_input_device)), messages())
    }
}
