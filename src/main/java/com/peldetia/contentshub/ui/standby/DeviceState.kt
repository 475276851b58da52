/*
 * Connection states of one BLE device; only Connected lights the status icons.
 */
package com.peldetia.contentshub.ui.standby

enum class DeviceState{
    NotDefined,
    Disconnected,
    Connecting,
    Connected,
    NotSupported,
    Error,
}
