/*
 * Dialog click listener that only dismisses its dialog; used as the cancel button of the favorite
 * edit dialog.
 */
package com.calterix.dinihikayeler.activities;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    };

}
