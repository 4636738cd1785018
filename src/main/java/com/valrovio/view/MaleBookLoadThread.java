/*
 * Background thread that loads the "male" book class, keeps its ad list as the owner's store.data,
 * labels each ad, then sends what 1 to the owner's handler.
 */
package com.valrovio.view;

import android.os.Message;

import com.obvatra.xmanager.common.Ads;
import com.obvatra.xmanager.common.XBookInfo;

import java.util.List;

class MaleBookLoadThread extends Thread {
	
	final HomeMaleViewLayout owner;

	MaleBookLoadThread(HomeMaleViewLayout owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.recommendClass = owner.client.getBookClass("male");
		owner.store.data = owner.recommendClass.XBookImage;
		// Ad i takes the name and price of book info i, so the info list needs at least as many
		// entries as XBookImage; store.data is that same list.
		for (int i = 0; i < owner.recommendClass.XBookImage.size(); i++) {
			((Ads) ((List) owner.store.data).get(i)).name = ((XBookInfo) owner.recommendClass.getXBookInfoList()
					.get(i)).getBookName();
			((Ads) ((List) owner.store.data).get(i)).Type = ((XBookInfo) owner.recommendClass.getXBookInfoList()
					.get(i)).getbookprice();
		}
		Message message = new Message();
		message.what = 1;
		owner.handler.sendMessage(message);
	}
}
