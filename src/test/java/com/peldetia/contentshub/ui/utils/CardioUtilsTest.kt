/*
 * Checks how the app turns key names from settings into the devices' key codes.
 * CardioUtils.getPedalKey must accept each listed spelling of a PEDAL_KEY value and reject
 * everything else. ButtonMap and PedalMap must agree with getButtonName and getPedalKeyName and
 * point only at defined gamepad and pedal keys. Names the maps do not list fall back to "0" and
 * "UNDEF".
 */
package com.peldetia.contentshub.ui.utils

import com.peldetia.contentshub.ble.BleMessageManager.GAMEPAD_KEY_MAP
import com.peldetia.contentshub.ble.BleMessageManager.PEDAL_KEY
import com.peldetia.contentshub.ble.ButtonMap
import com.peldetia.contentshub.ble.PedalMap
import com.peldetia.contentshub.ble.getButtonName
import com.peldetia.contentshub.ble.getPedalKeyName

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class CardioUtilsTest {

    @Test
    fun pedalKeyAcceptsEachSpellingOfItsKeyAndNothingElse() {
        // Each "KC_" key takes four spellings; for "KC_R2" these are "KC_R2", "BUTTON_KC_R2", "R2"
        // and "BUTTON_R2". The spelling is the assertion message, so a failure shows which one
        // missed.
        for (key in PEDAL_KEY.values().filter { it.key.startsWith("KC_") }) {
            val bare = key.key.removePrefix("KC_")
            for (name in listOf(key.key, "BUTTON_${key.key}", bare, "BUTTON_$bare")) {
                assertEquals(name, key, CardioUtils.getPedalKey(name))
            }
        }
        // Hat keys take their full value, alone or after "BUTTON_"; no shortened form is checked
        // for them.
        for (key in PEDAL_KEY.values().filter { it.key.startsWith("H_") }) {
            assertEquals(key, CardioUtils.getPedalKey(key.key))
            assertEquals(key, CardioUtils.getPedalKey("BUTTON_${key.key}"))
        }
        // Joystick directions are reached by the plain direction word, which is not the key's own
        // value.
        val joystick = mapOf("UP" to PEDAL_KEY.PKEY_LJ_UP, "DOWN" to PEDAL_KEY.PKEY_LJ_DOWN,
            "RIGHT" to PEDAL_KEY.PKEY_LJ_RIGHT, "LEFT" to PEDAL_KEY.PKEY_LJ_LEFT)
        for ((name, key) in joystick) {
            assertEquals(key, CardioUtils.getPedalKey(name))
            assertEquals(key, CardioUtils.getPedalKey("BUTTON_$name"))
        }
        // Matching is exact and case-sensitive: lower case, a leading or trailing space, the empty
        // string, "UNDEF" and a prefix with nothing after it all give null.
        for (name in listOf("a", " A", "A ", "kc_a", "", "UNDEF", "BUTTON_KC_")) {
            assertNull(name, CardioUtils.getPedalKey(name))
        }
    }

    @Test
    fun buttonAndPedalMapsGiveTheDevicesKeysWithDefaultsForUnknownNames() {
        val gamepadKeys = GAMEPAD_KEY_MAP.values().map { it.key }
        val pedalKeys = PEDAL_KEY.values().map { it.key }
        for ((name, key) in ButtonMap) {
            assertEquals(key, name.getButtonName())
            assertTrue(name, key in gamepadKeys && key != GAMEPAD_KEY_MAP.UNDEF.key)
        }
        for ((name, key) in PedalMap) {
            assertEquals(key, getPedalKeyName(name))
            assertTrue(name, key in pedalKeys && key != PEDAL_KEY.PKEY_UNDEF.key)
        }
        // A button or hat name the app lists resolves, through both maps, to the pedal key of that name.
        for (name in PedalMap.keys.filter { it.startsWith("BUTTON_") || it.startsWith("HAT_") }) {
            assertEquals(name, getPedalKeyName(name), CardioUtils.getPedalKey(getPedalKeyName(name))?.key)
        }
        assertEquals("KC_R2", getPedalKeyName("BUTTON_R2"))
        assertEquals("R2", "BUTTON_R2".getButtonName())
        assertEquals("1", "HAT_UP".getButtonName())
        // Null, empty, lower-case and unlisted names all get the button default "0".
        for (name in listOf(null, "", "button_a", "BUTTON_THUMB_L", "LEFT_ANL_UP")) {
            assertEquals("$name", "0", name.getButtonName())
        }
        for (name in listOf(null, "", "button_a", "HAT_CENTER")) {
            assertEquals("$name", "UNDEF", getPedalKeyName(name))
        }
    }
}
