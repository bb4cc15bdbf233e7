// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.log;

/**
 * Where AppLog writes to. The arguments are passed on as the caller of AppLog gave them.
 */
public interface Logger {

    void debug(String message, String tag);

    void debug(String message, String tag, Throwable e);

    void info(String message, String tag);

    void info(String message, String tag, Throwable e);

    void error(String message, String tag);

    void error(String message, String tag, Throwable e);

    void json(String type, String tag, String msg);

    /**
     * Queues a tracking event for sending.
     */
    void enqueue(String event);
}
