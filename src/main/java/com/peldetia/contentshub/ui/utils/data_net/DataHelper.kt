/*
 * Persists four user values (email, nickname, unique ID and token) as strings under fixed private
 * keys in CardioContentApplication.prefs. Every setter goes through setUserData, and every getter
 * returns an empty string when no value is stored.
 */
package com.peldetia.contentshub.ui.utils.data_net

import com.peldetia.contentshub.CardioContentApplication

object DataHelper {
    private val USER_EMAIL = "_cardio_user_email_"
    private val NICK_NAME = "_cardio_nickname_"
    private val UNIQUE_ID = "_cardio_uniqueId_"
    private val USER_TOKEN = "_cardio_userToken_"

    /**
     * Calls remove, setString and apply on the shared prefs in that order. The method is public,
     * so callers may also store values under keys of their own.
     */
    fun setUserData(key: String, value: String) {
        CardioContentApplication.prefs.remove(key)
        CardioContentApplication.prefs.setString(key, value)
        CardioContentApplication.prefs.apply()
    }

    fun setUserEmail(userAccount: String) {
        setUserData(USER_EMAIL, userAccount)
    }

    fun getUserEmail(): String {
        return CardioContentApplication.prefs.getString(USER_EMAIL, "")
    }

    fun putUserNickName(nickname: String) {
        setUserData(NICK_NAME, nickname)
    }

    fun getNickName(): String {
        return CardioContentApplication.prefs.getString(NICK_NAME, "")
    }

    fun setUserUniqueId(uniqueId: String) {
        setUserData(UNIQUE_ID, uniqueId)
    }

    fun getUserUniqueId(): String {
        return CardioContentApplication.prefs.getString(UNIQUE_ID, "")
    }

    fun setUserToken(userToken: String) {
        setUserData(USER_TOKEN, userToken)

    }

    fun getUserToken(): String {
        return CardioContentApplication.prefs.getString(USER_TOKEN, "")
    }

}
