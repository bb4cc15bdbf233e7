package com.zalberia.yunyoupayment.f;

import android.content.Context;

public class DensityUtils {
    /**
     * Rounds to the nearest pixel: 200 dp at 3 px/dp gives 600.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
