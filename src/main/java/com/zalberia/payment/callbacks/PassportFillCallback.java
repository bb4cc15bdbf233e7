/*
 * Puts the passport number from a PassportInfo response into an edit text. onSuccess casts and
 * calls fillPassportNo, doBack reaches an empty hook, and onError always returns false.
 */
package com.zalberia.payment.callbacks;

import android.widget.EditText;

import com.zalberia.api.response.PassportInfo;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

public class PassportFillCallback implements ResponseCallback {

  private EditText passportEditText;

  @Override public void doBack(Object o) {
    afterFill((PassportInfo) o);
  }

  @Override public void onSuccess(Object o) {
    fillPassportNo((PassportInfo) o);
  }

  public void afterFill(PassportInfo result) {
  }

  public PassportFillCallback(EditText editTextParam) {
    passportEditText = editTextParam;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    return false;
  }

  public void fillPassportNo(PassportInfo passportInfo) {
    // Replaces whatever text the field held with the value from the response.
    passportEditText.setText(passportInfo.getPassportNo());
  }
}
