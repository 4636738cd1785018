/*
 * Handles a tap on one banner ad by putting the ad's name under "bookname" and its Type under
 * "bookprice" into a message with what set to 3. That message goes to the parent handler of the
 * home layout, reached through the creator's HomeChosenHandler.
 */
package com.valrovio.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.obvatra.xmanager.common.Ads;

class AdClickListener implements View.OnClickListener {
	final AdViewCreatorImpl adCreator;
	private final Ads ad;

	AdClickListener(AdViewCreatorImpl adCreator, Ads ad) {
		this.adCreator = adCreator;
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("bookname", ad.name);
		bundle.putInt("bookprice", ad.Type);
		message.setData(bundle);
		message.what = 3;
		adCreator.handler.homeLayout.parentHandler.sendMessage(message);
	}
}
