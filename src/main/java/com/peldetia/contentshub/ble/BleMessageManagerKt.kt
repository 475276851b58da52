@file:JvmName("BleMessageManagerKt")

package com.peldetia.contentshub.ble

/**
 * Values must equal GAMEPAD_KEY_MAP keys, or buildSetCustomButton1 turns them into UNDEF.
 */
val ButtonMap = mapOf(
    "BUTTON_A" to "A",
    "BUTTON_B" to "B",
    "BUTTON_C" to "C",
    "BUTTON_X" to "X",
    "BUTTON_Y" to "Y",
    "BUTTON_Z" to "Z",
    "BUTTON_L1" to "L",
    "BUTTON_L2" to "L2",
    "BUTTON_R1" to "R",
    "BUTTON_R2" to "R2",
    "BUTTON_SELECT" to "SE",
    "BUTTON_START" to "ST",
    "BUTTON_MODE" to "M",
    "BUTTON_THUMB_R" to "T",
    "HAT_UP" to "1",
    "HAT_LEFT" to "2",
    "HAT_RIGHT" to "3",
    "HAT_DOWN" to "4",
    "RIGHT_ANL_UP" to "5",
    "RIGHT_ANL_LEFT" to "6",
    "RIGHT_ANL_RIGHT" to "7",
    "RIGHT_ANL_DOWN" to "8"
)

/**
 * Values must equal PEDAL_KEY keys. Only this map has BUTTON_THUMB_L and the left-analog names, as
 * GAMEPAD_KEY_MAP has no such keys.
 */
val PedalMap = mapOf(
    "BUTTON_A" to "KC_A",
    "BUTTON_B" to "KC_B",
    "BUTTON_C" to "KC_C",
    "BUTTON_X" to "KC_X",
    "BUTTON_Y" to "KC_Y",
    "BUTTON_Z" to "KC_Z",
    "BUTTON_L1" to "KC_L1",
    "BUTTON_L2" to "KC_L2",
    "BUTTON_R1" to "KC_R1",
    "BUTTON_R2" to "KC_R2",
    "BUTTON_SELECT" to "KC_SEL",
    "BUTTON_START" to "KC_START",
    "BUTTON_MODE" to "KC_MODE",
    "BUTTON_THUMB_R" to "KC_THR",
    "BUTTON_THUMB_L" to "KC_THL",
    "HAT_UP" to "H_UP",
    "HAT_LEFT" to "H_LEFT",
    "HAT_RIGHT" to "H_RIGHT",
    "HAT_DOWN" to "H_DOWN",
    "RIGHT_ANL_UP" to "R_UP",
    "RIGHT_ANL_LEFT" to "R_LEFT",
    "RIGHT_ANL_RIGHT" to "R_RIGHT",
    "RIGHT_ANL_DOWN" to "R_DOWN",
    "LEFT_ANL_UP" to "L_UP",
    "LEFT_ANL_RIGHT" to "L_RIGHT",
    "LEFT_ANL_DOWN" to "L_DOWN",
    "LEFT_ANL_LEFT" to "L_LEFT"
)

/**
 * A null or unknown name gives "0", the key of GAMEPAD_KEY_MAP.UNDEF.
 */
fun String?.getButtonName(): String =  ButtonMap[this] ?: "0"
/**
 * A null or unknown name gives "UNDEF", the key of PEDAL_KEY.PKEY_UNDEF.
 */
fun getPedalKeyName(key: String?): String =  PedalMap[key] ?: "UNDEF"
