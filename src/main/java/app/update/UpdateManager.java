package app.update;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.dialog.MessageDialog;
import com.obvatra.xmanager.common.VersionUpdateBean;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.yuanjing.R;

import java.io.File;
import java.util.Arrays;

/**
 * 
 * @class UpdateManager
 * @brief 客户端程序更新类
 */
public class UpdateManager {

	/**
	 * The download is saved to the external storage folder ("/sdcard/" on a device), and
	 * installApk looks for yuanjing.apk there.
	 */
	static String sdcardDir() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	/**
	 * The message codes UpdateHandler handles. MSG_PROGRESS is also the code the transport posts
	 * its download progress with.
	 */
	static final int MSG_PROGRESS = 1;
	static final int MSG_COMPLETE = 2;

	Dialog progressDialog;
	ProgressBar progressBar;
	int progress;
	PeopleServiceImpl client;
	private Context context;
	boolean cancelled = false;

	//是否显示已经是最新版本
	private boolean showUpToDate = false;

	public UpdateManager(Context context, boolean showUpToDate) {
		this.context = context;
		this.showUpToDate = showUpToDate;
	}

	/**
	 * Calls checkUpdate on a thread of its own and shows the result through handler. The
	 * ProgressDialog built here is never shown.
	 */
	private void checkVersion() {
		ProgressDialog progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		try {
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}
		new Thread() {
			public void run() {
				final VersionUpdateBean versionBean = client.checkUpdate();
				handler.post(new Runnable() {
					public void run() {
						int versionCode = VersionUtil.getVersionCode(context);
						// Only a strictly higher server code offers the update. An equal or lower code
						// shows the up-to-date dialog only when showUpToDate was passed as true. Nothing
						// is shown when the server does not answer.
						if (versionBean == null) {
							return;
						}
						if (versionBean.getVerCode() > versionCode) {
							showUpdateDialog(versionBean.getVerName(),versionBean.getVerCode());
						} else {
							if(showUpToDate){
								showUpToDateDialog();
							}
						}
					}
				});
			}
		}.start();
	}

	public void checkForUpdate() {
		checkVersion();
	}

	private void showUpToDateDialog(){
		MessageDialog dialog = new MessageDialog(context, "软件更新", "已是最新版,无需更新!", "确定", false, true);
		dialog.setPositiveListener(new DismissClickListener(this, dialog));
		dialog.show();
	}

	private void showUpdateDialog(String versionName, int versionCode) {
		StringBuffer msg = new StringBuffer();
		msg.append("发现新版本:");
		msg.append(versionName);
		msg.append(" Code:");
		msg.append(versionCode);
		msg.append(", 是否更新?");

		MessageDialog dialog = new MessageDialog(context, "软件更新", msg.toString(), "更新", true, true);
		dialog.setPositiveListener(new DownloadClickListener(this, dialog));
		dialog.setNegativeListener(new CancelClickListener(this));
		dialog.show();
	}

	/**
	 * The dialog cannot be cancelled by back or outside touch, so the only way out is the 取消
	 * button. The download starts after progressBar is assigned, so progress messages find it set.
	 */
	final void showDownloadDialog() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.context);
		builder.setTitle("正在下载，请稍后");
		final LayoutInflater inflater = LayoutInflater.from(this.context);
		View v = inflater.inflate(R.layout.progress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		builder.setCancelable(false);
		builder.setNegativeButton("取消", new CancelDownloadClickListener(this));
		progressDialog = builder.create();
		progressDialog.show();
		startDownload();
	}

	private void startDownload() {
		new Thread(downloadTask).start();
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs UpdateManager.
	 * Download messages and the update check's result are handled there, so it must be a UI thread.
	 */
	Handler handler = new UpdateHandler(this);

	private Runnable downloadTask = new DownloadTask(this);

	/**
	 * Returns without any message when the file is absent or fails the signature check. The
	 * installer is started only for an archive that passes both checks.
	 */
	final void installApk() {
		File apkfile = new File(sdcardDir() + "yuanjing.apk");
		if (!apkfile.exists()) {
			return;
		}
		if (!isSignedLikeInstalled(apkfile)) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		context.startActivity(i);
	}

	/**
	 * Returns false for an unreadable archive, one with no signatures, one whose package name
	 * differs from this app's, or when the installed package cannot be found. Arrays.equals needs
	 * the same count and order of signatures.
	 */
	private boolean isSignedLikeInstalled(File apkfile) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
