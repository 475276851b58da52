/*
 * Checks the launch of the standby screen. With everything granted, it shows the QR view and the
 * settings button, binds the service and shows no dialog. With nothing granted, it shows one
 * dialog per missing permission in a fixed order, and each OK asks the system in its own way. The
 * second test sets up the server, the device id and GPS by hand instead of using the grant helper,
 * so only the permissions are missing. The dialogs are pressed in the order 0, 2, 3, 4, 1. That
 * makes the overlay request, which is started for a result, come last, and answering it binds the
 * service.
 */
package com.peldetia.contentshub.ui.standby

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.peldetia.contentshub.R
import com.peldetia.contentshub.SERVER_PORT
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.useServerAndGrantAndBind

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import stubs.host.CardioHost
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class StandbyLaunchTest {

    @After
    fun stopServer() = ContentServer.stop()

    @Test
    fun launcherStartsTheStandbyScreenAndBindsTheService() {
        useServerAndGrantAndBind()
        val activity = launchStandby()

        // Searches from the window's decor view, so views inside the screen's fragments are found
        // as well.
        val root = activity.window.decorView
        assertEquals(View.VISIBLE, root.findViewById<View>(com.peldetia.contentshub.R.id.iv_qr_code_view).visibility)
        assertNotNull(root.findViewById<View>(com.peldetia.contentshub.R.id.iv_setting))
        assertTrue(activity.isServiceBounded)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun eachMissingPermissionShowsItsDialogWhoseOkAsksTheSystem() {
        val app = RuntimeEnvironment.getApplication()
        CardioHost.useServer(SERVER_PORT)
        // Sets ANDROID_ID to the host's device id and enables GPS, the launch needs apart from
        // permissions.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, CardioHost.DEVICE_ID)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = launchStandby(null)
        val shadow = shadowOf(activity)
        // Without granted permissions, the service stays unbound after launch.
        assertFalse(activity.isServiceBounded)

        // The dialogs in the order they were shown; the cast fails if any of them is not an
        // appcompat AlertDialog.
        val dialogs = ShadowDialog.getShownDialogs().map { it as AlertDialog }
        assertEquals(
            listOf(
                R.string.message_location_permission_required,
                R.string.message_draw_over_other_app_permission_required,
                R.string.message_ble_scan_permission_required,
                R.string.message_ble_connect_permission_required,
                R.string.message_ignore_battery_optimize_permission_required,
            ).map { activity.getString(it) },
            dialogs.map { it.findViewById<TextView>(android.R.id.message)!!.text.toString() },
        )
        // Presses dialog i's positive button and idles, so the resulting request is recorded on
        // the activity shadow.
        fun ok(i: Int) {
            dialogs[i].getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleMainLooper()
        }

        ok(0)
        // The location dialog requests ACCESS_FINE_LOCATION alone, under
        // LOCATION_PERMISSION_REQUEST_CODE.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadow.lastRequestedPermission.requestedPermissions.toList())
        assertEquals(LOCATION_PERMISSION_REQUEST_CODE, shadow.lastRequestedPermission.requestCode)
        ok(2)
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN), shadow.lastRequestedPermission.requestedPermissions.toList())
        assertEquals(BLUETOOTH_SCAN_PERMISSION_REQUEST_CODE, shadow.lastRequestedPermission.requestCode)
        ok(3)
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT), shadow.lastRequestedPermission.requestedPermissions.toList())
        assertEquals(BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE, shadow.lastRequestedPermission.requestCode)
        // The battery dialog requests no permission; it starts the settings intent with this app's
        // package: URI as data.
        ok(4)
        val battery = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.action)
        assertEquals("package:${app.packageName}", battery.dataString)
        // The overlay dialog starts the overlay settings screen for a result, which is kept to be
        // answered below.
        ok(1)
        val overlay = shadow.nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        assertEquals(DRAW_OVER_APP_PERMISSION_REQUEST_CODE, overlay.requestCode)

        // A denied permission asks again; the overlay granted in settings binds the service.
        val shown = ShadowDialog.getShownDialogs().size
        // Reports ACCESS_FINE_LOCATION as denied under request code 2, which must show exactly one
        // more dialog.
        activity.onRequestPermissionsResult(2, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        // Grants and binds first, then answers the overlay request with RESULT_OK; after idling,
        // the service is bound.
        CardioHost.grantAndBind()
        shadow.receiveResult(overlay.intent, Activity.RESULT_OK, null)
        idleMainLooper()
        assertTrue(activity.isServiceBounded)
    }
}
