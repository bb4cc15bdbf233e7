/*
 * Routes the external Logger interface to Android logcat and produces output only while
 * AppConfig.debug is set. The level methods all funnel into logThrowable, which adds the caller's
 * stack location and hands off to printLog for the level switch and the fixed "--MLog" tag. json
 * pretty-prints JSON text and frames it line by line at error level. enqueue passes tags to
 * AppInitializer.logQueue instead of logcat.
 */
package com.zalberia.common.utils;

import android.util.Log;

import com.manymobi.ljj.log.Logger;
import com.zalberia.AppConfig;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebugLogger implements Logger {

    /**
     * Used to split pretty-printed JSON into separate logcat lines.
     */
    public final String lineSeparator = System.getProperty("line.separator");
    /**
     * Reset to the current time on each logThrowable call.
     */
    private final Date date = new Date(0);

    private final String extension;

    public DebugLogger() {
        this.extension = ".java";
    }

    @Override
    public void debug(String message, String tag) {
        logThrowable(LogLevel.DEBUG, message, tag, null);
    }

    @Override
    public void debug(String message, String tag, Throwable e) {
        logThrowable(LogLevel.DEBUG, message, tag, e);
    }

    @Override
    public void info(String message, String tag) {
        logThrowable(LogLevel.INFO, message, tag, null);
    }

    @Override
    public void info(String message, String tag, Throwable e) {
        logThrowable(LogLevel.INFO, message, tag, e);
    }

    @Override
    public void error(String message, String tag) {
        logThrowable(LogLevel.ERROR, message, tag, null);
    }

    @Override
    public void error(String message, String tag, Throwable e) {
        logThrowable(LogLevel.ERROR, message, tag, e);
    }

    @Override
    public void json(String type, String tag, String msg) {
        if (AppConfig.debug) {
            // json uses index 5 and logThrowable uses 6 because the level methods reach
            // getStackLocation through one extra frame, so both look the same distance up from the
            // public logging call.
            String location = getStackLocation(5);
            String message = msg;
            try {
                // Only text that starts with a brace or bracket is parsed. Pretty-printing with an
                // indent of 5 turns one-line JSON into many lines for the split below, and any
                // other text is printed as given.
                if (message.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(message);
                    message = jsonObject.toString(5);
                } else if (message.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(message);
                    message = jsonArray.toString(5);
                }
            } catch (JSONException e) {
                // not valid JSON: print the text unchanged
            }
            String flag = "║";
            // The empty location and type make every framed line start with "::" because of
            // printLog's format; the fixed lines printed before and after enclose the header and
            // the body.
            printLog(LogLevel.ERROR, "", "",
                    "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550",
                    null, null);
            // The header line holds the caller location, then the type and tag arguments.
            printLog(LogLevel.ERROR, "", "", flag + " " + location + ":" + type + ":" + tag, null,
                    null);
            // Each line is logged separately, so long JSON is spread over many logcat entries
            // instead of one.
            String[] lines = message.split(lineSeparator);
            for (String line : lines) {
                printLog(LogLevel.ERROR, "", "", flag + " " + line, null, null);
            }
            printLog(LogLevel.ERROR, "", "",
                    "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 ",
                    null, null);
        }
    }

    @Override
    public void enqueue(String tag) {
        // Mode 3 skips queueing; every other mode offers the tag.
        if (AppConfig.logMode != 3)
            AppInitializer.logQueue.offer(tag);
    }


    public void printLog(LogLevel level, String location, String type, String msg, Throwable error, String stackTraceString) {
        // The check is repeated here so that direct callers and logThrowable both stay silent when
        // AppConfig.debug is false.
        if (!AppConfig.debug) return;
        String tag = "--MLog";

        // Produces "location:type:msg", with the stack trace text on the following lines; location
        // "[at X]", type "api" and msg "failed" give "[at X]:api:failed".
        String logString = location + ":" + type + ":" + msg;
        if (stackTraceString != null)
            logString += "\n" + stackTraceString;

        // There is no default branch, so a level outside these five logs nothing.
        switch (level) {
            case ERROR:
                Log.e(tag, logString);
                break;
            case WARN:
                Log.w(tag, logString);
                break;
            case INFO:
                Log.i(tag, logString);
                break;
            case DEBUG:
                Log.d(tag, logString);
                break;
            case VERBOSE:
                Log.v(tag, logString);
                break;
        }
    }

    /**
     * The output reads location:apiName:errorMsg, so a debug(message, tag) call prints the message
     * before the tag. The throwable reaches logcat only as the trace text from
     * Log.getStackTraceString.
     */
    public void logThrowable(LogLevel level, String apiName, String errorMsg, Throwable e) {
        date.setTime(System.currentTimeMillis());
        String location = getStackLocation(6);
        printLog(level, location, apiName, errorMsg, e, Log.getStackTraceString(e));
    }

    private String getStackLocation(int depth) {
        // Takes one fixed frame of the current thread's stack and renders it with
        // StackTraceElement.toString, which gives the class, the method and the source position.
        StackTraceElement info = Thread.currentThread().getStackTrace()[depth];
        return "[at " + info + "]";
    }

}
