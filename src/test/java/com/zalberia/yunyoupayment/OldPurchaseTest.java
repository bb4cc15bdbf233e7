/*
 * Covers older purchase screens against the seeded server. The commodity page asks for a passport
 * before buying, and the leader list returns its choice. The coupon, score and assessment lists
 * must show seeded rows. Every test but the assessment list logs in first.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.zalberia.yunyoupayment.activity.CommodityDetailsActivity;
import com.zalberia.yunyoupayment.activity.LeaderListActivity;
import com.zalberia.yunyoupayment.activity.MyCouponActivity;
import com.zalberia.yunyoupayment.activity.SayListActivity;
import com.zalberia.yunyoupayment.activity.ScoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old purchase: a commodity and the passport it needs; leaders, coupons, scores, assessments. */
public class OldPurchaseTest extends AppTest {

    @Test
    public void commodityDetailsAsksForThePassportAndGoesOnToTheOrder() throws Exception {
        login();
        // With the passport number cleared, the buy button opens the passport dialog instead of
        // going straight to the order.
        app().getUserInfo().setPassportNo(null);
        CommodityDetailsActivity details = start(CommodityDetailsActivity.class, new Intent().putExtra("commodityId", "c1"));
        // The buy button showing this label marks the commodity as loaded.
        waitFor(() -> "立即购买".equals(text(details, R.id.activity_commodity_details_buy)));
        click(details, R.id.activity_commodity_details_buy);
        Dialog passport = ShadowDialog.getLatestDialog();
        passport.findViewById(R.id.dialog_passport_ok).performClick();
        // An ok with empty fields is refused with the real-name toast, and the same dialog is then
        // filled in and confirmed again.
        assertEquals(details.getString(R.string.please_enter_your_real_name), ShadowToast.getTextOfLatestToast());
        ((EditText) passport.findViewById(R.id.dialog_passport_name)).setText("Li Wei");
        ((EditText) passport.findViewById(R.id.dialog_passport_number)).setText("G7654321");
        passport.findViewById(R.id.dialog_passport_ok).performClick();
        waitFor(() -> "G7654321".equals(app().getUserInfo().getPassportNo()));
        // The passport number must be saved in the app's user info and in the server's user
        // record.
        assertEquals("G7654321", server.store.find("users", "userId", "u1").get("passportNo"));
        // After saving, the order screen is started with specification c1-1 and type 1.
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals("c1-1", order.getStringExtra("specificationId"));
        assertEquals(1, order.getIntExtra("type", 0));
    }

    @Test
    public void leaderListHandsTheChosenLeaderBack() throws Exception {
        login();
        LeaderListActivity leaders = start(LeaderListActivity.class, new Intent());
        tapRow(leaders, R.id.common_recycler_view_layout_recycler, "Liu Yang");
        assertEquals(Activity.RESULT_OK, shadowOf(leaders).getResultCode());
        // Tapping a leader ends the list with RESULT_OK and that leader's id in the "id" extra.
        assertEquals("L2", shadowOf(leaders).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void myCouponListsTheUsersCoupons() throws Exception {
        login();
        MyCouponActivity coupons = start(MyCouponActivity.class, new Intent());
        waitFor(() -> row(coupons, R.id.activity_my_coupon_layout_recycler, "10 EUR off at Galeries Boulevard") != null);
    }

    @Test
    public void scoreListsTheUsersScores() throws Exception {
        login();
        ScoreActivity scores = start(ScoreActivity.class, new Intent());
        waitFor(() -> row(scores, R.id.activity_score_layout_recycler, "Order SO2  2025-05-03") != null);
        // A row showing the score value must be there as well as the order row.
        assertNotNull(row(scores, R.id.activity_score_layout_recycler, "90"));
    }

    @Test
    public void sayListShowsTheGoodsAssessments() throws Exception {
        // This list is opened without logging in.
        SayListActivity says = start(SayListActivity.class, new Intent());
        waitFor(() -> row(says, R.id.activity_say_list_recycle, "Worth the wait for the booking.") != null);
    }
}
