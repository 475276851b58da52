/*
 * Declares a view model with no state for the setting screen.
 */
package com.peldetia.contentshub.ui.setting

import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel() {

}
