package com.peldetia.contentshub.ui.utils.qrcode

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object QrDataManager {
    /**
     * The device id that the QR login is asked for: the Android ID of this device.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
