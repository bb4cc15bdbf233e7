package com.zalberia.common.base;

/**
 * Request codes of the choosers that answer with an activity result.
 */
public class RequestCodes {

    /** LeaderListActivity: extras "id", "name", "phone", "head". */
    public static final int CHOOSE_LEADER = 40004;

    /** AddressChoseActivity: extras "id", "name", "phone", "content". */
    public static final int CHOOSE_ADDRESS = 40005;
}
