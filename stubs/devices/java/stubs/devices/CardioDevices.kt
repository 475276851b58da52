/*
 * Stand-ins for the cardio kit's two BLE devices, which this machine lacks: the pedal
 * ("Cardio Pedal …") and the gamepad ("Cardio Handle …"). They live on Robolectric's Bluetooth
 * shadows and are written from the app's calls (BleConnManger, BleMessageManager), not from the
 * devices' firmware:
 *  - advertise(): the name shows in BLE scans (ShadowBluetoothLeScanner scan result; scans with
 *    a report delay get it in batches, as Android delivers them);
 *    bond(): the device is listed as bonded;
 *  - a GATT connection to it (ShadowBluetoothDevice's connection interceptor, ShadowBluetoothGatt)
 *    comes up, offers the text channel (Nordic UART service: the app writes 6E400002, the device
 *    notifies 6E400003; a device information service instead when offersTextChannel is false)
 *    and answers the text packets "CMD,n:fields;": VER, PM_CONN and, on the
 *    pedal, WORKOUT (values that change as the rider pedals);
 *  - what the app writes is kept: every packet in `received`, the last of each setting
 *    (PM_S, PK_S, BTN_SET, CTRL, BTN_CLR) in `settings`;
 *  - the gamepad is also a system input device of the same name, as a paired BLE gamepad is;
 *    removeInputDevice() takes it away and tells the input device listeners.
 * Create them inside a Robolectric test (or run) before the app scans; powerOff() drops the link.
 */
package stubs.devices

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.hardware.input.InputManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice

import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.shadows.ShadowInputManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

import java.util.UUID

open class CardioDevice(val name: String, val address: String) {

    companion object {
        val UART_SERVICE: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val UART_RX: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val UART_TX: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        // Offered instead of the text channel when offersTextChannel is false.
        val DEVICE_INFO: UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        val SETTING_COMMANDS = setOf("PM_S", "PK_S", "BTN_SET", "CTRL", "BTN_CLR")
        // A notification carries at most 20 bytes at the default MTU.
        const val MAX_NOTIFY_LEN = 20
    }

    private val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    val device: BluetoothDevice = adapter.getRemoteDevice(address)

    /** Every packet the app wrote, in order. */
    val received = ArrayList<String>()
    /** The last packet of each setting command the app wrote, by command. */
    val settings = LinkedHashMap<String, String>()
    var version = "1.0.0"
    /** False for a device without the text channel (the app finds it not supported). */
    var offersTextChannel = true
    /** True while a GATT link from the app is up. */
    var isConnected = false
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val inBuffer = StringBuilder()
    private var gatt: BluetoothGatt? = null
    private var reporting = false

    init {
        val shadow = Shadow.extract<ShadowBluetoothDevice>(device)
        shadow.setName(name)
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadow.setGattConnectionInterceptor { accept(it) }
    }

    /** Makes the device show up, with its name, in the app's BLE scans. */
    fun advertise() {
        val nameBytes = name.toByteArray(Charsets.US_ASCII)
        // Flags (LE general discoverable) and the complete local name.
        val adv = byteArrayOf(2, 0x01, 0x06, (nameBytes.size + 1).toByte(), 0x09) + nameBytes
        val result = ScanResult(device, ScanRecord.parseFromBytes(adv), -50, SystemClock.elapsedRealtimeNanos())
        val scanner = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        scanner.addScanResult(result)
        // Robolectric's scanner only calls onScanResult; scans with a report delay get the result
        // in a batch about once a second, as long as the device advertises.
        if (reporting) return
        reporting = true
        handler.post(object : Runnable {
            override fun run() {
                for (scan in scanner.activeScans.toList()) {
                    if ((scan.scanSettings()?.reportDelayMillis ?: 0) > 0) {
                        scan.scanCallback()?.onBatchScanResults(mutableListOf(result))
                    }
                }
                handler.postDelayed(this, 1000)
            }
        })
    }

    /** Lists the device among the adapter's bonded devices. */
    fun bond() {
        Shadow.extract<ShadowBluetoothDevice>(device).setBondState(BluetoothDevice.BOND_BONDED)
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setBondedDevices(HashSet(adapter.bondedDevices) + device)
    }

    /** Drops the GATT link, as switching the device off does. */
    fun powerOff() {
        gatt?.let { Shadow.extract<ShadowBluetoothGatt>(it).notifyDisconnection(address) }
    }

    /** The answer to a packet, or null for none. */
    protected open fun answer(cmd: String, packet: String): String? {
        return when (cmd) {
            "VER" -> "VER,1:$version;"
            // Linked with the peer once the app has told it the peer's address.
            "PM_CONN" -> "PM_CONN,1:${if (settings.containsKey("PM_S")) 1 else 0};"
            else -> null
        }
    }

    // A new GATT connection from the app: offer the text channel, come up, and answer what the
    // app writes. The app's callback is wrapped to see its writes.
    private fun accept(newGatt: BluetoothGatt) {
        val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(newGatt)
        val service = BluetoothGattService(if (offersTextChannel) UART_SERVICE else DEVICE_INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val rx = BluetoothGattCharacteristic(
            UART_RX,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        val tx = BluetoothGattCharacteristic(UART_TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        tx.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(rx)
        service.addCharacteristic(tx)
        shadowGatt.addDiscoverableService(service)
        shadowGatt.allowCharacteristicNotification(tx)

        val app = shadowGatt.gattCallback
        var notifying = false
        shadowGatt.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
                isConnected = newState == BluetoothProfile.STATE_CONNECTED
                if (!isConnected) {
                    notifying = false
                    inBuffer.setLength(0)
                }
                app.onConnectionStateChange(g, status, newState)
            }

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
                app.onServicesDiscovered(g, status)
            }

            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
                app.onMtuChanged(g, mtu, status)
            }

            override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                if (descriptor.uuid == CCCD) {
                    notifying = descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                }
                app.onDescriptorWrite(g, descriptor, status)
            }

            override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                val text = String(characteristic.value, Charsets.US_ASCII)
                app.onCharacteristicWrite(g, characteristic, status)
                for (reply in onWritten(text)) {
                    if (!notifying) continue
                    val bytes = reply.toByteArray(Charsets.US_ASCII)
                    for (i in bytes.indices step MAX_NOTIFY_LEN) {
                        val chunk = bytes.copyOfRange(i, minOf(i + MAX_NOTIFY_LEN, bytes.size))
                        handler.post {
                            tx.value = chunk
                            app.onCharacteristicChanged(g, tx, chunk)
                        }
                    }
                }
            }
        })
        gatt = newGatt
        // The link comes up a moment after the app asks for it.
        handler.post { shadowGatt.notifyConnection(address) }
    }

    // Gathers the written text up to ';' and gives the answers of the complete packets.
    private fun onWritten(text: String): List<String> {
        val replies = ArrayList<String>()
        inBuffer.append(text)
        var end = inBuffer.indexOf(";")
        while (end >= 0) {
            val packet = inBuffer.substring(0, end + 1)
            inBuffer.delete(0, end + 1)
            received.add(packet)
            val cmd = packet.substringBefore(',')
            if (cmd in SETTING_COMMANDS) {
                settings[cmd] = packet
            }
            answer(cmd, packet)?.let { replies.add(it) }
            end = inBuffer.indexOf(";")
        }
        return replies
    }
}

/**
 * The pedal: answers WORKOUT with "current rpm, average rpm, torque level, torque value". While
 * riderRpm is above 0 the cadence wobbles around it from one answer to the next; 0 stands still.
 */
class CardioPedal(name: String = "Cardio Pedal 0001", address: String = "C0:DE:00:00:00:01") :
    CardioDevice(name, address) {

    var riderRpm = 80
    var torqueLevel = 2
    private var samples = 0
    private var rpmSum = 0L

    override fun answer(cmd: String, packet: String): String? {
        if (cmd != "WORKOUT") {
            return super.answer(cmd, packet)
        }
        samples++
        val rpm = if (riderRpm > 0) riderRpm + (samples % 5) * 3 - 6 else 0
        rpmSum += rpm
        val torque = if (rpm > 0) torqueLevel else 0
        return "WORKOUT,4:$rpm,${rpmSum / samples},$torque,${torque * 12};"
    }
}

/**
 * The gamepad: answers like any device and is also a system input device named like it.
 */
class CardioGamepad(name: String = "Cardio Handle 0001", address: String = "C0:DE:00:00:00:02") :
    CardioDevice(name, address) {

    private val inputId = address.hashCode() and 0xffff
    private val inputManager = RuntimeEnvironment.getApplication().getSystemService(InputManager::class.java)

    init {
        Shadow.extract<ShadowInputManager>(inputManager).addInputDevice(
            InputDeviceBuilder.newBuilder()
                .setId(inputId)
                .setName(name)
                .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK)
                .build()
        )
    }

    /** The input device goes away (unpaired, switched off); Android tells the input device listeners. */
    fun removeInputDevice() {
        Shadow.extract<ShadowInputManager>(inputManager).removeInputDevice(inputId)
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.hardware.input.InputManagerGlobal"), "getInstance")
        // InputManagerGlobal.MSG_DEVICE_REMOVED
        ReflectionHelpers.callInstanceMethod<Any>(global, "sendMessageToInputDeviceListenersLocked",
            ClassParameter.from(Integer.TYPE, 2), ClassParameter.from(Integer.TYPE, inputId))
    }
}
