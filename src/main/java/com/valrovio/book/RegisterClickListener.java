/*
 * Dialog button handler that dismisses its dialog and starts RegisterActivity for a result with
 * request code 1, so the reader activity receives the outcome in its result callback.
 */
package com.valrovio.book;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrovio.yuanjing.RegisterActivity;

import app.dialog.MessageDialog;

class RegisterClickListener implements DialogInterface.OnClickListener {

    final BookRead bookRead;
    private final MessageDialog dialog;

    RegisterClickListener(BookRead bookRead, MessageDialog dialog) {

        this.bookRead = bookRead;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // open the register screen
        dialog.dismiss();
        Intent intent = new Intent(bookRead.context, RegisterActivity.class);
        bookRead.startActivityForResult(intent, 1);
    }


}
