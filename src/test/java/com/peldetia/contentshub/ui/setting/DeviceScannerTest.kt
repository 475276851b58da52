/*
 * Checks pedal selection in settings. The scanner dialog lists bonded pedals under one title and
 * scanned pedals under another, leaves the gamepad out and toggles scanning with its cancel
 * button. A tap on a pedal connects it, stores its name, sends the gamepad a set-peer packet and
 * closes the dialog. The second test drives DeviceListAdapter by hand with shadowed
 * BluetoothDevices and built ScanResults. It pins row order, view types, which rows are enabled,
 * renaming and clearing.
 */
package com.peldetia.contentshub.ui.setting

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.peldetia.contentshub.R
import com.peldetia.contentshub.ble.BleMessageManager
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice.TYPE
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.ui.setting.scanner.DeviceListAdapter
import com.peldetia.contentshub.useServerAndGrantAndBind
import org.junit.After
import org.junit.Assert.*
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
class DeviceScannerTest {

    @After
    fun stopServer() = ContentServer.stop()

    /**
     * Title rows come back as the adapter's own item and device rows as their names, so headers
     * and devices compare in one list.
     */
    private fun rowTexts(adapter: android.widget.Adapter) = (0 until adapter.count).map {
        val item = adapter.getItem(it)
        if (item is ExtendedBluetoothDevice) item.name else item
    }

    @Test
    fun choosingAScannedPedalConnectsAndRemembersIt() {
        useServerAndGrantAndBind()
        val (_, gamepad) = CardioHost.devicesNear()
        // This pedal advertises so the scan finds it; the next one is only bonded, so it appears
        // under the paired title.
        val spare = CardioPedal("Cardio Pedal 0002", "C0:DE:00:00:00:03").apply { advertise() }
        CardioPedal("Cardio Pedal 0003", "C0:DE:00:00:00:04").bond()
        val activity = launchStandby()

        activity.findViewById<View>(R.id.iv_setting).performClick()
        idleMainLooper()
        val setting = activity.supportFragmentManager.findFragmentByTag("SETTING_FRAGMENT")!!
        setting.requireView().findViewById<View>(R.id.btn_setting_pedal).performClick()
        // Lets the scan run long enough for both advertising pedals to be listed.
        idleMainLooper(1500)
        val scanner = activity.supportFragmentManager.findFragmentByTag("dialog") as ScannerFragment
        val list = scanner.requireView().findViewById<ListView>(android.R.id.list)
        val rows = rowTexts(list.adapter)
        // Pedals only: the bonded one, then the scanned ones (not the gamepad).
        assertEquals(listOf("Paired devices", "Cardio Pedal 0003", "Available devices"), rows.take(3))
        // Scanned names compare as a set because their order is not asserted.
        assertEquals(setOf("Cardio Pedal 0001", "Cardio Pedal 0002"), rows.drop(3).toSet())

        // Cancel stops the scan, scan starts it again.
        val action = scanner.requireView().findViewById<Button>(R.id.action_cancel)
        assertEquals("Cancel", action.text.toString())
        action.performClick()
        assertEquals("Scan", action.text.toString())
        action.performClick()
        assertEquals("Cancel", action.text.toString())
        idleMainLooper(1500)

        // The position is looked up again after the rescan instead of being reused from rows.
        val pos = rowTexts(list.adapter).indexOf("Cardio Pedal 0002")
        // performItemClick takes a row view, so one is built from the adapter for that position.
        list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
        idleMainLooper()

        val prefs = activity.getSharedPreferences("cardio_ble", Context.MODE_PRIVATE)
        assertEquals("Cardio Pedal 0002", prefs.getString("cardio_pedal_name", null))
        assertTrue(spare.isConnected)
        val manager = activity.bleService!!.bleConnManager
        assertEquals(spare.address, manager.pedalExtBluetoothDevice!!.device.address)
        assertTrue(manager.pedalExtBluetoothDevice!!.isReady)
        // The gamepad now links with the new pedal.
        assertEquals(BleMessageManager().buildSetPeerPacket(spare.address), gamepad.settings["PM_S"])
        // Choosing a pedal also closes the dialog.
        assertFalse(scanner.isAdded)
    }

    private fun device(name: String, address: String): BluetoothDevice {
        // Getting the device from the default adapter makes it shadowable; the name is set on the
        // shadow so the adapter can read it.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName(name)
        return device
    }

    private fun result(device: BluetoothDevice, name: String): ScanResult {
        val bytes = name.toByteArray()
        // Two advertising structures, each a length byte counting its type byte and data, then the
        // type, then the data. The second carries the name, so its length is bytes.size + 1: 17
        // name bytes for "Cardio Pedal 0002" give 18.
        val adv = byteArrayOf(2, 0x01, 0x06, (bytes.size + 1).toByte(), 0x09) + bytes
        // In this ScanResult constructor, -60 is the signal strength and 0 the timestamp.
        return ScanResult(device, ScanRecord.parseFromBytes(adv), -60, 0)
    }

    @Test
    fun deviceListRowsShowTitlesBondedScannedAndEmpty() {
        val context = RuntimeEnvironment.getApplication()
        val parent = ListView(context)
        // Starting with null gives no bonded section, only the available title and the empty row.
        val adapter = DeviceListAdapter().apply { init(context, null) }
        // Nothing found: the "available" title and the empty row, which is not clickable.
        assertEquals(listOf<Any?>("Available devices", null), (0 until adapter.count).map {
            // View type 2 is the empty row, whose item is not read; titles and devices are.
            if (adapter.getItemViewType(it) == 2) null else adapter.getItem(it)
        })
        assertFalse(adapter.isEnabled(1))
        assertEquals(context.getString(R.string.scanner_empty), (adapter.getView(1, null, parent) as TextView).text.toString())

        val pedal = device("Cardio Pedal 0001", "C0:DE:00:00:01:01")
        val pedal2 = device("Cardio Pedal 0002", "C0:DE:00:00:01:02")
        val pad = device("Cardio Handle 0001", "C0:DE:00:00:01:03")
        // Of the three entries only the pedal shows in the rows below; neither the handle nor the
        // null adds a row.
        adapter.addBondedDevices(setOf(pedal, pad, null), TYPE.PEDAL)
        // The scanned handle is left out too, and the pedal result replaces the empty row under
        // the available title.
        adapter.update(listOf(result(pedal2, "Cardio Pedal 0002"), result(pad, "Cardio Handle 0001")), TYPE.PEDAL)
        assertEquals(listOf("Paired devices", "Cardio Pedal 0001", "Available devices", "Cardio Pedal 0002"), rowTexts(adapter))
        // Device rows are clickable, titles are not.
        assertEquals(listOf(true, false), listOf(adapter.isEnabled(3), adapter.isEnabled(2)))
        val row = adapter.getView(3, null, parent)
        assertEquals("Cardio Pedal 0002", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("C0:DE:00:00:01:02", row.findViewById<TextView>(R.id.address).text.toString())
        assertEquals("Available devices", (adapter.getView(2, null, parent) as TextView).text.toString())

        // A result for a listed device renames it instead of adding a row.
        adapter.update(listOf(result(pedal, "Cardio Pedal 0001b")), TYPE.PEDAL)
        assertEquals(listOf("Paired devices", "Cardio Pedal 0001b", "Available devices", "Cardio Pedal 0002"), rowTexts(adapter))

        // A new scan keeps the bonded devices and shows the empty row again.
        adapter.clearDevices()
        // Two titles, the bonded pedal and the empty row; view types are 0 for a title, 1 for a
        // device and 2 for the empty row.
        assertEquals(4, adapter.count)
        assertEquals(listOf(0, 1, 0, 2), (0 until 4).map { adapter.getItemViewType(it) })
    }
}
