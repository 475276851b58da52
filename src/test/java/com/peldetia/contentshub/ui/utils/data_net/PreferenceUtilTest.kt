/*
 * Checks, on Robolectric's application context, that PreferenceUtil.remove clears both a stored
 * string and a stored int, so later reads give the caller's defaults ("none" and -1) instead of
 * "Mina" and 3.
 */
package com.peldetia.contentshub.ui.utils.data_net

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class PreferenceUtilTest {

    @Test
    fun removeDeletesAStoredStringAndAStoredInt() {
        val prefs = PreferenceUtil(RuntimeEnvironment.getApplication())
        prefs.putString("nickname", "Mina")
        prefs.putInt("level", 3)
        prefs.remove("nickname")
        prefs.remove("level")
        assertEquals("none", prefs.getString("nickname", "none"))
        assertEquals(-1, prefs.getInt("level", -1))
    }
}
