/*
 * Shows a list of BankCardListBean in two view types: a CardHolder for each card and a blank Space
 * row for each null entry. Taps on a card row go to the BankCardListener, where the default label,
 * the remove view and the rest of the row each call a different method. The list is read directly
 * on every count, type and bind call, so changes the caller makes to it appear once the adapter is
 * notified.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.zalberia.http.bean.BankCardListBean;
import com.zalberia.yunyoupayment.R;

import java.util.List;

/**
 * The user's bank cards: bank, card type and tail number, with "set default" (shown as the default
 * on the default card) and "remove". A tap on the row picks the card. A null entry (the screen ends
 * a loaded list with one) is a blank row at the end.
 */
public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks the screen implements; the adapter only reports taps and changes no card itself.
     */
    public interface BankCardListener {
        void onSetDefault(String id);

        void onRelieve(String id);

        void onSelect(BankCardListBean bankCardListBean);
    }

    /**
     * View types: a real card row, or a null entry drawn as blank space.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_END = 1;

    private List<BankCardListBean> cards;
    private BankCardListener listener;

    /**
     * Keeps the caller's list, not a copy.
     */
    public BankCardAdapter(List<BankCardListBean> cards, BankCardListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the only thing that selects TYPE_END; any other entry, whatever its
        // content, becomes a card row.
        return cards.get(position) == null ? TYPE_END : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_END) {
            Space end = new Space(parent.getContext());
            // 20 dp in pixels, truncated by the cast: at density 2.625 the product is 52.5, so the
            // space is 52 px tall.
            end.setMinimumHeight((int) (20 * parent.getResources().getDisplayMetrics().density));
            // An anonymous holder is enough, because the blank row has nothing to bind.
            return new RecyclerView.ViewHolder(end) {
            };
        }
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The blank row is skipped, so bind never receives a null card.
        if (holder instanceof CardHolder) {
            ((CardHolder) holder).bind(cards.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Not static, so its onClick can reach the adapter's listener.
     */
    private class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView bankText;
        private TextView typeText;
        private TextView numberText;
        private TextView defaultText;
        private BankCardListBean card;

        CardHolder(View itemView) {
            super(itemView);
            bankText = (TextView) itemView.findViewById(R.id.item_bank_card_name);
            typeText = (TextView) itemView.findViewById(R.id.item_bank_card_type);
            numberText = (TextView) itemView.findViewById(R.id.item_bank_card_number);
            defaultText = (TextView) itemView.findViewById(R.id.item_bank_card_default);
            // The default label, the remove view and the row share this one listener; onClick
            // tells them apart by view id.
            defaultText.setOnClickListener(this);
            itemView.findViewById(R.id.item_bank_card_relieve).setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        void bind(BankCardListBean card) {
            this.card = card;
            bankText.setText(card.getBankName());
            // Only isCredit 1 shows the credit-card text; 0 or any other value shows the
            // savings-card text.
            typeText.setText(card.getIsCredit() == 1 ? R.string.credit_card : R.string.saving_card);
            numberText.setText(itemView.getContext().getString(R.string.tail) + card.getTailNumber());
            // Same rule for isDefault: only 1 reads as the default card, and every other value
            // offers "set default".
            defaultText.setText(card.getIsDefault() == 1 ? R.string.default_card : R.string.set_default);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_bank_card_default) {
                // A tap on the default card's own label does nothing, so onSetDefault is called
                // only for a card that is not yet the default.
                if (card.getIsDefault() != 1) {
                    listener.onSetDefault(card.getBankCardId());
                }
            } else if (v.getId() == R.id.item_bank_card_relieve) {
                listener.onRelieve(card.getBankCardId());
            } else {
                // Any other view, which is the row itself, hands over the whole card object rather
                // than only its id.
                listener.onSelect(card);
            }
        }
    }
}
