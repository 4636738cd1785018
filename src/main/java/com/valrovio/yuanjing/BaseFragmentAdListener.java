package com.valrovio.yuanjing;

import android.util.Log;

class BaseFragmentAdListener implements ae.a_2.a_3 {
	final BaseFragmentActivity activity;
	
	 BaseFragmentAdListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	 
	 @Override
	 public void b() {
		 Log.e("BaseFragmentActivity", "load failure");
	 }

	 @Override
	 public void a() {
		 Log.e("BaseFragmentActivity", "load success");
	 }

	 @Override
	 public void d() {
		 Log.e("BaseFragmentActivity", "on click");
	 }
	 @Override
	 public void c() {
		 Log.e("BaseFragmentActivity", "on show");
	 }
	 @Override
	 public void e() {
		 Log.e("BaseFragmentActivity", "leave app");

		    }
}
