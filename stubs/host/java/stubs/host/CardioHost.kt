/*
 * The host's part, done by Android on a real bike screen and here by Robolectric: what a user grants at the first start
 * (the permission dialogs' answers, draw over other apps, battery optimisation), the Android id, Bluetooth, GPS and
 * Wi-Fi on, the bound BleWorkoutService, the content server stand-in on 127.0.0.1 with ApiClient.BASE_URL pointed at
 * it, and the pedal and gamepad stand-ins near. Used by the start command (StartApp) and by the tests.
 */
package stubs.host

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.PowerManager
import android.provider.Settings

import com.peldetia.contentshub.data.network.ApiClient
import com.peldetia.contentshub.ui.miniwidget.BleWorkoutService

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

import stubs.devices.CardioGamepad
import stubs.devices.CardioPedal
import stubs.server.ContentServer

import java.net.InetSocketAddress
import java.net.Socket

object CardioHost {
    const val DEVICE_ID = "bike-screen-0001"

    /** Starts the content server stand-in on this port unless one already answers there; points the app at it. */
    fun useServer(port: Int): String {
        val running = try {
            Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 300) }
            true
        } catch (e: Exception) {
            false
        }
        if (!running) ContentServer.start(port)
        ApiClient.BASE_URL = "http://127.0.0.1:$port/"
        return ApiClient.BASE_URL
    }

    /** Grants what a user grants at the first start and binds BleWorkoutService as Android would. */
    fun grantAndBind(app: Application = RuntimeEnvironment.getApplication()) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        )
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        BluetoothAdapter.getDefaultAdapter().enable()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = Robolectric.setupService(BleWorkoutService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BleWorkoutService::class.java),
            service.onBind(Intent(app, BleWorkoutService::class.java)),
        )
    }

    /** Saves the pedal and gamepad as chosen earlier in settings, and puts their stand-ins near. */
    fun devicesNear(app: Application = RuntimeEnvironment.getApplication()): Pair<CardioPedal, CardioGamepad> {
        val pedal = CardioPedal()
        val gamepad = CardioGamepad()
        app.getSharedPreferences("cardio_ble", Context.MODE_PRIVATE).edit()
            .putString("cardio_pedal_name", pedal.name)
            .putString("cardio_gamepad_name", gamepad.name)
            .commit()
        pedal.advertise()
        gamepad.advertise()
        return Pair(pedal, gamepad)
    }
}
