/*
 * Ends the splash screen: message 100 opens MainActivity and finishes the splash, and other
 * messages are ignored.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;

class  SplashHandler extends Handler{
	
	final SplashActivity activity;
	
	 SplashHandler(SplashActivity activity) {
		this.activity = activity;
	 }
	 
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				this.activity.startActivityByClass(MainActivity.class);
				this.activity.finish();
				break;
			}
		}
	}
