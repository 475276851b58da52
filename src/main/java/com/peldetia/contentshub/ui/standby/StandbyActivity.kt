package com.peldetia.contentshub.ui.standby

/**
 * BLE(Bluetoothの有効)化要求用
 */
const val ENABLE_BLUETOOTH_REQUEST_CODE = 1
/**
 * 位置情報権限要求
 */
const val LOCATION_PERMISSION_REQUEST_CODE = 2
/**
 * Draw over apps(他のアプリの上に重ねて表示)許可要求
 */
const val DRAW_OVER_APP_PERMISSION_REQUEST_CODE = 3
/**
 * Bluetooth scan許可要求
 */
const val BLUETOOTH_SCAN_PERMISSION_REQUEST_CODE = 4
/**
 * Bluetooth connect許可要求
 */
const val BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE = 5
/**
 * 電池最適化無視
 */
const val IGNORE_BATTERY_OPTIMIZATIONS_PERMISSIONS_REQUEST_CODE = 6
