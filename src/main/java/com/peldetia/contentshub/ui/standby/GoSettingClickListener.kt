/*
 * Dialog click listener that, when built with goSetting true, adds a SettingFragment into
 * R.id.container of the given activity under tag SETTING_FRAGMENT, with no back-stack entry. When
 * goSetting is false, clicks do nothing.
 */
package com.peldetia.contentshub.ui.standby

import android.content.DialogInterface

import com.peldetia.contentshub.R
import com.peldetia.contentshub.ui.setting.SettingFragment

class GoSettingClickListener(private val goSetting: Boolean, private val activity: StandbyActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (goSetting) {
            val transaction = activity.supportFragmentManager.beginTransaction()

            transaction.add(
                R.id.container,
                SettingFragment.newInstance(),
                "SETTING_FRAGMENT"
            )
            transaction.commit()
        }
    }
}
