/*
 * The three connection states that NetworkCallback posts to observers.
 */
package com.peldetia.contentshub.ui.utils.data_net

enum class NetworkResult {
    CONNECTED,
    DISCONNECTED,
    DISCONNECTING
}
