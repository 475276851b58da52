package com.peldetia.contentshub.ui.utils.data_net

import android.content.Context

class PreferenceUtil(context: Context) {
    /**
     * Every value lives in this private file, so renaming it leaves stored data unreachable.
     */
    private val prefs = context.getSharedPreferences("prefs_cardio", Context.MODE_PRIVATE);

    fun getString(key: String, defValue: String): String {
        // toString turns the platform's nullable result into a non-null String.
        return prefs.getString(key, defValue).toString()
    }

    fun setString(key: String, str: String) {
        prefs.edit().putString(key, str).apply()
    }

    fun putString(key: String, str: String) {
        prefs.edit().putString(key, str).apply()
    }

    fun putInt(key: String, value: Int) {

        prefs.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    // Sentinel defaults tell whether the key currently holds a string or an int value.
    fun remove(key: String) {
        // The type is checked first, as reading an entry as the other type throws.
        if (prefs.all[key] is String && prefs.getString(key, EMPTY_STR) != EMPTY_STR) {
            prefs.edit().remove(key).apply()
        } else if (prefs.all[key] is Int && prefs.getInt(key, VALIDATE_VALUE) != VALIDATE_VALUE) {
            prefs.edit().remove(key).apply()
        }
    }

    fun commit() {
        prefs.edit().commit()
    }

    fun apply() {
        prefs.edit().apply()
    }

    companion object {
        /**
         * A stored string equal to EMPTY_STR, or an int equal to VALIDATE_VALUE, looks the same as
         * an absent key to remove.
         */
        private const val EMPTY_STR = "empty_value_8769"
        private const val VALIDATE_VALUE = -99999
    }
}
