/*
 * Tints the positive button md_green_500 as the dialog appears. Before show() getButton returns
 * null; requireNotNull throws IllegalArgumentException when there is no positive button.
 */
package com.peldetia.contentshub.ui.standby

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.peldetia.contentshub.R

import splitties.resources.color

class StandbyActivityShowNotReadyStartingGameDialogOnShow(private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val button = requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) {
            "The dialog has no positive button or has not been shown yet."
        }
        button.setTextColor(
            button.context.color(R.color.md_green_500)
        )
    }
}
