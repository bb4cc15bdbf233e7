/*
 * Shows one search entry as clickable text and reports the tapped text to a SearchContentListener.
 * bind only sets the text. onClick reads the text back from the view, so the reported string is
 * what the view currently shows.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.SearchContentBean;

@ItemLayout(bean = SearchContentBean.class, layout = R.layout.item_search_content)
public class SearchContentHolder extends BaseViewHolder<SearchContentBean> implements View.OnClickListener {

    private final TextView textView;

    private SearchContentListener listener;

    public SearchContentHolder(View itemView) {
        super(itemView);

        textView = (TextView) findView(R.id.item_search_content_textView);
        // Only the text view takes the click, not the whole row.
        textView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, SearchContentBean item) {
        textView.setText(item.getContent());
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped until setListener receives a SearchContentListener.
        if (listener != null) {
            // The string comes from the view, not the bean: an entry bound with "tea" reports
            // "tea".
            listener.onContentClicked(textView.getText().toString());
        }
    }

    @Override
    public void setListener(AdapterListener adapterListener) {
        super.setListener(adapterListener);
        if (adapterListener instanceof SearchContentListener) {
            listener = (SearchContentListener) adapterListener;
        }
    }

    public interface SearchContentListener extends AdapterListener {

        void onContentClicked(String content);

    }
}
