/*
 * Dialog button handler that only dismisses the MessageDialog it was built with; the stored reader
 * is not used by the click.
 */
package com.valrovio.book;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class DismissClickListener implements DialogInterface.OnClickListener {

    final BookRead bookRead;
    private final MessageDialog dialog;

    DismissClickListener(BookRead bookRead,
            MessageDialog dialog) {

        this.bookRead = bookRead;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
