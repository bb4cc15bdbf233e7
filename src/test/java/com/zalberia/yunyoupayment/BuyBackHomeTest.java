package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalberia.yunyoupayment.activity.HomeActivity;

import org.junit.Test;

public class BuyBackHomeTest extends AppTest {

    @Test
    public void explore() throws Exception {
        HomeActivity home = login();
        click(home, R.id.activity_home_homeShopping_radioButton);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.fragment_home_buy_back_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        Thread.sleep(500);
        waitFor(() -> true);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            System.out.println("ITEM " + i + " " + (h == null ? null : h.getClass().getSimpleName()));
            if (h != null) dump(h.itemView, "  ");
        }
    }

    static void dump(View v, String indent) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + t + (v.hasOnClickListeners() ? " CLICK" : "") + " tag=" + v.getTag() + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
