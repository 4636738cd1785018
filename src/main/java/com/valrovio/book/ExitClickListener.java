/*
 * Dialog button handler that dismisses the clicked dialog, then finishes the reader activity.
 */
package com.valrovio.book;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final BookRead bookRead;

    ExitClickListener(BookRead bookRead) {

        this.bookRead = bookRead;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        bookRead.finish();
    }
}
