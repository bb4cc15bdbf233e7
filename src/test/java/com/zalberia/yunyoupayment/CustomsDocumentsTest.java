/*
 * Covers the ID-card upload form, reached in two ways: resubmitting a card the review refused,
 * from the feedback list, and adding one from an order preview for direct-mail goods. Both fill
 * the form with fillIdCard and submit it with the header button. returnTo then brings back the
 * screen that opened the form. The first test also reads the stored certificate and downloads its
 * front photo from the URL the server returns.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.yunyoupayment.activity.CustomsClearanceDocumentFeedbackActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.OrderPreviewActivity;
import com.zalberia.yunyoupayment.activity.UploadIdActivity;
import com.zalberia.yunyoupayment.enums.DeliveryType;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

public class CustomsDocumentsTest extends ShoppingJobTest {
    /**
     * Types the number and picks the front and back photos in different solid colours, so a stored
     * photo can later be told to be the front. Returns the form for chaining.
     */
    static UploadIdActivity fillIdCard(UploadIdActivity form, String number) throws Exception {
        type(form, R.id.activity_upload_id_idNumber_editText, number);
        pickPhoto(form, R.id.activity_upload_id_positive_imageView, 0xffff0000);
        pickPhoto(form, R.id.activity_upload_id_back_imageView, 0xff0000ff);
        return form;
    }

    @Test
    public void aRefusedIdCardIsUploadedAgainWithItsPhotos() throws Exception {
        HomeActivity home = login();
        CustomsClearanceDocumentFeedbackActivity.start(home);
        CustomsClearanceDocumentFeedbackActivity feedback = next(home, CustomsClearanceDocumentFeedbackActivity.class);
        waitFor(() -> shown(feedback).contains("Li Hua"));
        assertTrue(shown(feedback).contains("|Li Hua|ID number: 11010519900101123|Review failed|Upload again|"));
        tap(feedback, "Upload again");
        UploadIdActivity form = next(feedback, UploadIdActivity.class);
        // The refused entry's name carries over into the form, while the number and photos must be
        // supplied again.
        assertEquals("Li Hua", text(form, R.id.activity_upload_id_name_editText));
        fillIdCard(form, "110105199001011234");
        click(form, R.id.head_right_imageButton);
        waitFor(form::isFinishing);
        returnTo(feedback, form);
        // Once resubmitted, the entry no longer appears in the feedback list.
        waitFor(() -> !shown(feedback).contains("Li Hua"));

        // the server keeps the two photos and serves them back
        JSONObject document = server.store.find("certificates", "certificateId", "doc2");
        // After the resubmission the stored certificate's state must be 1.
        assertEquals(1, document.getIntValue("state"));
        JSONArray photos = document.getJSONArray("photoArray");
        // The photo is fetched from the URL the server stored. try-with-resources closes the
        // stream even if decoding fails.
        try (InputStream front = new URL(photos.getString(0)).openStream()) {
            // One pixel of the decoded front photo must show the front's colour, with high red and
            // almost no blue, not the back's.
            int pixel = android.graphics.BitmapFactory.decodeStream(front).getPixel(20, 15);
            assertTrue(android.graphics.Color.red(pixel) > 240 && android.graphics.Color.blue(pixel) < 16);
        }
    }

    @Test
    public void aNewIdCardReturnsToTheOrder() throws Exception {
        HomeActivity home = login();
        // Previews one item of goods c7 from shop s3 for direct mail, the case where the preview
        // asks for an ID card.
        OrderPreviewActivity preview = OrderPreviewTest.preview(home, "s3", "c7", 1, DeliveryType.DIRECT_MAIL, false);
        assertTrue(shown(preview).contains("|Please upload both sides of the ID card|Upload|"));
        tap(preview, "Upload");
        UploadIdActivity form = next(preview, UploadIdActivity.class);
        type(form, R.id.activity_upload_id_name_editText, "Li Wei");
        // With a name but no number, submitting is refused with the toast checked below.
        click(form, R.id.head_right_imageButton);
        assertEquals("Please enter the consignee's ID number", ShadowToast.getTextOfLatestToast());
        fillIdCard(form, "110105199001011234");
        click(form, R.id.head_right_imageButton);
        returnTo(preview, form);
        assertTrue(shown(preview).contains("|ID number: 110105199001011234|"));
    }
}
