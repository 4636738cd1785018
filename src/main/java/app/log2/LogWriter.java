/*
 * Appends one comma-separated line per message or exception to a daily file under the app's files
 * directory. It also reports the newest finished day's file as JSON and then deletes old files.
 * init fixes the directory and device fields once; setParams supplies tid, utdid and a token;
 * writeLogLines stamps every line with these and relies on currentLogSize to choose today's file.
 * All state is static and every public entry point is synchronized on the class, so writes,
 * cleanup and parameter changes never interleave.
 */
package app.log2;

import identity.ContextProvider;
import identity.IdProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;
import verify.TokenVerifier;
import loader.ImplLoader;

@SuppressLint("SimpleDateFormat")
public final class LogWriter {
	/**
	 * Set only by the first init call and never reset, so a later context cannot move it.
	 */
	private static File logDir = null;// 日志目录
	private static File logFile = null;// 当前日志文件
	private static String deviceModel = null;// 设备型号
	private static String packageName = null;// 包名
	public static boolean enabled = true;// 是否启用
	private static String TAG = "logger";
	private static String tid = null;
	private static String utdid = null;
	private static String token = null;
	/**
	 * Replaced on every init call; refreshToken and cleanOldLogs take no context of their own and
	 * read this one.
	 */
	private static Context appContext = null;// APP上下文

	/**
	 * 读取日志
	 * 
	 * @param fileName
	 *            日志文件名
	 * @return JSON字符串，读取失败时为null
	 */
	private static String readLogAsJson(String fileName) {
		JSONObject json = new JSONObject();
		String alarms = null;
		// A missing or empty file and a failed read all return null, so the caller gets null
		// rather than an empty report.
		File tempFile = new File(logDir, fileName);
		if (!tempFile.exists() || tempFile.length() == 0) {
			return alarms;
		}
		// The buffer is sized from the file length and filled by one read; its text becomes the
		// "error" field next to a fixed "type" of "id".
		char[] buf = new char[(int) tempFile.length()];

		FileReader reader = null;
		try {
			reader = new FileReader(tempFile);
			reader.read(buf);
		} catch (FileNotFoundException e) {
			return alarms;
		} catch (IOException e) {
			return alarms;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}

		// If building the JSON fails, alarms is still null and that null is returned.
		try {
			json.put("type", "id");
			json.put("error", String.valueOf(buf));
			alarms = json.toString();
		} catch (JSONException e) {
		}

		return alarms;
	}

	/**
	 * 将异常转换成字符串输出
	 * 
	 * @param tr
	 *            异常
	 * @return 异常堆栈字符串
	 */
	public static String stackTraceToString(Throwable tr) {
		StringWriter sw = new StringWriter();
		tr.printStackTrace(new PrintWriter(sw));
		return sw.toString();

	}

	/**
	 * 清理旧日志
	 */
	public synchronized static void cleanOldLogs() {
		// Lazy setup reuses whatever context the last init call stored.
		if (logDir == null) {
			init(appContext);
		}
		if (logDir.exists() && logDir.isDirectory()
				&& logDir.list().length != 0) {
			List<String> names = new ArrayList<String>();
			String[] namesArrary = logDir.list();
			for (String item : namesArrary) {
				names.add(item);
			}
			// Names follow yyyyMMdd.log, so string order is date order and the last entry is the
			// newest file.
			Collections.sort(names);
			String lastName = names.get(names.size() - 1);
			// toCount is how many files, counted from the oldest, get deleted; each step below
			// lowers it to spare the newest ones.
			int toCount = names.size();
			// 今天的日志不参与处理
			if (lastName.equals(todayLogFileName())) {
				// Example: sorted A, B, C with C today gives toCount 2 and reports B. A successful
				// report deletes A and B; a failed one deletes only A. If today's file is the only
				// one, nothing happens.
				if (names.size() < 2) {
					return;
				} else {
					lastName = names.get(names.size() - 2);
					toCount--;
				}
			}

			String alarms = readLogAsJson(lastName);
			// 提交失败时保留最近一份日志
			if (!TokenVerifier.getInstance(appContext, ImplLoader.config)
					.report(alarms)) {
				toCount--;
			}

			for (int i = 0; i < toCount; i++) {
				String name = names.get(i);
				File file = new File(logDir, name);
				file.delete();
			}
		}
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 *            上下文
	 */
	public synchronized static void init(Context context) {
		appContext = context;
		if (logDir == null) {
			// Device model and package name are captured once, together with the directory.
			logDir = new File(context.getFilesDir().getAbsolutePath() + "/log/ap");

			deviceModel = Build.MODEL;
			packageName = context.getApplicationContext().getApplicationInfo().packageName;

		}
		// Checked on every call, so a deleted directory is created again.
		if (!logDir.exists()) {
			logDir.mkdirs();
		}

	}

	/**
	 * 日志内容
	 * 
	 * @param context
	 *            上下文
	 * @param log
	 *            日志内容
	 */
	public synchronized static void logMessage(Context context, String log) {
		// Wraps a single message; logException sends a stack trace down the same path.
		List<String> msg = new ArrayList<String>();
		msg.add(log);
		writeLogLines(context, msg);

	}

	/**
	 * 异常
	 * 
	 * @param context
	 *            上下文
	 * @param ex
	 *            异常内容
	 */
	public synchronized static void logException(Context context, Throwable ex) {
		String log = stackTraceToString(ex);
		List<String> msg = new ArrayList<String>();
		msg.add(log);
		writeLogLines(context, msg);

	}

	/**
	 * 写入日志
	 * 
	 * @param context
	 *            上下文
	 * @param msg
	 *            日志内容
	 */
	private synchronized static void writeLogLines(Context context,
			List<String> msg) {
		if (logDir == null) {
			init(context);
		}

		//处理一下token
		if(StringUtils.isEmpty(token)) {
			refreshToken();
		}
		// Line layout: millisecond timestamp, device model, package, two fixed fields, tid, utdid,
		// token, then each message, all separated by commas.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		StringBuffer sb = new StringBuffer(sdf.format(Calendar.getInstance()
				.getTime()));
		sb.append("," + deviceModel);
		sb.append("," + packageName);
		sb.append(",security-sdk-token");
		sb.append(",3.0.1.20150326");
		// Each id is cut to its first 20 characters when it is at least that long; shorter ones
		// are written whole, and an unset one is written as the text "null". A 32-character tid,
		// for example, contributes 20 characters.
		if(!StringUtils.isEmpty(tid)&&tid.length()>=20){
			sb.append(","+tid.substring(0, 20));
		}else{
			sb.append(","+tid);
		}
		if(!StringUtils.isEmpty(utdid)&&utdid.length()>=20){
			sb.append(","+utdid.substring(0, 20));
		}else{
			sb.append(","+utdid);
		}
		if(!StringUtils.isEmpty(token)&&token.length()>=20){
			sb.append(","+token.substring(0, 20));
		}else{
			sb.append(","+token);
		}
		
		Iterator<String> iter = msg.iterator();
		while (iter.hasNext()) {
			sb.append("," + iter.next());
		}

		FileWriter writer = null;
		try {
			// 超过大小上限时覆盖当前文件
			if (currentLogSize() + sb.length() <= 51200L) {
				writer = new FileWriter(logFile, true);
			} else {
				writer = new FileWriter(logFile);
			}
			writer.write(sb.append("\n").toString());
		} catch (Exception e) {
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}

	}

	/**
	 * 设参
	 * 
	 * @param context
	 *            上下文
	 * @param params
	 *            参数表
	 */
	public synchronized static void setParams(Context context,
			Map<String, String> params) {

		// init runs on every call, so this also replaces the stored context.
		init(context);
		if (params != null) {
			// Missing keys become empty strings; tid and utdid change only when a map is given.
			tid = StringUtils.getValue(params, "tid", "");
			utdid = StringUtils.getValue(params, "utdid", "");
		}
		refreshToken();
	}

	/**
	 * 刷新token
	 */
	private synchronized static void refreshToken() {
		// Once a non-empty token is held it is never replaced. With no provider the token stays
		// empty, and the next write tries again.
		if (StringUtils.isEmpty(token)) {
			IdProvider tokenProvider = ContextProvider.getIdProvider(appContext);
			if (tokenProvider != null) {
				token = tokenProvider.getToken();
			}
		}
	}

	/**
	 * 获取当前日志大小
	 * 
	 * @return 当前日志文件大小，文件不存在时为0
	 */
	private synchronized static long currentLogSize() {
		// Rebinds logFile to the current day's name, so the first write after midnight starts a
		// new file.
		logFile = new File(logDir, todayLogFileName());

		// A newly created file counts as size 0; if creation fails the size is still 0 and the
		// FileWriter tries to create the file itself.
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
			}

			return 0;
		}
		return logFile.length();

	}

	/**
	 * Naming and cleanup's test for today's file share this pattern, so the two must stay aligned.
	 */
	private static String todayLogFileName() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		final Date date = Calendar.getInstance().getTime();
		return sdf.format(date) + ".log";
	}
}
