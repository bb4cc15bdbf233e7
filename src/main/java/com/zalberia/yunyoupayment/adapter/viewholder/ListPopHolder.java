/*
 * Shows one text entry of a popup list; @ItemLayout registers it with the adapter library so
 * TextItem beans get item_list_pop_layout. The adapter hands over its listener through
 * setListener, and this holder casts it to ListPopListener. A tap on the row then sends back the
 * TextItem last passed to bind.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.TextItem;

@ItemLayout(bean = TextItem.class, layout = R.layout.item_list_pop_layout)
public class ListPopHolder extends BaseViewHolder<TextItem> implements View.OnClickListener {
    private ListPopListener listener;
    /**
     * The initialiser can use itemView because super(itemView) has already run when field
     * initialisers execute.
     */
    private TextView contentView = (TextView) itemView.findViewById(R.id.item_list_pop_layout_content);
    private TextItem item;

    public ListPopHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setListener(AdapterListener adapterListener) {
        super.setListener(adapterListener);
        // Unchecked cast: an adapter listener that is not a ListPopListener throws
        // ClassCastException here.
        listener = (ListPopListener) adapterListener;
    }

    @Override
    public void onClick(View v) {
        // Reports the item from the latest bind.
        listener.onItemClicked(item);
    }

    @Override
    public void bind(int position, TextItem item) {
        this.item = item;
        contentView.setText(item.getText());
    }


    public interface ListPopListener extends AdapterListener {
        void onItemClicked(TextItem item);
    }

}
