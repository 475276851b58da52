/*
 * Wraps an Android BluetoothDevice with a display name, a device kind inferred from that name, a
 * readiness flag and an optional GATT connection. Both constructors take the name (from the device
 * itself, or from the scan record's advertised name) and classify it, starting out not ready. The
 * matches overloads recognise the same device by MAC address, or by comparison with the stored
 * gatt.
 */
package com.peldetia.contentshub.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanResult

class ExtendedBluetoothDevice
{
    val device: BluetoothDevice
    var name: String? = null
    var type: TYPE
    var isReady: Boolean

    private val PEDAL_NAME_PREFIX = "Cardio Pedal "
    private val GAMEPAD_NAME_PREFIX = "Cardio Handle "

    enum class TYPE {
        UNKNOWN,
        PEDAL,
        GAMEPAD
    }

    constructor (device: BluetoothDevice) {
        this.device = device
        name = device.name
        type = getTypeByName(name)
        isReady = false
    }

    constructor (scanResult: ScanResult) {
        device = scanResult.device
        name = scanResult.scanRecord?.deviceName
        type = getTypeByName(name)
        isReady = false
    }

    var gatt: BluetoothGatt? = null

    // The pedal prefix is tested first, so a name holding both prefixes counts as PEDAL; a null
    // name, or one containing neither prefix, yields UNKNOWN.
    private fun getTypeByName(name: String?): TYPE {
        return when {
            name?.contains(PEDAL_NAME_PREFIX) == true -> {
                TYPE.PEDAL
            }
            name?.contains(GAMEPAD_NAME_PREFIX) == true -> {
                TYPE.GAMEPAD
            }
            else -> {
                TYPE.UNKNOWN
            }
        }
    }

    fun matches(scanResult: ScanResult): Boolean {
        return device.address == scanResult.device.address
    }

    // Returns false while gatt is still null, since btGatt cannot be null.
    fun matches(btGatt: BluetoothGatt): Boolean {
        return gatt == btGatt
    }

    fun matches(_device: BluetoothDevice): Boolean {
        return device.address  == _device.address
    }
}
