/*
 * Builds a fixed set of 17 app entries from parallel arrays, where the same index in each array
 * describes one app. Each call returns a new ArrayList, which the adapter keeps directly. appId
 * and appCatId are not set, so they stay 0 and -1, and the adapter shows the category strings from
 * here.
 */
package com.peldetia.contentshub.ui.manageapp.data

import com.peldetia.contentshub.R
import java.util.ArrayList

object AppStatusManager {
    fun loadAllAppData() : ArrayList<ManageAppData> {
        val tempResult = ArrayList<ManageAppData>()

        // The order here must match appName and the other arrays index for index.
        val appImgList = arrayOf(R.drawable.ico_game_asphalt_8,
            R.drawable.ico_roblox2,
            R.drawable.ico_game_asphalt_9,
            R.drawable.ico_fitness_cyclego,
            R.drawable.ico_video_shzam,
            R.drawable.ico_video_spotify,
            R.drawable.ico_video_netflix,
            R.drawable.ico_video_disney_plus,
            R.drawable.ico_video_amazon_prime,
            R.drawable.ico_video_tving,
            R.drawable.ico_video_wavve,
            R.drawable.ico_game_asphalt_extreme,
            R.drawable.ico_game_asphalt_nitro,
            R.drawable.ico_game_kakao_friendshot_100px,
            R.drawable.ico_fiteness_zwift,
            R.drawable.ico_fitness_kinomap,
            R.drawable.ico_fitness_rouvy
        )

        val catName = arrayOf("게임", "메타버스", "게임", "피트니스", "OTT", "OTT", "OTT", "OTT",
            "OTT","OTT", "OTT", "게임", "게임", "게임", "피트니스", "피트니스", "피트니스")

        val appName = arrayOf("아스팔트 8",
            "Roblox",
            "아스팔트 9",
            "Cycle Go",
            "Shazam: 음악",
            "Spotify: 음악",
            "넷플릭스",
            "디즈니 플러스",
            "아마존 프라임",
            "티빙",
            "웨이브",
            "아스팔트 익스트림",
            "아스팔트 니트로",
            "프렌즈 샷(shot)",
            "Zwift",
            "키노맵",
            "Rouvy")

        // Goes into userRank, which the adapter shows as text and on the rating bar.
        val userRankVal = arrayOf(4.0f, 4.0f, 4.5f, 4.5f, 4.0f, 4.0f, 4.0f, 4.5f,
            4.0f, 5.0f, 4.0f, 3.5f, 4.5f, 4.0f,
            4.0f, 4.0f, 4.0f)

        // Stored as userSurveyNum; the adapter displays only the userRankDesc strings below.
        val userRankNum = arrayOf(2533, 3202, 3141, 3123, 5217, 1232, 2128, 1502,
            7089, 5032, 4052, 3529, 4575, 3525, 4059,
            3511, 4928)

        val userRankDesc = arrayOf("2317 개의 평가", "3203 개의 평가", "2613 개의 평가", "6226 개의 평가", "3123 개의 평가",
            "5012 개의 평가", "2081 개의 평가", "2522 개의 평가", "7013 개의 평가", "529 개의 평가",
            "4221 개의 평가", "3272 개의 평가", "4532 개의 평가", "3512개 의 평가", "401 개의 평가",
            "3521 개의 평가", "492 개의 평가")

        // 0..16 is inclusive, which gives 17 passes. Every array needs at least 17 entries or
        // indexing throws. Adding an app means extending all six arrays and this bound.
        for(index in 0..16) {
            tempResult.add(ManageAppData(
                appName = appName[index],
                appCategory = catName[index],
                userRank = userRankVal[index],
                userSurveyNum = userRankNum[index],
                userSurveyNumDesc = userRankDesc[index],
                imgRes = appImgList[index]))
        }

        return tempResult
    }
}
