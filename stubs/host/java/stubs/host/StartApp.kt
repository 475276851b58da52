/*
 * The start command: Robolectric stands in for the bike screen's Android. It starts the content server stand-in unless one
 * runs on 127.0.0.1, puts the pedal and gamepad stand-ins near, grants what a user grants at the first start, launches
 * StandbyActivity with the launcher intent on a landscape TV-sized screen and keeps the main looper running, writing a PNG
 * of the screen whenever it changes. It clicks nothing in the app. Not part of the test run (see README).
 */
package stubs.host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View

import com.peldetia.contentshub.ui.standby.StandbyActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    @Test
    fun run() {
        val seconds = System.getProperty("seconds", "60").toLong()
        val png = File(System.getProperty("png", "target/screen.png")).absoluteFile
        val port = System.getProperty("port", "8765").toInt()
        println("content server: ${CardioHost.useServer(port)}")
        CardioHost.grantAndBind()
        CardioHost.devicesNear()
        println("screen: $png (rewritten whenever it changes, for $seconds s)")

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(StandbyActivity::class.java, intent).setup().get()
        // The bike screen is on Wi-Fi: Android reports the network to the callbacks the app registered.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val end = System.currentTimeMillis() + seconds * 1000
        var last: ByteArray? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val shot = screenshot(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            if (!shot.contentEquals(last)) {
                png.parentFile?.mkdirs()
                png.writeBytes(shot)
                last = shot
            }
            Thread.sleep(100)
        }
    }

    /** The activity's window, with a showing dialog drawn on top in the middle. */
    private fun screenshot(root: View, dialog: View?): ByteArray {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialog != null && dialog.width > 0) {
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
