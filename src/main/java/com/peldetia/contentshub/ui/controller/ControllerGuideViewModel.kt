/*
 * Reports whether the controller guide should be shown, and always answers false.
 */
package com.peldetia.contentshub.ui.controller

import androidx.lifecycle.ViewModel

class ControllerGuideViewModel : ViewModel() {
    fun isShowControllerGuide(): Boolean {
        return false
    }
}
