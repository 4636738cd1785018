package com.valrovio.yuanjing;

import android.util.Log;

class BaseActivityAdListener implements ae.a_2.a_3 {
	final BaseActivity activity;
	
	 BaseActivityAdListener(BaseActivity activity) {
		this.activity = activity;
	}
	 
	 @Override
	 public void b() {
		 Log.e("BaseActivity", "load failure");
	 }

	 @Override
	 public void a() {
		 Log.e("BaseActivity", "load success");
	 }

	 @Override
	 public void d() {
		 Log.e("BaseActivity", "on click");
	 }
	 @Override
	 public void c() {
		 Log.e("BaseActivity", "on show");
	 }
	 @Override
	 public void e() {
		 Log.e("BaseActivity", "leave app");

		    }
}
