/*
 * Logs in and opens app search. It checks that the list shows all six apps, narrows to a
 * case-insensitive match, empties for a query with no match and returns to six once the query is
 * cleared. Finally it checks that close removes the search fragment.
 */
package com.peldetia.contentshub.ui.search

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import com.peldetia.contentshub.R
import com.peldetia.contentshub.idleMainLooper
import com.peldetia.contentshub.launchStandby
import com.peldetia.contentshub.loginToHome
import com.peldetia.contentshub.useServerAndGrantAndBind
import com.peldetia.contentshub.waitFor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class SearchFragmentTest {

    @After
    fun stopServer() = ContentServer.stop()

    @Test
    fun searchListsAllAppsThenTheMatchesThenAllAgainAndCloses() {
        useServerAndGrantAndBind()
        val activity = launchStandby()
        loginToHome(activity)
        activity.findViewById<android.view.View>(R.id.iv_icon_search).performClick()
        idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.list_apps_query)
        waitFor { names(list).size == 6 }
        assertEquals("Highway Racer", names(list)[0])

        val searchView = activity.findViewById<SearchView>(R.id.sv_apps_searchview)
        searchView.setQuery("RALLY", true)
        // Upper-case RALLY still finds Mountain Rally.
        waitFor { names(list) == listOf("Mountain Rally") }

        searchView.setQuery("zzz", true)
        waitFor { names(list).isEmpty() }

        // Submit is false here: clearing the text alone restores the full list.
        searchView.setQuery("", false)
        waitFor { names(list).size == 6 }

        activity.findViewById<android.view.View>(R.id.btn_close).performClick()
        idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT"))
    }

    private fun names(list: RecyclerView): List<String> {
        // Laying out within 1280x720 binds the rows; childCount counts only the rows that fit in
        // that box.
        list.measure(0, 0)
        list.layout(0, 0, 1280, 720)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_card_app_name).text.toString() }
    }
}
