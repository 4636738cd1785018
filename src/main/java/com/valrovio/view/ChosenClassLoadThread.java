/*
 * Background thread that loads the chosen class list into the owner's classList, then sends what 2
 * to the owner's handler.
 */
package com.valrovio.view;

import android.os.Message;

/**
 * 首页精选推荐视图加载分类
 */
class ChosenClassLoadThread extends Thread {

	final HomeChosenViewLayout owner;

	ChosenClassLoadThread(HomeChosenViewLayout owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.classList = owner.client.getChosenClassList();
		Message message = new Message();
		message.what = 2;
		owner.handler.sendMessage(message);
	}
}
