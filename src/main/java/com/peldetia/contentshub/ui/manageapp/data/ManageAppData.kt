package com.peldetia.contentshub.ui.manageapp.data

//  Manage App Data Holder
data class ManageAppData(
    val appId : Int = 0,
    var appName : String = "",
    var appCatId : Int = -1,
    var appCategory : String = "",
    var userRank : Float = 2.0F,
    var userSurveyNum : Int = 0,
    var userSurveyNumDesc : String = "",
    var imgRes : Int = -1,
    var imgLink : String = "",
    var isRemoved : Boolean = false) {

}
