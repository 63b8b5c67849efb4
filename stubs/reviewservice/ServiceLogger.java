// Stand-in for the store review service's logger.
package reviewservice;

import android.util.Log;

public final class ServiceLogger {
    public final String prefix;

    public ServiceLogger(String prefix) {
        this.prefix = prefix;
    }

    public void log(String message, Object... args) {
        Log.i("PlayCore", format(prefix, message, args));
    }

    public static String format(String prefix, String message, Object[] args) {
        return prefix + " : " + String.format(message, args);
    }
}
