/*
 * Checks BleMessageManager's text packets, written as NAME,count:fields; in both directions.
 * Parsing runs parseHeader first, then getDataField, then a typed parser such as parseWorkoutInfo
 * or parsePedalKey. Every malformed input tried here comes back as null from the stage that checks
 * it.
 */
package com.peldetia.contentshub.ble

import com.peldetia.contentshub.ble.BleMessageManager.CMD
import com.peldetia.contentshub.ble.BleMessageManager.HEADER
import com.peldetia.contentshub.ble.BleMessageManager.PEDAL_KEY

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class BleMessageManagerTest {
    private val m = BleMessageManager()

    @Test
    fun buildsTheTextPackets() {
        assertEquals("VER,0:;", m.buildGetVersionPacket())
        // The colons of the peer address become commas, giving six fields and so the count 6.
        assertEquals("PM_S,6:AA,BB,CC,DD,EE,FF;", m.buildSetPeerPacket("AA:BB:CC:DD:EE:FF"))
        assertEquals("PK_S,1:UNDEF;", m.buildSetPedalKey(PEDAL_KEY.PKEY_UNDEF))
        // The float 1.5 goes out as 15, ten times its value; in the TURBO case below, 1.0 likewise
        // becomes 10.
        assertEquals("CTRL,4:KEY,KC_A,50,15;", m.buildSetPedalControl("KEY", PEDAL_KEY.PKEY_KC_A, 50, 1.5f))
        // An unknown control type is sent as UNDEF, an unknown button as "0"; anything but ten buttons builds nothing.
        assertEquals("CTRL,4:UNDEF,H_UP,3,10;", m.buildSetPedalControl("TURBO", PEDAL_KEY.PKEY_H_UP, 3, 1.0f))
        // The unknown NOPE in third place becomes 0, while the other nine names pass through in
        // order.
        assertEquals("BTN_SET,10:A,B,0,X,Y,Z,L,L2,R,R2;",
            m.buildSetCustomButton(arrayOf("A", "B", "NOPE", "X", "Y", "Z", "L", "L2", "R", "R2")))
        assertNull(m.buildSetCustomButton(arrayOf("A", "B")))
        assertNull(m.buildSetCustomButton(null))
    }

    @Test
    fun parsesGoodPacketsAndRejectsBadHeadersFieldCountsAndMissingEndMarks() {
        val workout = "WORKOUT,4:12,8,3,40;"
        val header = m.parseHeader(workout)!!
        assertEquals(CMD.WORKOUT_INFO, header.cmd)
        assertEquals(4, header.len)
        // One parsed header feeds both getDataField and parseWorkoutInfo, so the field count of 4
        // is checked at both stages.
        val info = m.parseWorkoutInfo(header, m.getDataField(workout, header)!!)!!
        assertEquals(listOf(12, 8, 3, 40), listOf(info.currentRPM, info.averageRPM, info.torqueLevel, info.torqueVal))
        assertEquals("1.0.0", m.getDataField("VER,1:1.0.0;", m.parseHeader("VER,1:1.0.0;")!!))

        // Bad headers: no count, a second ':', an extra ',' before ':', an unknown command.
        assertNull(m.parseHeader("WORKOUT:12,8,3,40;"))
        assertNull(m.parseHeader("VER,1:1:0;"))
        assertNull(m.parseHeader("VER,1,2:1;"))
        assertNull(m.parseHeader("HELLO,1:1;"))

        // Wrong field counts.
        assertNull(m.getDataField("WORKOUT,3:12,8,3,40;", HEADER(CMD.WORKOUT_INFO, 3)))
        // Header and data agree on three fields, but workout info needs four values, so parsing
        // still gives null.
        assertNull(m.parseWorkoutInfo(HEADER(CMD.WORKOUT_INFO, 3), "12,8,3"))
        assertNull(m.parseWorkoutInfo(HEADER(CMD.WORKOUT_INFO, 4), "12,8,3"))
        // A pedal key takes exactly one field, so a header count of 2 is rejected even though the
        // data is a valid key name.
        assertNull(m.parsePedalKey(HEADER(CMD.PKEY_GET, 2), "KC_A"))
        assertEquals(PEDAL_KEY.PKEY_KC_A, m.parsePedalKey(HEADER(CMD.PKEY_GET, 1), "KC_A"))
        // The count and shape are right, but KC_NOPE is not a known key name.
        assertNull(m.parsePedalKey(HEADER(CMD.PKEY_GET, 1), "KC_NOPE"))

        // Missing end mark.
        assertNull(m.getDataField("VER,1:1.0.0", HEADER(CMD.VERSION, 1)))
    }
}
