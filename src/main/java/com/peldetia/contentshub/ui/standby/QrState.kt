/*
 * Login QR flow states; reaching DONE marks login and opens HomeFragment.
 */
package com.peldetia.contentshub.ui.standby

// QR用の状態管理用
enum class QrState {
    LOAD,
    WAIT,
    DONE,
    PEND
}
