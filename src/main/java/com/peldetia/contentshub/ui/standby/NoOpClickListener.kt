/*
 * Dialog button listener that ignores clicks; the button's default dismissal still applies.
 */
package com.peldetia.contentshub.ui.standby

import android.content.DialogInterface

class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
