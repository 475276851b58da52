package com.peldetia.contentshub.ble

import android.util.Log

/**
 * Builds and parses ASCII text packets of the form "CMD,count:field,field;". The count is the
 * number of comma-separated data fields, not a byte length.
 */
class BleMessageManager {
    private val TAG = "BleMessageManager"
    val MSG_END = ';'

    val DATA_DELIMITER = ','
    val HEADER_DELIMITER = ':'

    /**
     * These strings go on the wire as they are, and parseHeader matches replies against them
     * exactly.
     */
    enum class CMD(val cmd: String) {
        VERSION ( "VER" ),                  //Get Version
        PEER_SET ( "PM_S" ),                //Set Peer MAC
        PEER_CONN ( "PM_CONN" ),            //Get Peer connection
        PEER_GET ( "PM_G" ),                //Get Peer MAC
        SYS_OFF ( "SOFF" ),                 //Put MCU into SOFF
        WHO_RU ( "WRU" ),                   //Get unique ID
        WORKOUT_INFO ( "WORKOUT" ),         //Get Workout Info
        CALI_GET ( "CALI_G" ),              //Get calibration data
        CALI_SET ( "CALI_S" ),              //Set calibration data
        PKEY_GET ( "PK_G" ),                //Get pedal key
        PKEY_SET ( "PK_S" ),                //Set pedal key
        CUSTOM_BUTTON( "BTN_SET" ),            //Set custom bluetooth button
        PEDAL_CONTROL( "CTRL" )
    }

    enum class PEDAL_KEY( val key: String ) {
        PKEY_UNDEF("UNDEF"),            //Undefined pedal key
        PKEY_LJ_UP("L_UP"),             //Left joystick move up
        PKEY_LJ_DOWN("L_DOWN"),         //Left joystick move down
        PKEY_LJ_RIGHT("L_RIGHT"),       //Left joystick move right
        PKEY_LJ_LEFT("L_LEFT"),         //Left joystick move left
        PKEY_RJ_UP("R_UP"),             //Right joystick move up
        PKEY_RJ_DOWN("R_DOWN"),         //Right joystick move down
        PKEY_RJ_RIGHT("R_RIGHT"),       //Right joystick move right
        PKEY_RJ_LEFT("R_LEFT"),         //Right joystick move left
        PKEY_H_UP("H_UP"),              //Hat up
        PKEY_H_DOWN("H_DOWN"),          //Hat down
        PKEY_H_RIGHT("H_RIGHT"),        //Hat right
        PKEY_H_LEFT("H_LEFT"),          //Hat left
        PKEY_KC_A("KC_A"),              //Key 'A'
        PKEY_KC_B("KC_B"),              //Key 'B'
        PKEY_KC_C("KC_C"),              //Key 'C'
        PKEY_KC_X("KC_X"),              //Key 'X'
        PKEY_KC_Y("KC_Y"),              //Key 'Y'
        PKEY_KC_Z("KC_Z"),              //Key 'Z'
        PKEY_KC_R1("KC_R1"),            //Key right bumper
        PKEY_KC_R2("KC_R2"),            //Key right trigger
        PKEY_KC_L1("KC_L1"),            //Key left bumper
        PKEY_KC_L2("KC_L2"),            //Key left trigger
        PKEY_KC_SEL("KC_SEL"),          //Key select
        PKEY_KC_START("KC_START"),      //Key start
        PKEY_KC_MODE("KC_MODE"),        //Key mode
        PKEY_KC_THL("KC_THL"),          //Key left thumb
        PKEY_KC_THR("KC_THR")           //Key right thumb
    }

    enum class CTRL_TYPE( val key: String ) {
        CTRL_UNDEF("UNDEF"),
        CTRL_KEY("KEY"),
        CTRL_SWITCH("SW")
    }

    /**
     * The key strings are the values sent in BTN_SET. UNDEF ("0") is what getButtonName returns
     * for an unknown name.
     */
    enum class GAMEPAD_KEY_MAP( val key: String ) {
        UNDEF("0"),
        GKEY_A("A"),                //Gamepad key 'A'
        GKEY_B("B"),                //Gamepad key 'B'
        GKEY_C("C"),                //Gamepad key 'C'
        GKEY_X("X"),                //Gamepad key 'X'
        GKEY_Y("Y"),                //Gamepad key 'Y'
        GKEY_Z("Z"),                //Gamepad key 'Z'
        GKEY_L1("L"),               //Gamepad key left bumper
        GKEY_L2("L2"),              //Gamepad key left trigger
        GKEY_R1("R"),               //Gamepad key right bumper
        GKEY_R2("R2"),              //Gamepad key right trigger
        GKEY_SELECT("SE"),          //Gamepad key select
        GKEY_START("ST"),           //Gamepad key start
        GKEY_MODE("M"),             //Gamepad key mode
        GKEY_THUMB_R("T"),          //Gamepad key right thumb
        GKEY_HAT_UP("1"),           //Gamepad key hat up
        GKEY_HAT_LEFT("2"),         //Gamepad key hat left
        GKEY_HAT_RIGHT("3"),        //Gamepad key hat right
        GKEY_HAT_DOWN("4"),         //Gamepad key hat down
        GKEY_RJ_UP("5"),            //Gamepad key right joystick up
        GKEY_RJ_LEFT("6"),          //Gamepad key right joystick left
        GKEY_RJ_RIGHT("7"),         //Gamepad key right joystick right
        GKEY_RJ_DOWN("8")           //Gamepad key right joystick down
    }

    /**
     * With no data the terminator is added here, e.g. VERSION gives "VER,0:;". With len > 0 the
     * header stays open ("PM_S,6:") and the caller must append the fields and MSG_END.
     */
    fun buildHeader(cmd: CMD, len: Int = 0): String {
        /* Create the header */
        val header = cmd.cmd + DATA_DELIMITER.toString() + len + HEADER_DELIMITER.toString()

        return if (len == 0) {
            header + MSG_END.toString()
        } else {
            header
        }
    }

    fun buildGetVersionPacket(): String {
        return buildHeader(CMD.VERSION)
    }

    fun buildSetPeerPacket(mac: String): String {
        /*
         * Item count: 6 MAC address fields
         * MSG_END - 1 byte
         */
        val itemCount = 6
        // Colons in the MAC must become commas because ':' separates header from data, and
        // parseHeader rejects a second ':'. "AA:BB:CC:DD:EE:FF" gives "PM_S,6:AA,BB,CC,DD,EE,FF;".
        return buildHeader(CMD.PEER_SET, itemCount) +
                mac.replace(':', DATA_DELIMITER) + MSG_END.toString()
    }

    fun buildGetPeerPacket(): String {
        return buildHeader(CMD.PEER_GET)
    }

    fun buildGetPeerConnection(): String {
        return buildHeader(CMD.PEER_CONN)
    }

    fun buildGetWorkoutInfo(): String {
        return buildHeader(CMD.WORKOUT_INFO)
    }

    fun buildSetPedalKey(pkey: PEDAL_KEY): String {
        val itemCount = 1
        return buildHeader(CMD.PKEY_SET, itemCount) +
                pkey.key + MSG_END.toString()
    }

    fun buildGetPedalKey(): String {
        return buildHeader(CMD.PKEY_GET)
    }

    /**
     * len is the declared field count, not a byte count.
     */
    class HEADER(val cmd: CMD, val len: Int)
    class WorkoutInfo(val currentRPM: Int, val averageRPM: Int, val torqueLevel: Int, val torqueVal: Int = 0) {
    }

    /**
     * Returns null unless exactly 10 entries are given, since the header always declares 10
     * fields.
     */
    fun buildSetCustomButton(btnList: Array<GAMEPAD_KEY_MAP>): String? {
        /*
         * BTN_SET header
         * Item Count: 10
         * Key Button Map: 10 entries
         * MSG_END: 1 byte
         */
        if (btnList.size != 10) {
            return null
        }

        var data = ""
        var i = 0
        val len = btnList.size
        while (i < len) {
            data += btnList[i].key + DATA_DELIMITER
            Log.d(TAG, "data = $data")
            i++
        }
        // Drops the trailing comma, so 10 keys give 9 commas before MSG_END.
        data = data.dropLast(1)
        Log.d(TAG, "data last = $data")

        val itemCount = 10
        return buildHeader(CMD.CUSTOM_BUTTON, itemCount) + data + MSG_END.toString()
    }

    /**
     * A null array gives null. Names not found become UNDEF so the field count is kept, and a size
     * other than 10 still gives null.
     */
    fun buildSetCustomButton(btnList: Array<String>?) : String? {
        var buttonList: MutableList<GAMEPAD_KEY_MAP> = mutableListOf()

        if (btnList != null) {
            for (b in btnList) {
                val key = GAMEPAD_KEY_MAP.values().find { it.key == b } ?: GAMEPAD_KEY_MAP.UNDEF
                buttonList.add(key)
            }
            return buildSetCustomButton(buttonList.toTypedArray())
        }
        return null
    }

    fun buildSetPedalControl(type: CTRL_TYPE, pedalKey: PEDAL_KEY, strThreshold: String, multiplier : Float ) : String {
        /*
        * CTRL header
        * Item Count: 4 (type, pedal key, threshold, multiplier x10)
        */
        val itemCount = 4
        // The multiplier is sent as an integer ×10, truncated toward zero. 1.5 gives "15" and 1.25
        // gives "12", so "CTRL,4:KEY,KC_A,50,15;".
        val mul = (multiplier * 10).toInt().toString()
        var data = type.key + DATA_DELIMITER + pedalKey.key + DATA_DELIMITER + strThreshold + DATA_DELIMITER + mul
        return buildHeader(CMD.PEDAL_CONTROL, itemCount) + data + MSG_END.toString()
    }

    fun buildSetPedalControl(type: String, pedalKey: PEDAL_KEY, threshold: Int, multiplier: Float) : String {
        // An unrecognised type string is sent as "UNDEF" rather than rejected.
        val ctype = CTRL_TYPE.values().find { it -> it.key == type } ?: CTRL_TYPE.CTRL_UNDEF
        return buildSetPedalControl(ctype, pedalKey, threshold.toString(), multiplier)
    }

    /**
     * Needs exactly one ':' and one ',' before it, otherwise null. An unknown command gives null.
     * A non-numeric count throws NumberFormatException.
     */
    fun parseHeader(message: String): HEADER? {
        val parts = message.split(HEADER_DELIMITER)
        if (parts.size != 2) {
            return null
        }
        val headerFields = parts[0].split(DATA_DELIMITER)
        if (headerFields.size != 2) {
            return null
        }
        val searchCMD = CMD.values().find { it -> it.cmd == headerFields[0] }
        return if (searchCMD != null) {
            HEADER(searchCMD, headerFields[1].toInt())
        } else null
    }

    /**
     * Assumes message already passed parseHeader, so a data part exists. An empty data part makes
     * last() throw.
     */
    fun getDataField(message: String, header: HEADER): String? {
        val data = message.split(HEADER_DELIMITER)[1]
        val end = data.last()

        if (end != MSG_END) {
            Log.d(TAG, "missing end sync")
            return null
        }

        // The last field still carries ';' here. "12,8,3,40;" counts as 4 fields.
        if (data.split(DATA_DELIMITER).size != header.len) {
            return null
        }
        return data.replace(";", "")
    }

    /**
     * Fields in order: current RPM, average RPM, torque level, torque value. Any non-numeric field
     * throws NumberFormatException.
     */
    fun parseWorkoutInfo(header: HEADER, data: String): WorkoutInfo? {
        if (header.len != 4) {
            return null
        }

        val fields = data.split(DATA_DELIMITER)
        if (fields.size != header.len) {
            return null
        }

        return WorkoutInfo(fields[0].toInt(), fields[1].toInt(), fields[2].toInt(), fields[3].toInt())
    }

    fun parsePedalKey(header: HEADER, data: String): PEDAL_KEY? {
        if (header.len != 1) {
            return null
        }
        // An unknown key string gives null, not PKEY_UNDEF.
        return PEDAL_KEY.values().find { it.key == data }
    }

}

/**
 * Values must equal GAMEPAD_KEY_MAP keys, or buildSetCustomButton(Array<String>?) turns them into UNDEF.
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
