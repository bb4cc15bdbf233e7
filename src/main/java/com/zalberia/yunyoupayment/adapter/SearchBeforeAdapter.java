package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.holder.SearchHolder;
import com.zalberia.yunyoupayment.view.GridSpanSizeLookup;

import java.util.List;

/**
 * The hot terms and the search history, each under its header: with hotCount above 0 the list
 * starts with the hot header and the history header stands at hotCount, else it stands first.
 * The history header's delete icon asks to clear the history.
 */
public class SearchBeforeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onDeleteHistory();
    }

    private static final int TYPE_TERM = 1;

    private SearchHolder.Listener searchListener;
    private List<String> items;
    private int hotCount;
    private Listener listener;

    /**
     * Keeps the caller's list, not a copy.
     */
    public SearchBeforeAdapter(Context context, SearchHolder.Listener searchListener, List<String> items, int hotCount,
                               Listener listener) {
        this.searchListener = searchListener;
        this.items = items;
        this.hotCount = hotCount;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return (hotCount > 0 && position == 0) || position == historyHeader() ? GridSpanSizeLookup.TYPE_TITLE : TYPE_TERM;
    }

    /**
     * Clearing the history leaves the history header alone in the list, before hotCount.
     */
    private int historyHeader() {
        return Math.min(hotCount, items.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GridSpanSizeLookup.TYPE_TITLE) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_header, parent, false)) {
            };
        }
        return new SearchHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false), searchListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHolder) {
            ((SearchHolder) holder).bind(items.get(position));
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.item_search_header_title)).setText(items.get(position));
        View delete = holder.itemView.findViewById(R.id.item_search_header_delete);
        delete.setVisibility(position == historyHeader() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteHistory();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
