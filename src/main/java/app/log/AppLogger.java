/*
 * Sends leveled messages to Android's log and to LogWriter, dropping any below the static
 * threshold minLevel, which loadLevelFromConfig can set from a file on external storage. The class
 * also serves as a dynamic-proxy handler: it logs the name of each forwarded call at error level,
 * then passes the call to the wrapped object. minLevel is static state shared by every caller and
 * read on each log call, so the file should be loaded before logging if its level is wanted. Until
 * then the threshold stays at warn.
 */
package app.log;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppLogger implements InvocationHandler {
    private static final String TAG = AppLogger.class.getSimpleName();
/**
 * The threshold each call's level is compared with; starting at 1 means debug messages are dropped
 * until the config file asks for 0.
 */
public static int minLevel = 1;
    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_WARN = 1;
    public static final int LEVEL_ERROR = 2;
    protected static final boolean DEBUG = true;
    /**
     * Receives every call that arrives through the proxy.
     */
    private Object target;

    @Override
    public Object invoke (Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        AppLogger.log(LEVEL_ERROR, "PurchaseListener", method.getName());
        return method.invoke(target, args);
    }

    public AppLogger(Object target) {
        this.target = target;
    }

    /**
     * Reads the whole file, parses it as one integer and maps 0, 1 or 2 to minLevel. A missing
     * file, a read failure, a non-number or any other value leaves minLevel at 1.
     */
    public static void loadLevelFromConfig() {
        String path = Environment.getExternalStorageDirectory() + "/InAppBillingLibrary/IAPConfig";
        File configFile = new File(path);
        String config = "";
        if (configFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(configFile);
                if (fis != null) {
                    InputStreamReader isr = new InputStreamReader(fis);
                    BufferedReader buffreader = new BufferedReader(isr);
                    String line = "";
                    // Lines are joined with no separator, so a file holding "0" and "2" on two
                    // lines becomes "02", parses to 2, and logging is limited to errors.
                    while ((line = buffreader.readLine()) != null) {
                        config += line;
                    }
                    fis.close();
                }
            }
            catch (FileNotFoundException e) {
                minLevel = 1;
                return;
            }
            catch (IOException e) {
                minLevel = 1;
                return;
            }
            Integer level;
            try {
                // The Integer(String) constructor does not trim its input, so a stray space or an
                // empty file raises NumberFormatException and the level falls back to warn.
                level = new Integer(config);
            }
            catch (NumberFormatException e) {
                minLevel = 1;
                return;
            }
            switch (level) {
                case LEVEL_ERROR:
                    minLevel = 2;
                    break;
                case LEVEL_WARN:
                    minLevel = 1;
                    break;
                case LEVEL_DEBUG:
                    minLevel = 0;
                    break;
                default:
                    minLevel = 1;
                    break;
            }
        }
        else {
            minLevel = 1;
        }
    }

    /**
     * Only messages at or above minLevel are written, to the Log method for their level and to
     * LogWriter. A level above 2 that passes the threshold goes to Log.i.
     */
    public static void log(int level, String tag, String msg) {
        if(level >= minLevel) {
            switch (level) {
            case LEVEL_DEBUG:
                Log.d(tag, msg);
                LogWriter.write(tag, msg);
                break;
            case LEVEL_WARN:
                Log.w(tag, msg);
                LogWriter.write(tag, msg);
                break;
            case LEVEL_ERROR:
                Log.e(tag, msg);       
                LogWriter.write(tag, msg);
                break;
            default:
                Log.i(tag, msg);
                LogWriter.write(tag, msg);
                break;
            }   
        }
    }
    
    /**
     * Same filtering as the three-argument form, but only the error case hands the exception to
     * Log.e. The other levels, and LogWriter in every case, receive just the message.
     */
    public static void log(int level, String tag, String msg, Exception e) {
        if(level >= minLevel) {
            switch (level) {
            case LEVEL_DEBUG:
                Log.d(tag, msg);
                LogWriter.write(tag, msg);
                break;
            case LEVEL_WARN:
                Log.w(tag, msg);       
                LogWriter.write(tag, msg);
                break;
            case LEVEL_ERROR:
                Log.e(tag, msg, e);      
                LogWriter.write(tag, msg);
                break;
            default:
                Log.i(tag, msg);
                LogWriter.write(tag, msg);
                break;
            }   
        }
    }
    
    /**
     * These wrappers fix the level; debug output appears only after loadLevelFromConfig has set
     * minLevel to 0.
     */
    public static void debug(String tag, String msg) {
            AppLogger.log(LEVEL_DEBUG, tag, msg);
    }
    

    public static void debug(String tag, String msg, Exception e) {

            AppLogger.log(LEVEL_DEBUG, tag, msg, e);

    }

    public static void warn(String tag, String msg) {

            AppLogger.log(LEVEL_WARN, tag, msg);

    }
    
    public static void warn(String tag, String msg, Exception e) {

            AppLogger.log(LEVEL_WARN, tag, msg, e);

    }

    public static void error(String tag, String msg) {

            AppLogger.log(LEVEL_ERROR, tag, msg);

    }
    
    public static void error(String tag, String msg, Exception e) {

            AppLogger.log(LEVEL_ERROR, tag, msg, e);

    }
}
