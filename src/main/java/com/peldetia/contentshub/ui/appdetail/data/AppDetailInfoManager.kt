/*
 * Builds mock detail-image data by pairing each of eight drawable resources with app id 101, and
 * returns them as a new list of AppDetailItemData.
 */
package com.peldetia.contentshub.ui.appdetail.data

import com.peldetia.contentshub.R
import java.util.ArrayList

object AppDetailInfoManager {
    fun loadAppDescImageData(): ArrayList<AppDetailItemData> {  // mock image data

        val data: ArrayList<AppDetailItemData> = ArrayList()
        val imgResId = arrayOf(
            R.drawable.bg_fitness_cyclego,
            R.drawable.bg_game_asphalt_8,
            R.drawable.bg_game_asphalt_9,
            R.drawable.bg_game_asphalt_extreme,
            R.drawable.bg_game_carx_highway_01,
            R.drawable.bg_video_spotify,
            R.drawable.bg_video_spotify2,
            R.drawable.bg_fitness_zwift
        )
        val appId = arrayOf(101, 101, 101, 101, 101, 101, 101, 101)
        // The loop runs over the indices of imgResId and reads appId at the same index, so appId
        // must be at least as long; both hold eight entries here.
        for (i in imgResId.indices) { // store all mock images in the ArrayList for the Recycler view
            data.add(AppDetailItemData(appId[i], imgResId[i]))
        }
        return data
    }


}
