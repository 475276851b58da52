/*
 * Fills four adapters with fixed, hard-coded app entries: each public method builds DataApps
 * values in source order and hands them one by one to its adapter's addItem. Nothing is read from
 * the device or the network, and the object holds no state, so the lists depend only on the
 * literals below. The loader keeps no record of what it has added, so calling a method a second
 * time repeats every one of its addItem calls. Many calls leave out trailing constructor
 * arguments, so isLike and installed often come from the DataApps defaults rather than from the
 * call.
 */
package com.peldetia.contentshub.ui.home._legacy.sub

import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.home._legacy.adapter.AppsFavoriteAdapter
import com.peldetia.contentshub.ui.home._legacy.adapter.AppsFitnessAdapter
import com.peldetia.contentshub.ui.home._legacy.adapter.AppsGameAdapter
import com.peldetia.contentshub.ui.home._legacy.adapter.AppsVideoAdapter

/**
 * A Kotlin object, so the loaders run on one shared instance without construction, and since they
 * share no fields they can be called in any order. Every entry below passes usrRank explicitly, so
 * its 3.0 default is never used in this file.
 */
object AppDataLoader {

    /**
     * Loads the 20-entry favorites list, the only list here that sets installed to true on some
     * entries and that mixes appCategory values 100, 200 and 300. Entries reach the adapter in
     * call order with their appId values as written: the first four use 0, 105, 200 and 202, and
     * from the fifth entry on they rise from 3 to 18.
     */
    fun getAppFavorites(adapter: AppsFavoriteAdapter) {
        // All eight arguments are given, and installed is true: this is one of five favorites
        // entries with installed set (appIds 0, 105, 200, 202 and 5), all at appCategory 100 with
        // usrRank 4.5 or 3.5.
        adapter.addItem(
            DataApps(
                "아스팔트 8",
                R.drawable.ico_game_asphalt_8,
                "com.gameloft.android.ANMP.GloftA8HM",
                0,
                100,
                4.5,
                true,
                true
            )
        )
        adapter.addItem(
            DataApps(
                "Roblox",
                R.drawable.ico_roblox2,
                "com.roblox.client",
                105,
                100,
                4.5,
                true,
                true
            )
        )
        // Nothing in this loader requires appIds to be unique or ordered, so this 200 reaches the
        // adapter exactly as written, between ids 105 and 202.
        adapter.addItem(
            DataApps(
                "Riptide GP: Renegade",
                R.drawable.ico_riptide_gp,
                "com.vectorunit.silver.googleplay",
                200,
                100,
                4.5,
                true,
                true
            )
        )
        adapter.addItem(
            DataApps(
                "아스팔트 9",
                R.drawable.ico_game_asphalt_9,
                "com.gameloft.android.ANMP.GloftA9HM",
                202,
                100,
                4.5,
                true,
                true
            )
        )
        // Only seven arguments are passed, so installed falls back to its default of false, and
        // isLike is passed as false; this is the first favorites entry with isLike false.
        adapter.addItem(
            DataApps(
                "아스팥트 니트로",
                R.drawable.ico_game_asphalt_nitro,
                "com.gameloft.android.ANMP.GloftAGHM",
                3,
                100,
                4.0,
                false
            )
        )
        // Worked example of the defaults: with seven arguments the result is appCategory 300,
        // usrRank 4.5 and isLike true, while installed is false because it comes from DataApps and
        // not from this call.
        adapter.addItem(
            DataApps(
                "CycleGo",
                R.drawable.ico_fitness_cyclego,
                "com.educaPix.CycleGo",
                4,
                300,
                4.5,
                true
            )
        )
        adapter.addItem(
            DataApps(
                "아스팔트 익스트림",
                R.drawable.ico_game_asphalt_extreme,
                "com.netflix.NGP.AsphaltXtreme",
                5,
                100,
                3.5,
                true,
                true
            )
        )
        // Passing false for installed explicitly gives the same value as leaving it out, which the
        // seven-argument entries below do.
        adapter.addItem(
            DataApps(
                "Car X ",
                R.drawable.ico_game_carx_highway_01,
                "com.CarXTech.highWay",
                6,
                200,
                4.0,
                true,
                false
            )
        )
        // From here the favorites use video icons at appCategory 200, with installed passed as
        // false.
        adapter.addItem(
            DataApps(
                "디즈니 플러스",
                R.drawable.ico_video_disney_plus,
                "com.disney.disneyplus",
                7,
                200,
                3.5,
                true,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "넷플릭스",
                R.drawable.ico_video_netflix,
                "com.netflix.mediaclient",
                8,
                200,
                3.5,
                true,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "Wavve",
                R.drawable.ico_video_wavve,
                "kr.co.captv.pooq.tv",
                9,
                200,
                3.5,
                true,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "Tving",
                R.drawable.ico_video_tving,
                "net.cj.cjhv.gs.tving",
                10,
                200,
                3.5,
                true
            )
        )
        // Seven arguments with isLike false, so installed defaults to false; the entry at appId 17
        // below has the same pkgName with isLike true.
        adapter.addItem(
            DataApps(
                "Amazon Prime Video",
                R.drawable.ico_video_amazon_prime,
                "com.amazon.avod.thirdpartyclient",
                11,
                200,
                3.5,
                false
            )
        )
        // The pkgName and imageRes of appId 6 appear again here with a different appId,
        // appCategory 100 instead of 200, and isLike false, so pkgName does not identify a single
        // entry within this list.
        adapter.addItem(
            DataApps(
                "Car X ",
                R.drawable.ico_game_carx_highway_01,
                "com.CarXTech.highWay",
                12,
                100,
                3.5,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "디즈니 플러스",
                R.drawable.ico_video_disney_plus,
                "com.disney.disneyplus",
                13,
                200,
                4.0,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "넷플릭스",
                R.drawable.ico_video_netflix,
                "com.netflix.mediaclient",
                14,
                200,
                4.0,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "Wavve",
                R.drawable.ico_video_wavve,
                "kr.co.captv.pooq.tv",
                15,
                200,
                3.5,
                true
            )
        )
        adapter.addItem(
            DataApps(
                "Tving",
                R.drawable.ico_video_tving,
                "net.cj.cjhv.gs.tving",
                16,
                200,
                3.5,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "Amazon Prime Video",
                R.drawable.ico_video_amazon_prime,
                "com.amazon.avod.thirdpartyclient",
                17,
                200,
                3.5,
                true
            )
        )
        // This is the last favorites entry; its pkgName and icon already appear at appId 3 with
        // usrRank 4.0, and here with 3.5, and both entries have isLike false.
        adapter.addItem(
            DataApps(
                "아스팥트 니트로",
                R.drawable.ico_game_asphalt_nitro,
                "com.gameloft.android.ANMP.GloftAGHM",
                18,
                100,
                3.5,
                false
            )
        )
    }

    /**
     * Loads nine game entries, all at appCategory 100, with appIds 21 to 29 in call order. The
     * first two take isLike true and installed false from the defaults, and the other seven pass
     * false for both, so no entry in this list has installed set.
     */
    fun getGameData(adapter: AppsGameAdapter) {
        // Six arguments with a trailing comma, which Kotlin accepts; isLike defaults to true and
        // installed to false.
        adapter.addItem(
            DataApps(
                "아스팔트 9",
                R.drawable.ico_game_asphalt_9,
                "com.gameloft.android.ANMP.GloftA9HM",
                21,
                100,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "아스팔트 8",
                R.drawable.ico_game_asphalt_8,
                "com.gameloft.android.ANMP.GloftA8HM",
                22,
                100,
                4.5,
            )
        )
        // From this entry on, both flags are given as false; the last argument could be dropped
        // without changing the result, since installed defaults to false.
        adapter.addItem(
            DataApps(
                "아스팔트 익스트림",
                R.drawable.ico_game_asphalt_extreme,
                "com.netflix.NGP.AsphaltXtreme",
                23,
                100,
                3.5,
                false,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "Car X ",
                R.drawable.ico_game_carx_highway_01,
                "com.CarXTech.highWay",
                24,
                100,
                3.5,
                false,
                false
            )
        )
        // This entry uses a video drawable but still gets appCategory 100, because appCategory is
        // whatever each call passes and nothing ties it to the icon.
        adapter.addItem(
            DataApps(
                "Amazon prime",
                R.drawable.ico_video_amazon_prime,
                "com.amazon.avod.thirdpartyclient",
                25,
                100,
                3.5,
                false,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "아스팥트 니트로",
                R.drawable.ico_game_asphalt_nitro,
                "com.gameloft.android.ANMP.GloftAGHM",
                26,
                100,
                3.5,
                false,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "Car X ",
                R.drawable.ico_game_carx_highway_01,
                "com.CarXTech.highWay",
                27,
                100,
                3.5,
                false,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "Amazon Prime Video",
                R.drawable.ico_video_amazon_prime,
                "com.amazon.avod.thirdpartyclient",
                28,
                100,
                4.5,
                false,
                false
            )
        )
        // This is the final game entry; its pkgName also appears at appId 26 with the same
        // category, rank and flags, so the two entries differ only in appId.
        adapter.addItem(
            DataApps(
                "아스팥트 니트로",
                R.drawable.ico_game_asphalt_nitro,
                "com.gameloft.android.ANMP.GloftAGHM",
                29,
                100,
                3.5,
                false,
                false
            )
        )
    }

    /**
     * Loads 17 video-list entries whose appIds start at 1000. All but one use the six-argument
     * form, which passes appCategory 200 explicitly and takes isLike true and installed false from
     * the defaults.
     */
    fun getVideoData(adapter: AppsVideoAdapter) {
        adapter.addItem(
            DataApps(
                "Spotify: 음악 및 팟캐스트",
                R.drawable.ico_video_spotify,
                "com.spotify.music",
                1000,
                200,
                3.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Shazam: 음악 ",
                R.drawable.ico_video_shzam,
                "com.shazam.android",
                1001,
                200,
                3.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Amazon Prime Video",
                R.drawable.ico_video_amazon_prime,
                "com.amazon.avod.thirdpartyclient",
                1002,
                200,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "tving",
                R.drawable.ico_video_tving,
                "net.cj.cjhv.gs.tving",
                1003,
                200,
                3.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Wavve",
                R.drawable.ico_video_wavve,
                "kr.co.captv.pooq.tv",
                1004,
                200,
                3.5,
            )
        )
        adapter.addItem(
            DataApps(
                "디즈니 플러스",
                R.drawable.ico_video_disney_plus,
                "com.disney.disneyplus",
                1005,
                200,
                4.0,
            )
        )
        adapter.addItem(
            DataApps(
                "넷플릭스",
                R.drawable.ico_video_netflix,
                "com.netflix.mediaclient",
                1006,
                200,
                4.5,
            )
        )
        // This is the only eight-argument entry in this list: it has appCategory 100 and isLike
        // false, the same values its pkgName carries in the game list, with both flags passed
        // explicitly rather than taken from the defaults.
        adapter.addItem(
            DataApps(
                "아스팥트 니트로",
                R.drawable.ico_game_asphalt_nitro,
                "com.gameloft.android.ANMP.GloftAGHM",
                1007,
                100,
                3.5,
                false,
                false
            )
        )
        adapter.addItem(
            DataApps(
                "Wavve",
                R.drawable.ico_video_wavve,
                "kr.co.captv.pooq.tv",
                1008,
                200,
                3.5,
            )
        )
        // The same pkgName appears at appId 1000 with usrRank 3.5, so entries for one pkgName can
        // differ in usrRank within a single list.
        adapter.addItem(
            DataApps(
                "Spotify: 음악 및 팟캐스트",
                R.drawable.ico_video_spotify,
                "com.spotify.music",
                1009,
                200,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Shazam: 음악",
                R.drawable.ico_video_shzam,
                "com.shazam.android",
                1010,
                200,
                3.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Amazon prime",
                R.drawable.ico_video_amazon_prime,
                "com.amazon.avod.thirdpartyclient",
                1011,
                200,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "tving",
                R.drawable.ico_video_tving,
                "net.cj.cjhv.gs.tving",
                10012,
                200,
                3.5,
            )
        )
        adapter.addItem(
            DataApps(
                "디즈니 플러스",
                R.drawable.ico_video_disney_plus,
                "com.disney.disneyplus",
                1013,
                200,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "넷플릭스",
                R.drawable.ico_video_netflix,
                "com.disney.disneyplus",
                1014,
                200,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Wavve",
                R.drawable.ico_video_wavve,
                "kr.co.captv.pooq.tv",
                1015,
                200,
                4.0,
            )
        )
        adapter.addItem(
            DataApps(
                "Amazon prime video",
                R.drawable.ico_video_amazon_prime,
                "com.amazon.avod.thirdpartyclient",
                1016,
                200,
                4.5,
            )
        )
    }

    // 카테고리 : 피트니스
    fun getFitnessData(adapter: AppsFitnessAdapter) {
        // Loads 12 fitness entries, each in the six-argument form at appCategory 300, with appIds
        // 2051 to 2062 in call order; isLike is left true and installed false by the defaults.
        adapter.addItem(
            DataApps(
                "Zwift",
                R.drawable.ico_fiteness_zwift,
                "com.zwift.zwiftgame",
                2051,
                300,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "CycleGo",
                R.drawable.ico_fitness_cyclego,
                "com.educaPix.CycleGo",
                2052,
                300,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Kinomap",
                R.drawable.ico_fitness_kinomap,
                "com.kinomap.training",
                2053,
                300,
                4.5,
            )
        )
        // Titles are passed verbatim, trailing space included, because AppsViewHolder.onBind sets
        // title on the TextView unchanged.
        adapter.addItem(
            DataApps(
                "Rouvy ",
                R.drawable.ico_fitness_rouvy,
                "eu.virtualtraining.rouvy.android",
                2054,
                300,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Spinning Connect",
                R.drawable.ico_fitness_spinning_connect,
                "com.fitdigits.spinning.app",
                2055,
                300,
                4.5,
            )
        )
        // The same pkgName recurs at appIds 2059 and 2062 with usrRank 3.5, so this list holds
        // three entries for it, here with 3.0.
        adapter.addItem(
            DataApps(
                "아스팥트 니트로",
                R.drawable.ico_game_asphalt_nitro,
                "com.gameloft.android.ANMP.GloftAGHM",
                2056,
                300,
                3.0,
            )
        )
        adapter.addItem(
            DataApps(
                "Car X ",
                R.drawable.ico_game_carx_highway_01,
                "com.CarXTech.highWay",
                2057,
                300,
                3.5,
            )
        )
        // appCategory follows the calling method, not the icon: this video-icon entry gets 300
        // like every other fitness entry.
        adapter.addItem(
            DataApps(
                "Amazon prime video",
                R.drawable.ico_video_amazon_prime,
                "com.amazon.avod.thirdpartyclient",
                2058,
                300,
                3.5,
            )
        )
        adapter.addItem(
            DataApps(
                "아스팥트 니트로",
                R.drawable.ico_game_asphalt_nitro,
                "com.gameloft.android.ANMP.GloftAGHM",
                2059,
                300,
                3.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Rouvy ",
                R.drawable.ico_fitness_rouvy,
                "eu.virtualtraining.rouvy.android",
                2060,
                300,
                4.5,
            )
        )
        adapter.addItem(
            DataApps(
                "Spinning Connect",
                R.drawable.ico_fitness_spinning_connect,
                "com.fitdigits.spinning.app",
                2061,
                300,
                4.5,
            )
        )
        // This is the last addItem call; the loader returns right after it and makes no further
        // call on the adapter.
        adapter.addItem(
            DataApps(
                "아스팥트 니트로",
                R.drawable.ico_game_asphalt_nitro,
                "com.gameloft.android.ANMP.GloftAGHM",
                2062,
                300,
                3.5,
            )
        )
    }

}
