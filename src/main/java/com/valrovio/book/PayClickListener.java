/*
 * Purchase-button handler: dismisses its dialog, builds an Alipay order string through the
 * application's helper from the logged-in user's stored price, partner and seller values, and runs
 * a PayRunnable on a new thread. The result returns later as message 6 to the reader's handler.
 */
package com.valrovio.book;

import android.content.DialogInterface;

import com.valrovio.app.AppApplication;

import app.dialog.MessageDialog;

class PayClickListener implements DialogInterface.OnClickListener {

    final BookRead bookRead;
    private final MessageDialog dialog;

    PayClickListener(BookRead bookRead, MessageDialog dialog) {

        this.bookRead = bookRead;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        String orderInfo = AppApplication.getInstance().getPeopleInfo().getALIprice();
        String partner = AppApplication.getInstance().getPeopleInfo().getALIPARTNER();
        String seller_id = AppApplication.getInstance().getPeopleInfo().getALISELLER();
        String payInfo = AppApplication.getInstance().helper.buildPayInfo(orderInfo, partner, seller_id);

        Runnable payRunnable = new PayRunnable(this, payInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
