package com.peldetia.contentshub.ui.search

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.standby.StandbyActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import stubs.host.CardioHost
import stubs.server.ContentServer

import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class SearchFragmentTest {

    @After
    fun stopServer() = ContentServer.stop()

    @Test
    fun searchListsAllAppsThenTheMatchesThenAllAgainAndCloses() {
        val activity = loginToHome()
        activity.findViewById<android.view.View>(R.id.iv_icon_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.list_apps_query)
        waitFor { names(list).size == 6 }
        assertEquals("Highway Racer", names(list)[0])

        val searchView = activity.findViewById<SearchView>(R.id.sv_apps_searchview)
        searchView.setQuery("RALLY", true)
        waitFor { names(list) == listOf("Mountain Rally") }

        searchView.setQuery("zzz", true)
        waitFor { names(list).isEmpty() }

        searchView.setQuery("", false)
        waitFor { names(list).size == 6 }

        activity.findViewById<android.view.View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT"))
    }

    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1280, 720)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_card_app_name).text.toString() }
    }

    /** Opens the standby screen and logs rider01 in as the phone would, until home shows. */
    private fun loginToHome(): StandbyActivity {
        val server = CardioHost.useServer(18765)
        CardioHost.grantAndBind()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(StandbyActivity::class.java, intent).setup().get()
        waitFor { phoneLogin(server) == 200 }
        waitFor { activity.supportFragmentManager.findFragmentByTag("HOME_FRAGMENT")?.isResumed == true }
        return activity
    }

    private fun phoneLogin(server: String): Int {
        val c = URL(server + "phone/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("{\"userId\":\"rider01\"}".toByteArray()) }
        return c.responseCode.also { c.disconnect() }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in 10 s")
            Thread.sleep(20)
        }
    }
}
