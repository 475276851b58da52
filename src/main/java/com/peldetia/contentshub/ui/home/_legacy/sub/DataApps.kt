package com.peldetia.contentshub.ui.home._legacy.sub

/**
 * AppDataLoader passes these arguments by position, so reordering fields shifts every entry.
 */
data class DataApps(
    var title: String,
    var imageRes: Int,
    var pkgName : String,
    val appId : Int,
    val appCategory: Int = 0,
    var usrRank: Double = 3.0,
    var isLike: Boolean = true, // 좋아요 or 좋아요 취소
    var installed: Boolean = false, // 커스텀 기기에 설치된 앱 or 설치되지 않은 앱
) {}
