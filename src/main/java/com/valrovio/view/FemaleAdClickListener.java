/*
 * Turns a tap on one banner ad into a what 3 message carrying the ad's name as "bookname" and its
 * Type, the book price set by FemaleBookLoadThread, as "bookprice", sent to the home layout's
 * parentHandler.
 */
package com.valrovio.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.obvatra.xmanager.common.Ads;

class FemaleAdClickListener implements View.OnClickListener {
	
	final FemaleAdViewFactory factory;

	private final Ads ads;

	FemaleAdClickListener(FemaleAdViewFactory factory, Ads ads) {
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
		// factory.owner is the FemaleHomeHandler and its owner the HomeFeMaleViewLayout holding
		// parentHandler.
		factory.owner.owner.parentHandler.sendMessage(message);
	}
}
