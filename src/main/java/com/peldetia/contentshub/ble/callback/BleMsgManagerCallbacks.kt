package com.peldetia.contentshub.ble.callback

import com.peldetia.contentshub.ble.ExtendedBluetoothDevice

/**
 * Only onMessageReceived and onUpdatePedalMotion must be implemented; the peer callbacks have
 * empty default bodies, and the version passed to onUpdateDeviceVersion may be null.
 */
interface BleMsgManagerCallbacks {
    fun onMessageReceived(device: ExtendedBluetoothDevice, message: String)

    /**
     * Callback when the pedal motion pulse received from peer device
     */
    fun onUpdatePedalMotion(rpm: Int, torque: Int)

    /**
     * Callback when the device is connected/disconnected to the peer.
     */
    fun onUpdatePeerConnection(isConnected: Boolean) {}

    /**
     * Callback when the peer is updated its workout info
     */
    fun onUpdateWorkout(workoutId: String, distance: Long, calorie: Long, point: Long, maxPoint: Long) {}

    /**
     * Callback when workout started by peer
     */
    fun onStartWorkout(workoutId: String) {}

    /**
     * Callback when workout finished by peer
     */
    fun onFinishWorkout() {}

    /**
     * Callback when peer device version updated
     */
    fun onUpdateDeviceVersion(device: ExtendedBluetoothDevice, version: String?) {}
}
