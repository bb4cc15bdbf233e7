/*
 * Shows one search term and, on a tap, passes that term to the Listener.
 */
package com.zalberia.yunyoupayment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * One hot or past search term; tapping it searches for it.
 */
public class SearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface Listener {
        void onSearch(String key);
    }

    private TextView termText;
    private Listener listener;

    public SearchHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
        // The layout must contain a TextView with the platform's text1 id.
        termText = (TextView) itemView.findViewById(android.R.id.text1);
        itemView.setOnClickListener(this);
    }

    public void bind(String term) {
        termText.setText(term);
    }

    @Override
    public void onClick(View v) {
        // The term is read back from the shown text, so it is whatever bind last put there.
        listener.onSearch(termText.getText().toString());
    }
}
