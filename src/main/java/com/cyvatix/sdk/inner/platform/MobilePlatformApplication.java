/*
 * Sends the SDK's Log output to a new timestamped file and saves crash reports. The constructor
 * clears the log folder, opens the file and installs this object as the default uncaught exception
 * handler, keeping the previous handler. On a crash, uncaughtException writes a logcat dump and
 * the stack trace into a file in the SDK folder. It then passes the exception on to the previous
 * handler, or logs it and closes the log when there was none.
 */
package com.cyvatix.sdk.inner.platform;

import android.app.Application;
import android.os.Environment;

import com.cyvatix.sdk.inner.base.ContextInfo;
import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.log.Log;
import com.cyvatix.sdk.inner.log.LogCloser;
import com.cyvatix.sdk.inner.utils.SdkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MobilePlatformApplication extends Application implements
		java.lang.Thread.UncaughtExceptionHandler {

	private java.lang.Thread.UncaughtExceptionHandler defaultHandler;
	private static MobilePlatformApplication instance = null;

	public MobilePlatformApplication() {
		// The previous handler is captured before the replacement so crashes can still be
		// forwarded to it after the report is written.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		try {
			// If getLogDir returns null, getPath throws and the catch below logs the error, so Log
			// output is never redirected.
			String logdir = getLogDir().getPath();
			SdkUtils.clearDir(logdir);

			File dir = getLogDir();
			String logname = "qiqu_"
					+ new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss.SSS", Locale.getDefault())
					.format(new Date()) + ".log";
			File file = new File(dir, logname);
			FileOutputStream fos = new FileOutputStream(file);
			PrintStream logStream = new PrintStream(fos);

			// Level and stream are set only after the file opened, so a failure leaves the Log
			// settings untouched.
			Log.setLevel(0);
			Log.setLogOutput(logStream);

		} catch (Exception e) {
			android.util.Log.e("QiQu.App", "Can not initialize log output", e);
		}
	}

	private File getExternalDir() {
		File dir = Environment.getExternalStorageDirectory();
		if (null != dir) {
			dir = new File(dir, "com.u8.sdk");
			if (!dir.exists() && !dir.mkdirs()) {
				dir = null;
			}
		}
		return dir;
	}

	private void dumpLogcat(PrintWriter writer) {
		Process proc = null;
		try {
			List<String> command = new ArrayList<String>();
			command.add("logcat");
			// -d dumps the current buffer and exits, which lets readLine reach end of stream; -v
			// long with *:V asks for the long format with every tag at verbose level.
			command.add("-d");
			command.add("-v");
			command.add("long");
			command.add("*:V");
			proc = Runtime.getRuntime().exec(
					command.toArray(new String[command.size()]));
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					proc.getInputStream()));
			String newline = System.getProperty("line.separator");
			while (true) {
				String line = reader.readLine();
				if (null == line)
					break;
				writer.append(line);
				writer.append(newline);
			}
			reader.close();
		} catch (IOException e) {
			Log.e("QiQu.App", "Dump log failed", e);
		} finally {
			// 读取出错时也结束logcat进程并关闭它的输出流
			if (null != proc)
				proc.destroy();
		}
	}

	/**
	 * Returns null when external storage is unavailable or the log subfolder cannot be created.
	 */
	private File getLogDir() {
		File dir = Environment.getExternalStorageDirectory();
		if (null != dir) {
			dir = new File(dir, "com.u8.sdk" + File.separator + "log");
			if (!dir.exists() && !dir.mkdirs()) {
				dir = null;
			}
		}
		return dir;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// Crash files go in the SDK folder itself, not in the log subfolder that the
			// constructor passes to clearDir.
			File dir = getExternalDir();
			SimpleDateFormat fmt = new SimpleDateFormat(
					"yyyy-MM-dd HH.mm.ss.SSS", Locale.CHINA);
			String fileName = "crash_"
					+ ContextInfo.describe(SDKGlobals.gameContext)
					+ "_"
					+ fmt.format(new java.util.Date()) + ".html";
			Log.i("QiQu.App", "crash file name: " + fileName);
			File file = new File(dir, fileName);
			FileOutputStream fos = new FileOutputStream(file);
			PrintWriter writer = new PrintWriter(fos);
			// The logcat dump is written first and the stack trace is appended after it in the
			// same file.
			dumpLogcat(writer);
			ex.printStackTrace(writer);
			writer.close();
		} catch (Exception e) {
			Log.e(MobilePlatformApplication.class.getName(),
					"Can not save exception.", e);
		} finally {
			// Runs whether or not the report was saved.
			if (null != defaultHandler) {
				defaultHandler.uncaughtException(thread, ex);
			} else {
				Log.e(getPackageName(),
						"Thread " + thread.getName()
								+ " exit with uncaught exception.", ex);
				LogCloser.close();
			}
		}
	}
}
