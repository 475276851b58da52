/*
 * Supplies the manage-app screen's list by passing the call directly to
 * AppStatusManager.loadAllAppData. It holds no state of its own.
 */
package com.peldetia.contentshub.ui.manageapp

import androidx.lifecycle.ViewModel

import com.peldetia.contentshub.ui.manageapp.data.AppStatusManager
import com.peldetia.contentshub.ui.manageapp.data.ManageAppData

class AppManageViewModel : ViewModel() {

    fun loadAllAppData(): java.util.ArrayList<ManageAppData> {
        return AppStatusManager.loadAllAppData()
    }
}
