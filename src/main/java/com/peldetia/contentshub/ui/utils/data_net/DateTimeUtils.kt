/*
 * Produces yyyy-MM-dd strings for today and for one, seven and thirty days earlier, and an
 * hours:minutes:seconds string from a duration in milliseconds. Each date method builds a new
 * Calendar for the current moment in the device's default time zone. It then shifts that Calendar
 * by whole calendar days and formats it with a new SimpleDateFormat, so calls share no state.
 */
package com.peldetia.contentshub.ui.utils.data_net

import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.util.Log
import java.util.concurrent.TimeUnit

object DateTimeUtils {

    val showDebugMsg = false

    fun getTodayYyyyMMddStr(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val targetCal = Calendar.getInstance()
        val offsetDays = 0
        targetCal.add(Calendar.DATE, offsetDays)
        val todayDateStr = dateFormat.format(targetCal.time)
        if (showDebugMsg) Log.w("riley", "[Today] date : " + todayDateStr)
        return todayDateStr
    }

    fun getYesterdayYyyyMMddStr(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val targetCal = Calendar.getInstance()
        val offsetDays = -1
        targetCal.add(Calendar.DATE, offsetDays)
        val resultDate = targetCal.time
        if (showDebugMsg) Log.w("riley", "[1 DayBefore] date : " + dateFormat.format(resultDate))
        return dateFormat.format(resultDate)
    }

    fun getWeekBeforeStr(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val targetCal = Calendar.getInstance()
        // Seven calendar days, so a daylight-saving change in between does not move the date.
        val offsetDays = -7
        targetCal.add(Calendar.DATE, offsetDays)
        val targetDate = targetCal.time
        val targetStr = dateFormat.format(targetDate)
        if (showDebugMsg) Log.w("riley", "@@@@@[A Week_Before] date : " + targetStr)
        return targetStr
    }

    fun getMonthBeforeStr(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val targetCal = Calendar.getInstance()
        // Goes back thirty days, not one calendar month, so the gap does not depend on how long
        // the months are.
        val offsetDays = -30
        targetCal.add(Calendar.DATE, offsetDays)
        val targetDate = targetCal.time
        val targetStr = dateFormat.format(targetDate)
        if (showDebugMsg) Log.w("riley", "[A Month_Before] date : " + targetStr)
        return targetStr
    }


    /**
     * Truncates the Double to whole milliseconds and does not wrap the hours. For 3,725,000 ms the
     * parts are 1 h, 62 min % 60 = 2 and 3725 s % 60 = 5, giving "01:02:05"; 90,000,000 ms gives
     * "25:00:00".
     */
    fun getHHMMSSFromDuration(time: Double): String {
        val millis = time.toLong()
        val hh = TimeUnit.MILLISECONDS.toHours(millis)
        val mm = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val ss = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d:%02d", hh, mm, ss)
    }
}
