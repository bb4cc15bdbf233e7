/*
 * Shows the first translated text from a TranslationResponse in a text view. onSuccess casts and
 * calls showTranslation, doBack reaches an empty hook, and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import android.widget.TextView;

import com.zalberia.api.response.TranslationResponse;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

public class TranslationCallback implements ResponseCallback {

  private TextView textView;

  @Override public void doBack(Object o) {
    afterTranslation((TranslationResponse) o);
  }

  @Override public void onSuccess(Object o) {
    showTranslation((TranslationResponse) o);
  }

  public void afterTranslation(TranslationResponse result) {
  }

  public TranslationCallback(TextView textView) {
    this.textView = textView;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void showTranslation(TranslationResponse translationResult) {
    // Only the first entry's dst is used; a null or empty result list leaves the view's current
    // text unchanged.
    if (translationResult.getTrans_result() != null && !translationResult.getTrans_result().isEmpty()) {
      textView.setText(translationResult.getTrans_result().get(0).getDst());
    }
  }
}
