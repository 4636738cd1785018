/*
 * Turns a tap on one banner ad into a what 3 message carrying the ad's name as "bookname" and its
 * Type, the book price set by MaleBookLoadThread, as "bookprice", sent to the home layout's
 * parentHandler.
 */
package com.valrovio.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.obvatra.xmanager.common.Ads;

class MaleAdClickListener implements View.OnClickListener {
	
	final MaleAdViewFactory factory;

	private final Ads ads;

	MaleAdClickListener(MaleAdViewFactory factory, Ads ads) {
		this.factory = factory;
		this.ads = ads;
	}

	@Override
	public void onClick(View v) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("bookname", ads.name);
		bundle.putInt("bookprice", ads.Type);
		message.setData(bundle);
		message.what = 3;
		// factory.owner is the MaleHomeHandler and its owner the HomeMaleViewLayout holding
		// parentHandler.
		factory.owner.owner.parentHandler.sendMessage(message);
	}
}
