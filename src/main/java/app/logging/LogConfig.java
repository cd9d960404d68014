/*
 * Holds one static logging switch for the whole process; it starts off until setLogEnabled(true)
 * is called.
 */
package app.logging;

public class LogConfig {
    private static boolean logEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

}
