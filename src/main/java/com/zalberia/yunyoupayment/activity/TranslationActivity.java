/*
 * Translates typed text between languages picked from two dropdowns. onCreate loads the display
 * names, sets the source label to the first and the target label to the third, and makes both
 * labels and the header action clickable. Tapping a label opens a DropdownPopup bound to that
 * label; the header action calls translate, which turns both labels into API codes through
 * toApiCode, builds a signed GET URL and sends it, with TranslationCallback given resultView for
 * the answer.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.payment.callbacks.TranslationCallback;
import com.zalberia.api.response.TranslationResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.FormRequest;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.TextItem;
import com.zalberia.yunyoupayment.widget.DropdownPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "4.3")
public class TranslationActivity extends BaseActivity implements View.OnClickListener {
    private TextView fromView;
    private TextView toView;
    private TextView resultView;
    private EditText sourceInput;
    /**
     * Display names from R.array.language_chinese; their positions match R.array.language, which
     * toApiCode relies on.
     */
    private String[] languageNames;

    public static void start(Context context) {
        Intent intent = new Intent(context, TranslationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);
        setTitle(getString(R.string.translate));
        languageNames = getResources().getStringArray(R.array.language_chinese);

        fromView = (TextView) findViewById(R.id.activity_translate_from);
        toView = (TextView) findViewById(R.id.activity_translate_to);
        TextView tvTranslate = (TextView) findViewById(R.id.head_right);
        resultView = (TextView) findViewById(R.id.activity_translate_to_text);
        sourceInput = (EditText) findViewById(R.id.activity_translate_from_text);
        tvTranslate.setText(getString(R.string.translate));
        fromView.setText(languageNames[0]);
        // The array must hold at least three entries, as index 2 is read here.
        toView.setText(languageNames[2]);
        fromView.setOnClickListener(this);
        toView.setOnClickListener(this);
        tvTranslate.setOnClickListener(this);
    }

    /**
     * Sends a signed request to the Baidu translate API and shows the result.
     */
    private void translate(String query) {
        String translationId = "YOUR_BAIDU_TRANSLATE_APP_ID";
        String dicCode = "YOUR_BAIDU_TRANSLATE_SECRET";
        // Casting nanoTime to int keeps its low 32 bits, so the salt can be negative; it changes
        // per call and goes into both the URL and the signature.
        String salt = String.valueOf((int) System.nanoTime());
        StringBuilder builder = new StringBuilder();
        builder.append("http://api.fanyi.baidu.com/api/trans/vip/translate?");

        try {
            builder.append("appid=");
            builder.append(translationId);
            builder.append("&salt=");
            builder.append(salt);
            builder.append("&from=");
            builder.append(toApiCode(fromView.getText().toString()));
            builder.append("&to=");
            builder.append(toApiCode(toView.getText().toString()));
            builder.append("&q=");
            // The query is percent-encoded for the URL, while the signature below is computed over
            // the raw query.
            builder.append(URLEncoder.encode(query, "UTF-8").replace(" ", "%20"));
            builder.append("&sign=");
            // Signature is the MD5 of app id, raw query, salt and secret joined in that order;
            // changing the order or using the encoded query gives a different value.
            builder.append(StringUtils.md5(translationId + query + salt + dicCode));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // No loading indicator is shown; the response is parsed as TranslationResponse and handled
        // by a callback holding resultView.
        RequestBuilder.with(this)
                .responseType(TranslationResponse.class)
                .callback(new TranslationCallback(resultView))
                .setShowLoading(false)
                .send(builder.toString(), FormRequest.class);
    }

    /**
     * Finds the label's position in the display array and returns the code at the same position,
     * so the label at index 2 maps to entry 2 of R.array.language. A label missing from the
     * display array gives -1 and the lookup throws ArrayIndexOutOfBoundsException.
     */
    private String toApiCode(String language) {
        return getResources().getStringArray(R.array.language)[indexOf(getResources().getStringArray(R.array.language_chinese), language)];
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_translate_from:
                List<TextItem> fromItems = new ArrayList<>();
                for (int i = 0; i < languageNames.length; i++) {
                    fromItems.add(new TextItem(languageNames[i]));
                }
                new DropdownPopup(TranslationActivity.this, fromItems, fromView).showAsDropDown(fromView);
                break;
            case R.id.activity_translate_to:
                List<TextItem> items = new ArrayList<>();
                for (int i = 0; i < languageNames.length; i++) {
                    // The target list leaves out index 0, so the first language is offered only as
                    // a source.
                    if (i != 0) {
                        items.add(new TextItem(languageNames[i]));
                    }
                }
                new DropdownPopup(TranslationActivity.this, items, toView).showAsDropDown(toView);
                break;
            case R.id.head_right:
                translate(sourceInput.getText().toString());
                break;
        }
    }

    /**
     * Linear search that returns the index of the last match, since the loop never stops early, or
     * -1 when absent; a null array or a null element throws.
     */
    public static int indexOf(String[] array, String key) {
        int result = -1;
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(key)) {
                result = i;
            }
        }
        return result;
    }
}
