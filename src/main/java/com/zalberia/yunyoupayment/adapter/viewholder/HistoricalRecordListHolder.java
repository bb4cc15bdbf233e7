/*
 * Hosts a horizontal RecyclerView of HistoricalRecordHolder cards snapped by a CarouselPager, and
 * pads the list with one empty bean at each end so the real records have spacer cards beside them.
 * Card taps come back to this holder as the inner adapter's RecordListener and are forwarded to
 * the outer listener taken in setListener. bind skips all work when the bean's hash matches the
 * last one bound, and hides the whole section when there are no records.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.annotation.HolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.HistoricalRecordBean;
import com.zalberia.yunyoupayment.adapter.bean.HistoricalRecordListBean;
import com.zalberia.yunyoupayment.f.CarouselPager;

@HolderLayout(bean = HistoricalRecordListBean.class, layout = R.layout.item_home_buy_back_carousel_historical_record)
public class HistoricalRecordListHolder extends BaseViewHolder<HistoricalRecordListBean> implements HistoricalRecordHolder.RecordListener {
    private final RecyclerView recyclerView = (RecyclerView) findView(R.id.item_home_buy_back_carousel_historical_record_recyclerView);
    /**
     * Field initializers run after super(itemView), so itemView is already available to the inner
     * adapter.
     */
    private final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(itemView.getContext()) {
        @Override
        public Class[] getHolderClasses() {
            return new Class[]{
                    HistoricalRecordHolder.class,
            };
        }
    };

    private LinearLayout container = (LinearLayout) findView(R.id.item_home_buy_back_carousel_historical_record_linearLayout);
    private int lastHash = 0;
    private HistoricalRecordHolder.RecordListener listener;

    public HistoricalRecordListHolder(View itemView) {
        super(itemView);

        // Registers this holder as the inner cards' listener, so their clicks arrive in
        // onRecordClick.
        adapter.setListener((AdapterListener) this);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        CarouselPager snapHelper = new CarouselPager();
        snapHelper.setCurrentPage(2);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void bind(int i, HistoricalRecordListBean data) {
        // A hash equal to the last bound one is taken to mean the same data, and the list is left
        // as it is.
        int hash = data.hashCode();
        if (hash == lastHash) {
            return;
        }
        lastHash = hash;

        if (data.getRecords() != null && data.getRecords().size() > 0) {
            container.setVisibility(View.VISIBLE);

            // The list is rebuilt from scratch; e.g. three records give five entries: an empty
            // spacer, the three records, then another spacer.
            adapter.getData().clear();
            adapter.getData().add(new HistoricalRecordBean());  //一个空的view
            for (HistoricalRecordBean record : data.getRecords()) {
                adapter.getData().add(record);
            }
            adapter.getData().add(new HistoricalRecordBean());  //一个空的view
            adapter.notifyDataSetChanged();

        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener(AdapterListener listener) {
        super.setListener(listener);
        if (listener instanceof HistoricalRecordHolder.RecordListener) {
            this.listener = (HistoricalRecordHolder.RecordListener) listener;
        }
    }

    @Override
    public void onRecordClick(HistoricalRecordBean record) {
        listener.onRecordClick(record);
    }
}
