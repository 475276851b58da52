package com.peldetia.contentshub.ui.standby

import android.content.Intent
import android.os.Looper
import android.view.View

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        CardioHost.useServer(18765)
        CardioHost.grantAndBind()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(StandbyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        assertEquals(View.VISIBLE, root.findViewById<View>(com.peldetia.contentshub.R.id.iv_qr_code_view).visibility)
        assertNotNull(root.findViewById<View>(com.peldetia.contentshub.R.id.iv_setting))
        assertTrue(activity.isServiceBounded)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
