package com.zalberia.common.utils;

/**
 * The Android log priorities DebugLogger writes at.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
