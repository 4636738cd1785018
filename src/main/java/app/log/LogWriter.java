/*
 * Appends one "tag: msg" line per call to a file in a folder on external storage, and does nothing
 * when that folder is absent.
 */
package app.log;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends AppLogger's lines to a log file beside IAPConfig, when that folder exists.
 */
class LogWriter {

    /**
     * Synchronized, so lines from different threads are written one after another and not
     * interleaved.
     */
    static synchronized void write(String tag, String msg) {
        File dir = new File(Environment.getExternalStorageDirectory(), "InAppBillingLibrary");
        // The folder is never created here, so logging stays off until it exists.
        if (!dir.isDirectory()) {
            return;
        }
        try {
            // true opens the file for appending, so earlier lines are kept.
            FileWriter out = new FileWriter(new File(dir, "IAPLog"), true);
            out.write(tag + ": " + msg + "\n");
            out.close();
        } catch (IOException e) {
            // Logging must never break the caller.
        }
    }
}
