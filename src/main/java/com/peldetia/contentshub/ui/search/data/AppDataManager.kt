/*
 * Supplies a fixed catalog of apps for search: a package-to-icon map for single lookups, and a
 * builder that combines four parallel arrays into AppData objects. searchAppIconByPkg reads
 * appIconMap and returns a default drawable when a package is missing or maps to 0.
 * loadAllSearchAppData does not read the map and builds a fresh list on each call. Both sources
 * list the same packages with the same icons in the same order, so adding an app means editing the
 * map and every array at the same index.
 */
package com.peldetia.contentshub.ui.search.data

import com.peldetia.contentshub.R

object AppDataManager {
    /**
     * Mutable and shared by every caller, so entries added or replaced at runtime are seen by the
     * next searchAppIconByPkg call.
     */
    val appIconMap = mutableMapOf<String, Int>(
        "com.gameloft.android.ANMP.GloftA8HM" to R.drawable.ico_game_asphalt_8,  //   com.gameloft
        "com.roblox.client" to R.drawable.ico_roblox2, //   com.roblox.client
        "com.vectorunit.silver.googleplay" to R.drawable.ico_riptide_gp,  // com.vectorunit.silver
        "com.educaPix.CycleGo" to R.drawable.ico_fitness_cyclego, //   com.educaPix.CycleGo
        "com.netflix.mediaclient" to R.drawable.ico_video_netflix,  // com.netflix.mediaclient
        "com.spotify.music" to R.drawable.ico_video_spotify,  // com.spotify.music
        "com.kakaogames.golffriends" to R.drawable.ico_game_kakao_friendshot_100px, // 프렌즈샷
        "com.gameloft.android.ANMP.GloftA9HM" to R.drawable.ico_game_asphalt_9,  //   	com.gameloft.android.ANMP.GloftA9HM
        "com.disney.disneyplus" to R.drawable.ico_video_disney_plus,  //   	com.disney.disneyplus
        "com.amazon.avod.thirdpartyclient" to R.drawable.ico_video_amazon_prime,
        "kr.co.captv.pooq.tv" to R.drawable.ico_video_wavve, // wavve(웨이브)
        "net.cj.cjhv.gs.tving" to R.drawable.ico_video_tving,
        "com.shazam.android" to R.drawable.ico_video_shzam,  //  com.shazam.android
        "com.netflix.NGP.AsphaltXtreme" to R.drawable.ico_game_asphalt_extreme,
        "com.gameloft.android.ANMP.GloftAGHM" to R.drawable.ico_game_asphalt_nitro,
        "com.zwift.zwiftgame" to R.drawable.ico_fiteness_zwift,
        "com.kinomap.training" to R.drawable.ico_fitness_kinomap, // com.kinomap.training
        "eu.virtualtraining.rouvy.android" to R.drawable.ico_fitness_rouvy, // eu.virtualtraining.rouvy
    )

    // Falls back to the Amazon Prime icon for unknown packages
    fun searchAppIconByPkg(pkgname: String): Int {

        // A missing key gives null and a stored 0 is treated the same way, both reaching the
        // fallback. For example, "com.spotify.music" returns ico_video_spotify, while an unlisted
        // package returns ico_video_amazon_prime.
        if (appIconMap[pkgname] != null
            && appIconMap[pkgname] != 0
        ) {
            // The null check above on the same key is what makes this non-null assertion hold.
            return appIconMap[pkgname]!!
        }
        return R.drawable.ico_video_amazon_prime
    }

    /**
     * Returns a new list each time, so callers can change it without affecting later calls.
     */
    fun loadAllSearchAppData(): ArrayList<AppData> {
        val dataSet: ArrayList<AppData> = ArrayList()

        // The four arrays are parallel: index i in imgIcoId, pedalType, imgTitle and pkgname
        // describes one app, so an entry must be inserted or removed at the same position in all
        // of them.
        val imgIcoId = arrayOf(
            R.drawable.ico_game_asphalt_8,
            R.drawable.ico_roblox2, //  com.roblox.client
            R.drawable.ico_riptide_gp,  //  com.vectorunit.silver
            R.drawable.ico_fitness_cyclego, //    com.educaPix.CycleGo
            R.drawable.ico_video_netflix,  //  com.netflix.mediaclient
            R.drawable.ico_video_spotify,  // com.spotify.music
            R.drawable.ico_game_kakao_friendshot_100px, //  프렌즈샷
            R.drawable.ico_game_asphalt_9,  //  com.gameloft.android.ANMP.GloftA9HM
            R.drawable.ico_video_disney_plus,  // com.disney.disneyplus
            R.drawable.ico_video_amazon_prime, //  com.amazon.avod.thirdpartyclient
            R.drawable.ico_video_wavve, //  wavve(웨이브)
            R.drawable.ico_video_tving,  //  net.cj.cjhv.gs.tving
            R.drawable.ico_video_shzam,  // com.shazam.android
            R.drawable.ico_game_asphalt_extreme, //  com.netflix.NGP.AsphaltXtreme
            R.drawable.ico_game_asphalt_nitro, //  com.gameloft.android.ANMP.GloftAGHM
            R.drawable.ico_fiteness_zwift,  // com.zwift.zwiftgame
            R.drawable.ico_fitness_kinomap, // com.kinomap.training
            R.drawable.ico_fitness_rouvy, // eu.virtualtraining.rouvy.android
        )
        // Only the first three apps have a pedal key; the empty string for the rest matches the
        // AppData default for pedalKey.
        val pedalType = arrayOf(
            "BUTTON_KC_A",   // 아스팔트8
            "BUTTON_UP",   // 로블록스
            "BUTTON_R2",   //  리프타이드
            "",   // Cycle Go
            "",   // 넷플릭스
            "",   // Spotify
            "",   // 프렌즈샷
            "",   // 아스팔트9
            "",   // 디즈니+
            "",   // 아마존
            "",   // 웨이브
            "",   // 티빙
            "",   // Shazam
            "",   // 아스팔트 익스트림
            "",   // 아스팔트 니트로
            "",   // Zwift
            "",   // 키노맵
            "",   // Rouvy
        )
        // Display names, matched to icons and packages by position only.
        val imgTitle = arrayOf(
            "아스팔트 8",
            "Roblox",
            "Riptide GP",
            "Cycle Go",
            "넷플릭스",
            "Spotify: 음악",
            "프렌즈샷: 누구나골프",
            "아스팔트 9",
            "디즈니 플러스",
            "Amazon Prime Video",
            "wavve(웨이브)",
            "티빙",
            "Shazam: 음악",
            "아스팔트 익스트림",
            "아스팔트 니트로",
            "Zwift",
            "키노맵",
            "Rouvy"
        )
        // Same package order as appIconMap, so imgIcoId[i] equals appIconMap[pkgname[i]] for every
        // index.
        val pkgname = arrayOf(
            "com.gameloft.android.ANMP.GloftA8HM",   //   com.gameloft
            "com.roblox.client", //   com.roblox.client
            "com.vectorunit.silver.googleplay",   //  com.vectorunit.silver
            "com.educaPix.CycleGo", //   com.educaPix.CycleGo
            "com.netflix.mediaclient",   //  com.netflix.mediaclient
            "com.spotify.music",   //  com.spotify.music
            "com.kakaogames.golffriends",  //  프렌즈샷
            "com.gameloft.android.ANMP.GloftA9HM",   //   	com.gameloft.android.ANMP.GloftA9HM
            "com.disney.disneyplus",   //   	com.disney.disneyplus
            "com.amazon.avod.thirdpartyclient",
            "kr.co.captv.pooq.tv",   // 	wavve(웨이브)
            "net.cj.cjhv.gs.tving",
            "com.shazam.android",   //  com.shazam.android
            "com.netflix.NGP.AsphaltXtreme",
            "com.gameloft.android.ANMP.GloftAGHM",
            "com.zwift.zwiftgame",
            "com.kinomap.training",   //  com.kinomap.training
            "eu.virtualtraining.rouvy.android",   //  eu.virtualtraining.rouvy.android
        )


        // Loops over imgIcoId's indices, so any of the other arrays being shorter would throw
        // ArrayIndexOutOfBoundsException; all four currently hold 18 entries.
        for (i in imgIcoId.indices) {
            // For example, index 1 yields AppData("Roblox", ico_roblox2, "BUTTON_UP",
            // "com.roblox.client").
            dataSet.add(AppData(imgTitle[i], imgIcoId[i]!!, pedalType[i], pkgname[i]))
        }

        // The list keeps array order and holds 18 entries.
        return dataSet
    }
}
