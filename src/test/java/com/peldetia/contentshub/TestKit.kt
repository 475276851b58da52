/*
 * Steps the Robolectric tests share: the server stand-in and the first-start grants, the standby screen's launch,
 * the phone's login, bounded waits on the main looper and the app dialogs' OK.
 */
package com.peldetia.contentshub

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.peldetia.contentshub.ui.standby.StandbyActivity

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import stubs.host.CardioHost

import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The server stand-in's port for every test: ApiClient's Retrofit is built once per sandbox, with the first port. */
const val SERVER_PORT = 18765

/** Starts the server stand-in on [SERVER_PORT] (or uses the one running), grants the first-start permissions and binds the service. */
fun useServerAndGrantAndBind() {
    CardioHost.useServer(SERVER_PORT)
    CardioHost.grantAndBind()
}

/** The intent a tap on the app's launcher icon sends. */
fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

/** Creates, starts and resumes StandbyActivity with [intent] (the launcher's unless given) and idles the main looper. */
fun launchStandby(intent: Intent? = launcherIntent()): StandbyActivity =
    Robolectric.buildActivity(StandbyActivity::class.java, intent).setup().get().also { idleMainLooper() }

/** Installs an app whose launcher activity is "[packageName].Main" on the bike screen; gives that activity. */
fun installLaunchableApp(packageName: String): ComponentName {
    val launcher = ComponentName(packageName, "$packageName.Main")
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    packageManager.installPackage(PackageInfo().apply { this.packageName = packageName })
    packageManager.addActivityIfNotPresent(launcher)
    packageManager.addIntentFilterForActivity(launcher,
        IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    return launcher
}

/** The rider's phone logs [userId] in at the server stand-in for the scanned [qr] (the newest QR if none); gives the HTTP status. */
fun phoneLogin(userId: String = "rider01", qr: String? = null): Int {
    val connection = URL("http://127.0.0.1:$SERVER_PORT/phone/login").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    val body = if (qr == null) """{"userId":"$userId"}""" else """{"qr":"$qr","userId":"$userId"}"""
    connection.outputStream.use { it.write(body.toByteArray()) }
    return connection.responseCode.also { connection.disconnect() }
}

/** Logs rider01 in as the phone would, retrying until the server stand-in takes it, and waits until home is resumed. */
fun loginToHome(activity: StandbyActivity) {
    waitFor { phoneLogin() == 200 }
    waitFor { activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT")?.isResumed == true }
}

/** Waits until home's tabs hold the server's categories, then opens the Games tab. */
fun openGamesTab(activity: StandbyActivity) {
    val games = activity.findViewById<TextView>(R.id.btn_header_1)
    waitFor { games.text == "Games" }
    games.performClick()
}

/** Waits until the service has both the pedal and the gamepad connected and ready. */
fun waitForBothDevicesReady(activity: StandbyActivity) =
    waitFor { activity.bleService?.bleConnManager?.isBothDeviceReady() == true }

/** Runs the main looper's due tasks, after moving the fake clock on by [millis]. */
fun idleMainLooper(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Idles the main looper (moving the fake clock on by [clockStep] each round) every 20 ms of real time until
 * [condition] holds, for the server's HTTP answers; fails after [seconds] s naming [what].
 */
fun waitFor(what: String = "condition", seconds: Long = 10, clockStep: Duration = Duration.ZERO, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(clockStep)
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("$what not met in $seconds s")
        Thread.sleep(20)
    }
}

/** The message of the latest dialog shown. */
fun latestDialogMessage(): String =
    ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

/** Presses OK on the latest dialog shown and idles the main looper. */
fun pressOkOnLatestDialog() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idleMainLooper()
}
