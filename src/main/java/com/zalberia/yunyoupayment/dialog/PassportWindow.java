package com.zalberia.yunyoupayment.dialog;

/**
 * The commodity screen's side of the passport step: once the passport is set, or the buy type or
 * quantity changes, the buy button is brought up to date. The passport itself is asked for by
 * common.view.PassportDialog.
 */
public final class PassportWindow {

    private PassportWindow() {
    }

    public interface PassportCallback {
        void refreshBuyButton();
    }
}
