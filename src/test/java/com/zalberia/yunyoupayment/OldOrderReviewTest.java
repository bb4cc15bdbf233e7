/*
 * Drives the order review screen from intent extras and commits orders into the server's order
 * store. review builds the shared intent. commit clicks commit, follows to OrderResultActivity and
 * fetches the saved order by its orderId extra, so each test checks both the result screen and the
 * stored record.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.yunyoupayment.activity.OrderResultActivity;
import com.zalberia.yunyoupayment.activity.OrderReviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The old order preview: saving an order in stock, booking one out of stock, a preview the server refuses. */
public class OldOrderReviewTest extends AppTest {

    /**
     * Logs in, then starts the review for two items of the given commodity and specification at
     * shop s1; had fills the isHad extra.
     */
    private static OrderReviewActivity review(int type, boolean had, String commodity, String specification) throws Exception {
        login();
        return start(OrderReviewActivity.class, new Intent().putExtra("type", type).putExtra("isHad", had).putExtra("num", 2)
                .putExtra("specificationId", specification).putExtra("commodityId", commodity).putExtra("shopId", "s1"));
    }

    /** Commits the previewed order, checks the result screen's reminder and returns the saved order. */
    private static JSONObject commit(OrderReviewActivity review, String remind) throws Exception {
        // Commit is clicked only after the shop name shows, which marks the preview reply as
        // applied.
        waitFor(() -> "Galeries Boulevard".equals(text(review, R.id.activity_order_review_shop_name)));
        click(review, R.id.activity_order_review_commit);
        // After a successful commit the review finishes and starts the result screen.
        waitFor(review::isFinishing);
        OrderResultActivity result = next(review, OrderResultActivity.class);
        assertEquals(remind, text(result, R.id.activity_order_result_remind));
        // The result screen's orderId extra is the key into the orders store, looked up by
        // orderNo.
        return server.store.find("orders", "orderNo", result.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void orderReviewPreviewsAnOrderInStockAndSavesItToBePaid() throws Exception {
        OrderReviewActivity review = review(1, true, "c1", "c1-1");
        // The preview sum for two items, with the currency appended, must match the satisfy value
        // stored with the order.
        waitFor(() -> "178.00EUR".equals(text(review, R.id.activity_order_review_money_layout_sum)));
        JSONObject order = commit(review, review.getString(R.string.order_remind_one));
        assertEquals(1, order.getIntValue("orderType"));
        assertEquals("178.00", order.getString("satisfy"));
        // After the two items are saved, the stock of the first specification in the goods store
        // must read 8.
        assertEquals(8, server.store.find("goods", "commodityId", "c1").getJSONArray("specificationList").getJSONObject(0).getIntValue("num"));
    }

    @Test
    public void anOrderTheLeaderBuysGoesToTheLeaderAndAddressThePreviewShows() throws Exception {
        login();
        OrderReviewActivity review = start(OrderReviewActivity.class, new Intent().putExtra("type", 2).putExtra("isHad", true).putExtra("num", 1)
                .putExtra("specificationId", "c7-1").putExtra("commodityId", "c7").putExtra("shopId", "s3"));
        // Commit waits for the leader section to fill; the stored order must then carry L1 as
        // leader and the receiver of the shown address.
        waitFor(() -> "Chen Jun".equals(text(review, R.id.activity_order_review_leader_layout_name)));
        click(review, R.id.activity_order_review_commit);
        waitFor(review::isFinishing);
        JSONObject order = server.store.find("orders", "orderNo", next(review, OrderResultActivity.class).getIntent().getStringExtra("orderId"));
        assertEquals("L1", order.getString("leaderId"));
        assertEquals("Li Wei", order.getString("receiver"));
    }

    @Test
    public void goodsOutOfStockThatCanBeBookedAreBookedForTheShopToConfirm() throws Exception {
        OrderReviewActivity review = review(1, false, "c2", "c2-1");
        // Without stock (isHad false) the order is booked instead: a different reminder shows and
        // orderType is 2 instead of 1.
        JSONObject order = commit(review, review.getString(R.string.order_remind_two));
        assertEquals(2, order.getIntValue("orderType"));
    }

    @Test
    public void aPreviewTheServerRefusesClosesTheScreenWithItsMessage() throws Exception {
        OrderReviewActivity review = review(3, true, "c4", "c4-1");
        // A preview the server refuses closes the screen by itself and shows the server's message
        // as a toast.
        waitFor(review::isFinishing);
        assertEquals("Steel Wristwatch cannot be delivered this way", ShadowToast.getTextOfLatestToast());
    }
}
