package logging;

import android.util.Log;

// The app's logger: formats a message with its arguments and writes it to android.util.Log.
public final class Logger {
    private static final String TAG = "EasyPlex";
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * log and debug both write at debug level; only info uses the info level.
     */
    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    /**
     * Logs an error code with its message, and the exception when there is one.
     */
    public void log(String code, String message, Throwable error) {
        // An instance method, unlike the others; reach it through getInstance(). It logs at error
        // level.
        Log.e(TAG, code + ": " + message, error);
    }

    // A message without arguments is logged as it is, so a '%' in it (a URL, say) is kept.
    private static String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
