/*
 * Gives dialog buttons a click handler that only dismisses the dialog, whichever button was
 * pressed.
 */
package com.calterix.dinihikayeler.activities;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
