/*
 * Tests the Bluetooth link between the standby screen and the pedal and gamepad stubs. Both saved
 * devices connect, get a version query and learn each other's address. An absent pedal ends in a
 * scan-fail dialog whose two OK presses scan again. A device without the text channel, or one with
 * a GATT error, shows its dialog. BleStatusViewModel is fed device and network events directly.
 * The first three tests run the full activity after useServerAndGrantAndBind. The last needs no
 * activity and idles the main looper only so that posted LiveData values arrive. Icons are
 * compared by the drawable resource id that Robolectric records.
 */
package com.peldetia.contentshub.ui.standby

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.widget.ImageView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.BleMessageManager
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.latestDialogMessage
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowDialog
import stubs.devices.CardioGamepad
import stubs.devices.CardioPedal
import stubs.host.CardioHost
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class BleLinkTest {

    @After
    fun stopServer() = ContentServer.stop()

    /**
     * Resource id the ImageView's current drawable was created from, so the on and off icons can
     * be told apart without comparing bitmaps.
     */
    private fun icon(activity: StandbyActivity, id: Int) =
        shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun savedPedalAndGamepadConnectAndLearnEachOther() {
        useServerAndGrantAndBind()
        val (pedal, gamepad) = CardioHost.devicesNear()
        val activity = launchStandby()

        assertEquals(R.drawable.icon_pedal_on, icon(activity, R.id.iv_pedal))
        assertEquals(R.drawable.icon_controller_on, icon(activity, R.id.iv_controller))
        // The expected packets are built with a fresh BleMessageManager and compared with what
        // each stub recorded as received or stored.
        val ver = BleMessageManager().buildGetVersionPacket()
        assertTrue(pedal.received.contains(ver))
        assertTrue(gamepad.received.contains(ver))
        // The peer settings cross over: under PM_S, the pedal holds the gamepad's address and the
        // gamepad holds the pedal's.
        assertEquals(BleMessageManager().buildSetPeerPacket(gamepad.address), pedal.settings["PM_S"])
        assertEquals(BleMessageManager().buildSetPeerPacket(pedal.address), gamepad.settings["PM_S"])
        // The gamepad also gets a pedal-key setting under PK_S, built from PKEY_UNDEF.
        assertEquals(BleMessageManager().buildSetPedalKey(BleMessageManager.PEDAL_KEY.PKEY_UNDEF), gamepad.settings["PK_S"])
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun absentPedalShowsScanFailAndRetryScansAgain() {
        useServerAndGrantAndBind()
        val gamepad = CardioGamepad().apply { advertise() }
        // Saves a pedal name that no stub advertises next to the real gamepad name, so the screen
        // knows both devices but can find only the gamepad; commit writes before the launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("cardio_ble", Context.MODE_PRIVATE).edit()
            .putString("cardio_pedal_name", "Cardio Pedal 0001")
            .putString("cardio_gamepad_name", gamepad.name)
            .commit()
        val activity = launchStandby()
        assertTrue(gamepad.isConnected)
        // The scan-fail dialog is expected only after idling with 11000, which must reach past the
        // pedal scan.
        idleMainLooper(11000)
        assertEquals(activity.getString(R.string.desc_pedal_scan_fail), latestDialogMessage())

        // The first OK leads to a readiness confirmation rather than straight to a new scan.
        pressOkOnLatestDialog()
        assertEquals(activity.getString(R.string.desc_bt_dev_ready_confirm), latestDialogMessage())
        // The pedal starts advertising between the two presses, so the scan started by the second
        // OK finds and connects it.
        val pedal = CardioPedal().apply { advertise() }
        pressOkOnLatestDialog()
        assertTrue(pedal.isConnected)
        assertEquals(R.drawable.icon_pedal_on, icon(activity, R.id.iv_pedal))
    }

    @Test
    fun deviceWithoutTextChannelOrWithGattErrorShowsItsDialog() {
        useServerAndGrantAndBind()
        val (pedal, gamepad) = CardioHost.devicesNear()
        // With the text channel withheld, the screen shows a message built from the pedal's name
        // plus "Not Supported" and keeps the pedal icon off.
        pedal.offersTextChannel = false
        val activity = launchStandby()
        assertEquals("${pedal.name} Not Supported", latestDialogMessage())
        assertEquals(R.drawable.icon_pedal_off, icon(activity, R.id.iv_pedal))
        pressOkOnLatestDialog()

        // Calls the gamepad's registered GATT callback directly with status 133 and
        // STATE_DISCONNECTED, which the screen must treat as a failed connection, not a plain
        // disconnect.
        val gatt = activity.bleService!!.bleConnManager.gamepadExtBluetoothDevice!!.gatt!!
        Shadow.extract<ShadowBluetoothGatt>(gatt).gattCallback
            .onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED)
        idleMainLooper()
        assertEquals("${gamepad.name} Connect Fail", latestDialogMessage())
        assertEquals(R.drawable.icon_controller_off, icon(activity, R.id.iv_controller))
    }

    /**
     * Wraps a BluetoothDevice from the default adapter at the given MAC address; getRemoteDevice
     * throws on a malformed address.
     */
    private fun device(name: String, address: String, type: ExtendedBluetoothDevice.TYPE) =
        ExtendedBluetoothDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).also {
            it.name = name
            it.type = type
        }

    @Test
    fun statusViewModelFollowsDeviceAndNetworkEvents() {
        val vm = BleStatusViewModel()
        val pedal = device("Cardio Pedal 0001", "C0:DE:00:00:00:01", ExtendedBluetoothDevice.TYPE.PEDAL)
        val pad = device("Cardio Handle 0001", "C0:DE:00:00:00:02", ExtendedBluetoothDevice.TYPE.GAMEPAD)
        // Every read idles the main looper first, so posted values reach deviceStatus; the !!
        // fails the test if nothing was posted.
        val status = { idleMainLooper(); vm.deviceStatus.value!! }

        vm.onDeviceConnecting(pedal)
        assertEquals(DeviceState.Connecting, status().pedal.state)
        assertEquals("Cardio Pedal 0001", status().pedal.name)
        vm.onDeviceConnected(pedal)
        vm.onUpdateDeviceVersion(pedal, "1.2.0")
        // The two devices have separate slots: the pedal becomes Connected while the pad becomes
        // NotSupported.
        vm.onDeviceNotSupported(pad)
        assertEquals(listOf(DeviceState.Connected, DeviceState.NotSupported), listOf(status().pedal.state, status().pad.state))
        vm.onDeviceConnError(pad, "GATT error 133", 133)
        vm.onDeviceDisconnected(pedal)
        vm.onUpdatePeerConnection(true)
        // The version stays across state changes.
        assertEquals(listOf(DeviceState.Disconnected, DeviceState.Error), listOf(status().pedal.state, status().pad.state))
        assertEquals("1.2.0", status().pedal.version)
        assertTrue(status().peerConnected)

        // The current devices: none for the pedal resets it, a ready gamepad is connected.
        pad.isReady = true
        // null for the pedal resets its slot to a default DeviceInfo, which drops its name, state
        // and version; the pad counts as Connected because isReady was set just before.
        vm.updateDeviceStatus(null, pad)
        assertEquals(BleStatusViewModel.DeviceInfo(), status().pedal)
        assertEquals(DeviceState.Connected, status().pad.state)

        vm.networkConnected(true)
        vm.networkName("\"BikeNet\"")
        idleMainLooper()
        assertEquals(BleStatusViewModel.NetworkStatus(true, "\"BikeNet\""), vm.networkStatus.value)
        // Losing the network also clears the name, giving (false, null) rather than keeping the
        // quoted name passed earlier.
        vm.networkConnected(false)
        idleMainLooper()
        assertEquals(BleStatusViewModel.NetworkStatus(false, null), vm.networkStatus.value)
    }
}
