/*
 * Collects two stateless helpers: one scales a dip value by the screen density, and the other
 * turns a button name string into a BleMessageManager.PEDAL_KEY through a fixed lookup table. The
 * table is built once, when the object is first used, and is only read after that. Lookups
 * therefore need no setup or call order beyond passing a name. A name that is not in the table
 * gives null rather than throwing.
 */
package com.peldetia.contentshub.ui.utils

import android.content.Context
import com.peldetia.contentshub.ble.BleMessageManager

object CardioUtils {

    val TAG = "cardio::sam"

    /**
     * Multiplies by displayMetrics.density and adds 0.5 but does not truncate, so the Float keeps
     * its fraction; with density 1.5 and 11 dips it returns 16.5 + 0.5 = 17.0, and a caller's
     * toInt() then yields 17, which is 16.5 rounded to the nearest pixel.
     */
    fun convertDipToPixels(context: Context, dips: Float): Float {
        return dips * context.resources.displayMetrics.density + 0.5f
    }

    /**
     * Each PEDAL_KEY can be reached under several spellings. Directional and H keys each have a
     * bare name and a BUTTON_ name, and each KC key has four, so BUTTON_KC_A, BUTTON_A, KC_A and A
     * all give PKEY_KC_A. Every string key is distinct, so mapOf keeps all entries; if a key
     * string were repeated, only its last value would remain.
     */
    private val pedalKeyMap = mapOf(
        "BUTTON_UP" to BleMessageManager.PEDAL_KEY.PKEY_LJ_UP,
        "UP" to BleMessageManager.PEDAL_KEY.PKEY_LJ_UP,

        "BUTTON_DOWN" to BleMessageManager.PEDAL_KEY.PKEY_LJ_DOWN,
        "DOWN" to BleMessageManager.PEDAL_KEY.PKEY_LJ_DOWN,

        "BUTTON_RIGHT" to BleMessageManager.PEDAL_KEY.PKEY_LJ_RIGHT,
        "RIGHT" to BleMessageManager.PEDAL_KEY.PKEY_LJ_RIGHT,

        "BUTTON_LEFT" to BleMessageManager.PEDAL_KEY.PKEY_LJ_LEFT,
        "LEFT" to BleMessageManager.PEDAL_KEY.PKEY_LJ_LEFT,

        "BUTTON_H_UP" to BleMessageManager.PEDAL_KEY.PKEY_H_UP,
        "H_UP" to BleMessageManager.PEDAL_KEY.PKEY_H_UP,

        "BUTTON_H_DOWN" to BleMessageManager.PEDAL_KEY.PKEY_H_DOWN,
        "H_DOWN" to BleMessageManager.PEDAL_KEY.PKEY_H_DOWN,

        "BUTTON_H_RIGHT" to BleMessageManager.PEDAL_KEY.PKEY_H_RIGHT,
        "H_RIGHT" to BleMessageManager.PEDAL_KEY.PKEY_H_RIGHT,

        "BUTTON_H_LEFT" to BleMessageManager.PEDAL_KEY.PKEY_H_LEFT,
        "H_LEFT" to BleMessageManager.PEDAL_KEY.PKEY_H_LEFT,

        "BUTTON_KC_A" to BleMessageManager.PEDAL_KEY.PKEY_KC_A,
        "BUTTON_A" to BleMessageManager.PEDAL_KEY.PKEY_KC_A,
        "KC_A" to BleMessageManager.PEDAL_KEY.PKEY_KC_A,
        "A" to BleMessageManager.PEDAL_KEY.PKEY_KC_A,

        "BUTTON_KC_B" to BleMessageManager.PEDAL_KEY.PKEY_KC_B,
        "BUTTON_B" to BleMessageManager.PEDAL_KEY.PKEY_KC_B,
        "KC_B" to BleMessageManager.PEDAL_KEY.PKEY_KC_B,
        "B" to BleMessageManager.PEDAL_KEY.PKEY_KC_B,

        "BUTTON_KC_C" to BleMessageManager.PEDAL_KEY.PKEY_KC_C,
        "BUTTON_C" to BleMessageManager.PEDAL_KEY.PKEY_KC_C,
        "KC_C" to BleMessageManager.PEDAL_KEY.PKEY_KC_C,
        "C" to BleMessageManager.PEDAL_KEY.PKEY_KC_C,

        "BUTTON_KC_X" to BleMessageManager.PEDAL_KEY.PKEY_KC_X,
        "BUTTON_X" to BleMessageManager.PEDAL_KEY.PKEY_KC_X,
        "KC_X" to BleMessageManager.PEDAL_KEY.PKEY_KC_X,
        "X" to BleMessageManager.PEDAL_KEY.PKEY_KC_X,

        "BUTTON_KC_Y" to BleMessageManager.PEDAL_KEY.PKEY_KC_Y,
        "BUTTON_Y" to BleMessageManager.PEDAL_KEY.PKEY_KC_Y,
        "KC_Y" to BleMessageManager.PEDAL_KEY.PKEY_KC_Y,
        "Y" to BleMessageManager.PEDAL_KEY.PKEY_KC_Y,

        "BUTTON_KC_Z" to BleMessageManager.PEDAL_KEY.PKEY_KC_Z,
        "BUTTON_Z" to BleMessageManager.PEDAL_KEY.PKEY_KC_Z,
        "KC_Z" to BleMessageManager.PEDAL_KEY.PKEY_KC_Z,
        "Z" to BleMessageManager.PEDAL_KEY.PKEY_KC_Z,

        "BUTTON_KC_R1" to BleMessageManager.PEDAL_KEY.PKEY_KC_R1,
        "BUTTON_R1" to BleMessageManager.PEDAL_KEY.PKEY_KC_R1,
        "KC_R1" to BleMessageManager.PEDAL_KEY.PKEY_KC_R1,
        "R1" to BleMessageManager.PEDAL_KEY.PKEY_KC_R1,

        "BUTTON_KC_R2" to BleMessageManager.PEDAL_KEY.PKEY_KC_R2,
        "BUTTON_R2" to BleMessageManager.PEDAL_KEY.PKEY_KC_R2,
        "KC_R2" to BleMessageManager.PEDAL_KEY.PKEY_KC_R2,
        "R2" to BleMessageManager.PEDAL_KEY.PKEY_KC_R2,

        "BUTTON_KC_L1" to BleMessageManager.PEDAL_KEY.PKEY_KC_L1,
        "BUTTON_L1" to BleMessageManager.PEDAL_KEY.PKEY_KC_L1,
        "KC_L1" to BleMessageManager.PEDAL_KEY.PKEY_KC_L1,
        "L1" to BleMessageManager.PEDAL_KEY.PKEY_KC_L1,

        "BUTTON_KC_L2" to BleMessageManager.PEDAL_KEY.PKEY_KC_L2,
        "BUTTON_L2" to BleMessageManager.PEDAL_KEY.PKEY_KC_L2,
        "KC_L2" to BleMessageManager.PEDAL_KEY.PKEY_KC_L2,
        "L2" to BleMessageManager.PEDAL_KEY.PKEY_KC_L2,

        "BUTTON_KC_SEL" to BleMessageManager.PEDAL_KEY.PKEY_KC_SEL,
        "BUTTON_SEL" to BleMessageManager.PEDAL_KEY.PKEY_KC_SEL,
        "KC_SEL" to BleMessageManager.PEDAL_KEY.PKEY_KC_SEL,
        "SEL" to BleMessageManager.PEDAL_KEY.PKEY_KC_SEL,

        "BUTTON_KC_START" to BleMessageManager.PEDAL_KEY.PKEY_KC_START,
        "BUTTON_START" to BleMessageManager.PEDAL_KEY.PKEY_KC_START,
        "KC_START" to BleMessageManager.PEDAL_KEY.PKEY_KC_START,
        "START" to BleMessageManager.PEDAL_KEY.PKEY_KC_START,

        "BUTTON_KC_MODE" to BleMessageManager.PEDAL_KEY.PKEY_KC_MODE,
        "BUTTON_MODE" to BleMessageManager.PEDAL_KEY.PKEY_KC_MODE,
        "KC_MODE" to BleMessageManager.PEDAL_KEY.PKEY_KC_MODE,
        "MODE" to BleMessageManager.PEDAL_KEY.PKEY_KC_MODE,

        "BUTTON_KC_THL" to BleMessageManager.PEDAL_KEY.PKEY_KC_THL,
        "BUTTON_THL" to BleMessageManager.PEDAL_KEY.PKEY_KC_THL,
        "KC_THL" to BleMessageManager.PEDAL_KEY.PKEY_KC_THL,
        "THL" to BleMessageManager.PEDAL_KEY.PKEY_KC_THL,

        "BUTTON_KC_THR" to BleMessageManager.PEDAL_KEY.PKEY_KC_THR,
        "BUTTON_THR" to BleMessageManager.PEDAL_KEY.PKEY_KC_THR,
        "KC_THR" to BleMessageManager.PEDAL_KEY.PKEY_KC_THR,
        "THR" to BleMessageManager.PEDAL_KEY.PKEY_KC_THR

    )

    /**
     * Looks up the exact string, so matching is case sensitive and spaces count: "X" gives
     * PKEY_KC_X, but "x" or " X" give null.
     */
    fun getPedalKey(keyStr: String): BleMessageManager.PEDAL_KEY? {
        return pedalKeyMap[keyStr]
    }
}
