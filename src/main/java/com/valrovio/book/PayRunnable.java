/*
 * Runs the blocking Alipay PayTask with the reader activity as context, then passes the raw result
 * string to the reader's handler as message 6, to be parsed on the handler's thread.
 */
package com.valrovio.book;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {

    final PayClickListener listener;
    private final String payInfo;

    PayRunnable(PayClickListener listener, String payInfo) {

        this.listener = listener;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {

        PayTask alipay = new PayTask(listener.bookRead);
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 6;
        msg.obj = result;
        listener.bookRead.handler.sendMessage(msg);
    }
}
