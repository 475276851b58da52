/*
 * Single-method callback that passes a selected ExtendedBluetoothDevice to its implementer.
 */
package com.peldetia.contentshub.ble.callback

import com.peldetia.contentshub.ble.ExtendedBluetoothDevice

interface OnDeviceSelectedListener {
    fun onDeviceSelected(device: ExtendedBluetoothDevice)
}
