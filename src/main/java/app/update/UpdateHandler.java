package app.update;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final UpdateManager owner;

	UpdateHandler(UpdateManager owner){
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// MSG_PROGRESS expects the percentage under the key "progress"; a missing key yields 0.
		// MSG_COMPLETE closes the progress dialog and then attempts the install unless the download
		// was cancelled.
		switch (msg.what) {
		case UpdateManager.MSG_PROGRESS: // 下载进度
			Bundle data = msg.getData();
			owner.progress = data.getInt("progress");
			owner.progressBar.setProgress(owner.progress);
			break;
		case UpdateManager.MSG_COMPLETE: // 下载完成
			if (owner.progressDialog != null) {
				owner.progressDialog.dismiss();
			}
			if (!owner.cancelled) {
				owner.installApk();
			}
			break;
		}
	}
}
