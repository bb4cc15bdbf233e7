/*
 * Activity that takes all its behaviour from ShareBaseActivity and adds nothing.
 */
package com.zalberia.yunyoupayment.wxapi;

import com.manymobi.ljj.share.base.ShareBaseActivity;

public class WXEntryActivity extends ShareBaseActivity {
}
