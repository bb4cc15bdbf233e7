/*
 * Callback that a holder uses to ask its host to scroll to a given list position.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import com.manymobi.ljj.recycler.callback.HolderCallback;

public interface UpAndDownListener extends HolderCallback {
    void scrollTo(int position);
}
