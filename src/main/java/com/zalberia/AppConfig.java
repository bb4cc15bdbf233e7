package com.zalberia;

/**
 * The app's settings. App's static block sets them when it loads, before anything reads them;
 * RequestBuilder.init may point server and publicKey at another server (the run setting).
 */
public class AppConfig {
    /** 1: the traveller's app, 2: the tour leader's app. */
    public static int appType;
    public static boolean debug;
    public static String appId;
    public static int themeColor;

    /** Fully qualified names of screens that shared code starts without knowing them. */
    public static String homeActivityClass;
    public static String loginActivityClass;
    public static String goodsDetailsActivityClass;
    public static String shopDetailsActivityClass;
    public static String scenicPayActivityClass;
    public static String payOrderActivityClass;

    public static String server;
    public static String channelId;
    public static boolean configMode;
    /** Base64 X.509 RSA public key the request bodies are encrypted with. */
    public static String publicKey;
    public static int[] guideImages;

    /** 2: the main screen opens without a stored user; 3: received payments show no card row. */
    public static int mode;
    /** 3: page-tracking entries are not queued for ShowLogActivity. */
    public static int logMode;
    public static boolean STATUS_BAR_DARK_MODE;
    /** FileProvider authority for files handed to other apps. */
    public static String AUTHORITY;
}
