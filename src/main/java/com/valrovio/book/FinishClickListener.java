package com.valrovio.book;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

    final BookRead bookRead;

    FinishClickListener(BookRead bookRead) {

        this.bookRead = bookRead;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        bookRead.finish();
    }
}
