/*
 * Shows orders in five tabs, each an OrderFragment, and opens on the tab given by the "type"
 * extra. A successful result under 50001 finds the order by its number in the fragments' adapter
 * data. It then passes that order and the returned operation type to every fragment's updateOrder.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.OrderListBean;
import com.zalberia.yunyoupayment.R;
import com.zalberia.common.adapter.TabPagerAdapter;
import com.zalberia.yunyoupayment.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    /**
     * type is a tab index from 0 to 4 that goes straight to setCurrentItem; it is not the code
     * passed to OrderFragment.newInstance.
     */
    public static void start(Context context,int type){
        Intent intent = new Intent(context,OrderActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public enum OperationType{
        FIRST,SECOND,THIRD,FOURTH,FIFTH
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Its order matches titles, and onActivityResult scans it by index.
     */
    public List<OrderFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setTitle(getString(R.string.order));
        tabLayout = (TabLayout)findViewById(R.id.activity_order_tab);
        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(getString(R.string.all_orders));
        titles.add(getString(R.string.pending_confirmation));
        titles.add(getString(R.string.pending_payment));
        titles.add(getString(R.string.pending_delivery));
        titles.add(getString(R.string.to_be_evaluated));
        for(int i = 0 ; i < titles.size() ; i ++){
            // The tab index maps to the fragment code as 0→1, 1→2, 2→3, 3→5 and 4→4; for example,
            // the fourth tab gets 5.
            if(i == 0){
                fragments.add(OrderFragment.newInstance(1));
            }else if(i == 1){
                fragments.add(OrderFragment.newInstance(2));
            }else if(i == 2){
                fragments.add(OrderFragment.newInstance(3));
            }else if(i == 3){
                fragments.add(OrderFragment.newInstance(5));
            }else {
                fragments.add(OrderFragment.newInstance(4));
            }
        }
        viewPager = (ViewPager)findViewById(R.id.activity_order_page);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),titles,fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With no "type" extra, the first tab opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("type",0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 50001){
            // This stays null if no fragment's data has the returned order number, and updateOrder
            // then receives null.
            OrderListBean orderListBean = null;
            for(int i = 0 ; i < fragments.size() ; i ++){
                if(fragments.get(i) != null && fragments.get(i).orderAdapter != null){
                    for(int j = 0 ; j < fragments.get(i).orderAdapter.dataList.size() ; j ++){
                        String orderId = data.getStringExtra("orderId");
                        if(fragments.get(i).orderAdapter.dataList.get(j).getOrderNo().equals(orderId)){
                            orderListBean = fragments.get(i).orderAdapter.dataList.get(j);
                            // break ends only the inner loop. The outer loop keeps scanning, so
                            // when several fragments hold the same order number, the bean from the
                            // last one wins.
                            break;
                        }
                    }
                }
            }
            for(int i = 0 ; i < fragments.size() ; i ++) {
                if (fragments.get(i) != null && fragments.get(i).orderAdapter != null) {
                    // Every fragment with an adapter gets the update. OrderOperationType defaults
                    // to 0 when the extra is missing.
                    fragments.get(i).updateOrder(orderListBean,data.getIntExtra("OrderOperationType",0));
                }
            }
        }
    }
}
