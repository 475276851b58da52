package com.peldetia.contentshub.ui.utils.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import com.peldetia.contentshub.databinding.ActivityStandbyBinding
import com.peldetia.contentshub.ui.utils.CardioUtils

/**
 * Draws the login QR text as a QR code into the standby screen's QR image view.
 */
class QRCodeManager(private val binding: ActivityStandbyBinding, private val context: Context) {

    /**
     * An empty text clears the image, so no stale code stays on screen.
     */
    fun showNewQrCode(text: String) {
        if (text.isEmpty()) {
            binding.ivQrCodeView.setImageDrawable(null)
            return
        }
        val size = CardioUtils.convertDipToPixels(context, QR_SIZE_DP).toInt()
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        binding.ivQrCodeView.setImageBitmap(bitmap)
    }

    companion object {
        private const val QR_SIZE_DP = 200f
    }
}
