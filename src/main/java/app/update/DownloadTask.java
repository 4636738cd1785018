/*
 * Runs off the UI thread. It builds a fresh client and downloads the update into external storage,
 * passing the handler for progress. It then posts MSG_COMPLETE.
 */
package app.update;

import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;

class DownloadTask implements Runnable {
	final UpdateManager owner;

	DownloadTask(UpdateManager owner){
		this.owner = owner;
	}

	public void run() {
		try {
			owner.client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}
		owner.client.downloadUpdate(UpdateManager.sdcardDir(), owner.handler);
		// 通知下载完成
		owner.handler.sendEmptyMessage(UpdateManager.MSG_COMPLETE);
	}
}
