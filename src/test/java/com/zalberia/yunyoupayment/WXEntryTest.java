/*
 * Starts the share callback with an error code of 0 in its intent and expects the screen to finish
 * straight away.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.manymobi.ljj.share.base.ShareBaseActivity;
import com.zalberia.yunyoupayment.wxapi.WXEntryActivity;

import org.junit.Test;

public class WXEntryTest extends AppTest {

    @Test
    public void theShareCallbackFinishesWhenTheHostDeliversAResult() {
        Intent result = new Intent(app(), WXEntryActivity.class).putExtra(ShareBaseActivity.EXTRA_ERROR_CODE, 0);
        assertTrue(start(WXEntryActivity.class, result).isFinishing());
    }
}
