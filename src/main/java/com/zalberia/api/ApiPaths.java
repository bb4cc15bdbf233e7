/*
 * Holds the server's call and page paths as string constants with no host part, so one table
 * serves whichever server is set at run time. Every field is a static final String set from a
 * literal, so Java copies the value into each class that reads it, and changing a path here needs
 * those classes rebuilt too. The data calls come first and the .html pages follow in their own
 * group.
 */
package com.zalberia.api;

/**
 * The server's paths, relative to AppConfig.server: RequestBuilder, FileUploadHelper and the web
 * view put the server in front (RequestBuilder.toUrl), so a server set at run time applies.
 * Calls are at "/api/" plus the lower-case name without a trailing _URL or _PATH; web pages are at
 * "/web/" plus that name and ".html".
 */
public class ApiPaths {

    /**
     * Constants are sorted by name in plain character order, so ADDRESS_LIST comes before
     * ADD_ADDRESS because S sorts before the underscore. Placing a new entry by that order keeps a
     * repeated path easy to spot.
     */
    public static final String ADDRESS_LIST = "/api/address_list";
    public static final String ADD_ADDRESS = "/api/add_address";
    /**
     * The plural ATTRACTIONS here and the singular ATTRACTION in the next entry are two different
     * paths. Mixing them up reaches another endpoint rather than giving a compile error.
     */
    public static final String ATTRACTIONS_GROUP_INFO_URL = "/api/attractions_group_info";
    public static final String ATTRACTION_LIST = "/api/attraction_list";
    public static final String BANK_CARD_LIST = "/api/bank_card_list";
    public static final String BARCODE_QUERY = "/api/barcode_query";
    public static final String BIND_CARD_URL = "/api/bind_card";
    /**
     * CANCEL_ORDER and DELETE_ORDER further down are separate paths, so one cannot stand in for
     * the other.
     */
    public static final String CANCEL_ORDER = "/api/cancel_order";
    public static final String CARD_VERIFY = "/api/card_verify";
    public static final String CERTIFICATE_LIST = "/api/certificate_list";
    public static final String CERTIFICATE_SAVE = "/api/certificate_save";
    public static final String CHECK_VERSION = "/api/check_version";
    public static final String COMMENT_LIST_URL = "/api/comment_list";
    public static final String COMMODITY_LIST = "/api/commodity_list";
    public static final String CONFIRM_RECEIPT = "/api/confirm_receipt";
    public static final String DEAL_DETAIL = "/api/deal_detail";
    public static final String DEAL_HISTORY_URL = "/api/deal_history";
    public static final String DELETE_ADDRESS = "/api/delete_address";
    /**
     * This path and UNBIND_BANK_CARD below are different strings, so each reaches its own
     * endpoint.
     */
    public static final String DELETE_BANK_CARD = "/api/delete_bank_card";
    public static final String DELETE_ORDER = "/api/delete_order";
    public static final String DELIVERY_QR_CODE = "/api/delivery_qr_code";
    public static final String DUTY_FREE_LIST = "/api/duty_free_list";
    public static final String EXCHANGE_RATE = "/api/exchange_rate";
    public static final String GOODS_DETAILS = "/api/goods_details";
    public static final String GROUP_INFO = "/api/group_info";
    public static final String GROUP_PASSPORT = "/api/group_passport";
    public static final String GROUP_SET_URL = "/api/group_set";
    public static final String GROUP_TOUR_INFO = "/api/group_tour_info";
    public static final String HOME_PAGE = "/api/home_page";
    public static final String HOT_WORDS_URL = "/api/hot_words";
    public static final String LEADER_NOTICE_LIST = "/api/leader_notice_list";
    public static final String LOGIN = "/api/login";
    public static final String LOGISTICS_INFO = "/api/logistics_info";
    public static final String LOGOUT = "/api/logout";
    public static final String MARK_READ = "/api/mark_read";
    public static final String MESSAGE_BATCH = "/api/message_batch";
    public static final String MESSAGE_LIST = "/api/message_list";
    public static final String NOTICE_LIST = "/api/notice_list";
    /**
     * ORDER_DETAIL and ORDER_DETAILS differ by one letter yet are separate paths, so choose the
     * one the server expects for the call at hand.
     */
    public static final String ORDER_DETAIL = "/api/order_detail";
    public static final String ORDER_DETAILS = "/api/order_details";
    public static final String ORDER_LIST = "/api/order_list";
    public static final String ORDER_PAGE = "/api/order_page";
    public static final String PASSPORT_VERIFY = "/api/passport_verify";
    public static final String PAY_ATTRACTIONS = "/api/pay_attractions";
    public static final String PAY_LEADER = "/api/pay_leader";
    public static final String PAY_ORDER = "/api/pay_order";
    /**
     * The payment-password SMS pair is kept apart from SMS_SEND and SMS_VERIFY lower down, and
     * each pair goes to its own path.
     */
    public static final String PAY_PASSWORD_SMS_SEND = "/api/pay_password_sms_send";
    public static final String PAY_PASSWORD_SMS_VERIFY = "/api/pay_password_sms_verify";
    public static final String PENDING_COUNTS = "/api/pending_counts";
    public static final String PREVIEW_ORDER = "/api/preview_order";
    public static final String REGION_ATTRACTIONS = "/api/region_attractions";
    public static final String REGISTER = "/api/register";
    public static final String REGISTER_PROVING = "/api/register_proving";
    public static final String RESET_PASSWORD = "/api/reset_password";
    public static final String SAVE_LEADER_CARD_URL = "/api/save_leader_card";
    public static final String SET_DEFAULT_BANK_CARD = "/api/set_default_bank_card";
    public static final String SET_PAY_PASSWORD = "/api/set_pay_password";
    public static final String SHOP_CLASSIFICATION = "/api/shop_classification";
    public static final String SHOP_DETAILS = "/api/shop_details";
    public static final String SHOP_GOODS_LIST = "/api/shop_goods_list";
    public static final String SHOP_GROUP_STATUS = "/api/shop_group_status";
    public static final String SHOP_LIST = "/api/shop_list";
    public static final String SIGN_LIST = "/api/sign_list";
    public static final String SMS_SEND = "/api/sms_send";
    public static final String SMS_VERIFY = "/api/sms_verify";
    public static final String SUBMIT_COMMENT_URL = "/api/submit_comment";
    public static final String SUBMIT_ORDER = "/api/submit_order";
    public static final String TOILET_LIST = "/api/toilet_list";
    public static final String UNBIND_BANK_CARD = "/api/unbind_bank_card";
    public static final String UPDATE_ADDRESS = "/api/update_address";
    public static final String UPDATE_ID_CARD = "/api/update_id_card";
    /**
     * UPLOAD_FILE_URL and UPLOAD_HEAD_IMAGE are distinct paths even though both upload.
     */
    public static final String UPLOAD_FILE_URL = "/api/upload_file";
    public static final String UPLOAD_HEAD_IMAGE = "/api/upload_head_image";
    public static final String USER_INFO = "/api/user_info";
    public static final String VERIFY_BANK_CARD = "/api/verify_bank_card";
    public static final String VERIFY_PAY_PASSWORD_ID = "/api/verify_pay_password_id";
    /**
     * Whether a name ends in _PATH, _URL or nothing, the suffix lives only in the Java name and
     * never appears in the value.
     */
    public static final String WEATHER_PATH = "/api/weather";

    // Web pages
    public static final String AGREEMENT_URL = "/web/agreement.html";
    /**
     * The pages follow the same naming rule with /web/ and .html. LOCAL_WEATHER_URL is therefore a
     * page, while WEATHER_PATH above is a data call, and the two are not interchangeable.
     */
    public static final String LOCAL_WEATHER_URL = "/web/local_weather.html";
    public static final String ONLINE_AGREEMENT_URL = "/web/online_agreement.html";
    public static final String ONLINE_PAY_AGREEMENT_URL = "/web/online_pay_agreement.html";
    public static final String PREPARE_ITEMS_URL = "/web/prepare_items.html";
    /**
     * REGISTER_AGREEMENT_URL is a page, whereas REGISTER and REGISTER_PROVING are data calls.
     */
    public static final String REGISTER_AGREEMENT_URL = "/web/register_agreement.html";
    public static final String SAMPLE_URL = "/web/sample.html";
    public static final String SECURITY_TIPS_URL = "/web/security_tips.html";
    public static final String SERVICE_AGREEMENT_URL = "/web/service_agreement.html";
    public static final String TRAVEL_TIPS_URL = "/web/travel_tips.html";
}
