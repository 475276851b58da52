/*
 * Holds extra keys for gamepad and pedal device names, and a value meaning no Bluetooth device.
 */
package com.peldetia.contentshub.ble.intent

object BleWorkoutData {
    /**
     * Workout data shared between activity
     */
    const val GAMEPAD_DEV_NAME = "cardio_gamepad_name"
    const val PEDAL_DEV_NAME = "cardio_pedal_name"

    const val BTDEV_NONE = "no_bt_device"
}
