/*
 * Handles the confirm button of the registration password dialog. The second entry is checked
 * against the first: empty shows an inline error, a match signs the user in with the device id and
 * closes the dialog, and a mismatch shows a toast and refocuses the field.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import app.dialog.MessageDialog;
import app.util.StringUtils;
import app.update.ToastUtils;
import com.valrovio.client.PeopleSystemException;

class RegisterConfirmListener implements DialogInterface.OnClickListener {
	final RegisterActivity activity;
	private final EditText textInput;
	private final String password;
	private final String userName;
	private final MessageDialog dialog;
	

RegisterConfirmListener(RegisterActivity activity, EditText textInput, String password, String userName, MessageDialog dialog) {
		this.activity = activity;
		this.textInput = textInput;
		this.password = password;
		this.userName  = userName;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		
		String confirmPassword = this.textInput.getText().toString();
		// Empty input leaves the dialog open and puts an error on the field.
		if(StringUtils.isEmpty(confirmPassword))
		{
			this.textInput.setError(this.activity.getString(R.string.regiest_code_text));
			this.textInput.requestFocus();
		}
		else  if(password.equals(confirmPassword))
        {
        	// signIn writes its status text into this buffer, which is then shown in
        	// operateDescView.
        	StringBuffer buffer = new StringBuffer();
        	try {
        		// The telephony device id is sent with the credentials.
        		TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        		String deviceId = telephonyManager.getDeviceId();
				
        	    activity.peopleSystem.signIn( userName, password, deviceId, buffer);
        	    activity.operateDescView.setText(buffer);
			} catch (PeopleSystemException e) {
				e.printStackTrace();
				// On failure the exception message replaces the status text.
				activity.operateDescView.setText(e.getMessage());
			}
        	// Only the matching branch closes the dialog explicitly, whether sign-in worked or
        	// not.
        	this.dialog.dismiss();
        }
        else
        {
        	ToastUtils.show(activity.activity2, "两次输入密码不一致");
        	this.textInput.requestFocus();
        }
		
	}
}
