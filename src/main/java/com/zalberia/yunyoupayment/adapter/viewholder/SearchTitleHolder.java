/*
 * Shows a section title in a search list, with an optional delete icon whose tap calls
 * SearchTitleListener.onDeleteClicked. @SpanSize(3) has the adapter library give the title three
 * spans. bind shows the icon only for deletable items.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.annotation.SpanSize;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.SearchTitleBean;

@ItemLayout(bean = SearchTitleBean.class, layout = R.layout.item_search_title)
@SpanSize(value = 3)
public class SearchTitleHolder extends BaseViewHolder<SearchTitleBean> implements View.OnClickListener {

    private final TextView titleView;
    private final ImageView deleteView;

    private SearchTitleListener listener;

    public SearchTitleHolder(View itemView) {
        super(itemView);

        titleView = (TextView) findView(R.id.item_search_title_title_textView);
        deleteView = (ImageView) findView(R.id.item_search_title_delete_textView);
    }

    @Override
    public void bind(int position, SearchTitleBean item) {
        titleView.setText(item.getTitle());
        // Non-deletable titles hide the icon with GONE, so it takes no space.
        deleteView.setVisibility(item.isDeletable() ? View.VISIBLE : View.GONE);
        // The click listener is attached in bind rather than in the constructor; the same holder
        // is set every time.
        deleteView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // No title or position is passed, so the callback cannot tell one section from
            // another.
            listener.onDeleteClicked();
        }
    }

    @Override
    public void setListener(AdapterListener adapterListener) {
        super.setListener(adapterListener);
        if (adapterListener instanceof SearchTitleListener) {
            listener = (SearchTitleListener) adapterListener;
        }
    }

    public interface SearchTitleListener extends AdapterListener {
        void onDeleteClicked();
    }

}
