/*
 * Collects the broadcast action names and extra keys for workout status, device connection and
 * software version updates, so senders and receivers match on the same strings. Actions name the
 * event, while EXTRA_ keys label values inside such an Intent, such as device name, on/off state,
 * rpm, torque, version and control settings.
 */
package com.peldetia.contentshub.ble.intent

object BleWorkoutIntent {
    /**
     * Broadcast intend for workout status
     */

    const val ACTION_WORKOUT_INFO_STATUS = "com.ahhalabs.cardio.workout_info_status"
    const val ACTION_DEVICE_CONNECTION_STATUS = "com.ahhalabs.cardio.device_connect_status"
    const val ACTION_WORKOUT_SW_VERSION = "com.ahhalabs.cardio.device_sw_version"

    const val EXTRA_PEDAL_KEY = "pedal_key"
    const val EXTRA_BUTTON_MAP = "control_key"

    const val EXTRA_DEVICE_NAME = "device_name"
    const val EXTRA_DEVICE_CONNECT_STR = "connect_status_str"
    const val EXTRA_DEVICE_ON_OFF = "connect_on_off"
    const val EXTRA_WORKOUT_RPM1 = "rpm_1"
    const val EXTRA_WORKOUT_TORQUE1 = "torque_1"
    const val EXTRA_DEVICE_SW_VERSION = "dev_version"
    const val EXTRA_DEVICE_TYPE = "dev_type"
    /**
     * Keys for control tuning values; AppDetailDoc carries threshold, multiplier and control
     * fields of the same names.
     */
    const val EXTRA_THRESHOLD = "threshold"
    const val EXTRA_MULTIPLIER = "multiplier"
    const val EXTRA_CONTROL_TYPE = "control_type"
    const val EXTRA_APP_PKG_NAME = "package_name"

    /**
     * Workout started/stopped notifications
     */

    const val ACTION_WORKOUT_STARTED = "com.ahhalabs.cardio.workout_started"
    const val ACTION_WORKOUT_STOPPED = "com.ahhalabs.cardio.workout_stopped"

    /**
     * CardioUx widget on/off intends.
     */

    const val ACTION_MINI_WIDGET_OFF = "com.ahhalabs.cardio.mini_widget_off"
    const val ACTION_MINI_WIDGET_ON = "com.ahhalabs.cardio.mini_widget_on"
}
