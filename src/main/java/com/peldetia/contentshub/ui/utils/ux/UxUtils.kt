package com.peldetia.contentshub.ui.utils.ux

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.PowerManager
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import coil.load

import com.peldetia.contentshub.data.model.AppLaunchInfo
import com.peldetia.contentshub.ui.standby.StandbyActivity

/**
 * Several helpers exist both as an extension and as a plain function taking the receiver first;
 * the plain form calls the extension, and @JvmName keeps their JVM signatures apart.
 */

// -- Permissions
fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

@JvmName("hasPermissionOf")
fun hasPermission(context: Context, permission: String): Boolean = context.hasPermission(permission)

/**
 * True when this app is already exempt from battery optimisation.
 */
fun hasIgnoreBatteryOptimize(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isIgnoringBatteryOptimizations(context.packageName)
}

// -- Screen and view visibility
/**
 * Hides the status and navigation bars; a swipe from the edge shows them for a while.
 */
fun hideSystemUI(activity: Activity) {
    val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hidden views take no space, so only the shown ones are laid out.
 */
fun List<View>.hideAll() {
    forEach { it.visibility = View.GONE }
}

/**
 * Shows the view at index and hides the others. They stay INVISIBLE, keeping their space, so the
 * layout does not move. An index out of range hides them all.
 */
fun List<View>.showOnlyIndex(index: Int) {
    forEachIndexed { i, view ->
        view.visibility = if (i == index) View.VISIBLE else View.INVISIBLE
    }
}

// -- Images
/**
 * Loads the image at url into this view through coil. A null url clears the view.
 */
fun ImageView.loadImage(url: String?) {
    load(url)
}

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

// -- Applications
fun Context.isAppInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Opens the store page of the package, in the store app, or in a browser when no store app is
 * there.
 */
fun Activity.openPlayStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

@JvmName("openPlayStoreOf")
fun openPlayStore(activity: Activity, packageName: String) = activity.openPlayStore(packageName)

/**
 * Starts the app through StandbyActivity, which checks the pedal and gamepad and hands the app's
 * keys to the workout widget before launching it. The activity must be the StandbyActivity.
 */
fun Activity.openApplication(packageName: String, info: AppLaunchInfo) {
    (this as StandbyActivity).initializeMiniWidget(packageName, info)
}

@JvmName("openApplicationOf")
fun openApplication(activity: Activity, packageName: String, info: AppLaunchInfo) =
    activity.openApplication(packageName, info)
