/*
 * Handles two messages on its thread. Message 1 reads "classtype" from the message's data bundle
 * and opens ClassBookActivity with it as "classbooktype". Message 2 comes from FindLoadThread and
 * fills the novel and publish button layouts from the loaded classMenu maps.
 */
package com.valrovio.yuanjing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class FindHandler extends Handler {

	final FindActivity activity;

	FindHandler(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {

			Bundle bundle = msg.getData();
			String classType = bundle.getString("classtype");
			Intent intent = new Intent(activity.activity, ClassBookActivity.class);
			intent.putExtra("classbooktype", classType);
			activity.startActivityWithIntent(intent);
			break;
		}
		case 2: {

			// Each layout needs its button list set before populateButtons builds the buttons from
			// it.
			activity.novelLayout.setButtonList(activity.classMenu.orinovelMaps);
			activity.publishLayout.setButtonList(activity.classMenu.pulishbuttonMaps);
			activity.novelLayout.populateButtons();
			activity.publishLayout.populateButtons();
			break;
		}
		}

		super.handleMessage(msg);
	}

}
