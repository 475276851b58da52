/*
 * Declares the listener a BLE connection manager reports to as a device moves through connecting,
 * connected, disconnected, error or unsupported states.
 */
package com.peldetia.contentshub.ble.callback

import com.peldetia.contentshub.ble.BleConnManger
import com.peldetia.contentshub.ble.ExtendedBluetoothDevice

import java.util.LinkedList

interface BleConnManagerCallbacks {
    fun onDeviceConnecting(device: ExtendedBluetoothDevice)

    fun onDeviceConnected(device: ExtendedBluetoothDevice)

    /**
     * Failures carry both a readable message and a numeric error code.
     */
    fun onDeviceConnError(
        device: ExtendedBluetoothDevice,
        message: String,
        error: Int
    )

    fun onDeviceDisconnected(device: ExtendedBluetoothDevice)

    fun onDeviceNotSupported(device: ExtendedBluetoothDevice)

    fun onDeviceScanNotFound(scanDevList: LinkedList<BleConnManger.ScanDev>)

}
