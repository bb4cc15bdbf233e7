package cn.jpush.android.api;

/**
 * Plain stand-in for the push service's client library (no registry serves it): the names of the
 * broadcast that carries a pushed message, which {@link com.lizhengcode.push.PushManager} sends.
 */
public class JPushInterface {

    /** Action of the broadcast that carries a pushed custom message. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    /** Extra holding the text of the message. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
}
