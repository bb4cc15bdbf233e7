// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.log;

/**
 * Static logging front: passes each entry to the installed {@link Logger}, and drops it while
 * none is installed.
 */
public final class AppLog {

    private static volatile Logger logger;

    private AppLog() {
    }

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }

    public static void debug(String message, String tag) {
        write(false, message, tag, null);
    }

    public static void error(String message, String tag) {
        write(true, message, tag, null);
    }

    public static void error(String message, String tag, Throwable e) {
        write(true, message, tag, e);
    }

    /**
     * Hands a tracking event to the logger's queue.
     */
    public static void log(String event) {
        Logger current = logger;
        if (current != null) {
            current.enqueue(event);
        }
    }

    /**
     * Every entry goes through here, so the Logger method always runs two frames below the
     * caller of AppLog (a logger may read the caller's place from the stack at that depth).
     */
    private static void write(boolean error, String message, String tag, Throwable e) {
        Logger current = logger;
        if (current == null) {
            return;
        }
        if (!error) {
            current.debug(message, tag);
        } else if (e == null) {
            current.error(message, tag);
        } else {
            current.error(message, tag, e);
        }
    }
}
