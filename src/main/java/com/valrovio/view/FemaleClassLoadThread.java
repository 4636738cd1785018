/*
 * Background thread that loads the female class list into the owner's classList, then sends what 2
 * to the owner's handler.
 */
package com.valrovio.view;

import android.os.Message;

/**
 * 首页女性分类加载
 */
class FemaleClassLoadThread extends Thread {

	final HomeFeMaleViewLayout owner;

	FemaleClassLoadThread(HomeFeMaleViewLayout owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.classList = owner.client.getFemaleClassList();
		Message message = new Message();
		message.what = 2;
		owner.handler.sendMessage(message);
	}
}
