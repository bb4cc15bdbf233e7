/*
 * Shows bank cards as RecyclerView rows in one of two modes fixed by the constructor. In picker
 * mode, a tapped card goes to a BankCardSelectListener. In list mode, taps, set default and delete
 * go to a BankCardListListener. Which listener is non-null decides everything after that:
 * getItemViewType turns the last position into the add row only in list mode, and CardHolder.bind
 * hides the default and delete controls in picker mode. The list mode passed in decides whether
 * delete asks first or goes straight through.
 */
package com.zalberia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.api.entity.BankCard;
import com.zalberia.common.R;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.e.BankCardSelector;
import com.zalberia.common.enums.BankTypeLookup;
import com.zalberia.common.enums.CardTypeLookup;
import com.zalberia.common.helper.BankCardListListener;

import java.util.List;

/**
 * Bank card rows. Built with a BankCardSelectListener it only offers the cards to pick one. Built
 * for the card list, the last entry is an empty card that stands for the add row, and each card
 * offers set default and delete.
 */
public class BankCardAdapter extends BaseAdapter<BankCard, RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; TYPE_ADD only occurs when listListener is set.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_ADD = 1;

    private BankCardSelector.BankCardSelectListener selectListener;
    private MyBankCardListActivity.CardListMode listMode;
    private BankCardListListener listListener;

    /**
     * Picker mode: listListener stays null, so there is no add row and no default or delete
     * control.
     */
    public BankCardAdapter(List<BankCard> cards, BankCardSelector.BankCardSelectListener selectListener) {
        setItems(cards);
        this.selectListener = selectListener;
    }

    /**
     * List mode: selectListener stays null, so a tapped card goes to listListener.onCardPicked.
     * listMode is passed back on add and checked on delete.
     */
    public BankCardAdapter(List<BankCard> cards, MyBankCardListActivity.CardListMode listMode, BankCardListListener listListener) {
        setItems(cards);
        this.listMode = listMode;
        this.listListener = listListener;
    }

    @Override
    public int getItemViewType(int position) {
        // In list mode the last position is the add row, whatever card sits there; with three
        // entries, position 2 gives TYPE_ADD and positions 0 and 1 give TYPE_CARD.
        return listListener != null && position == getItemCount() - 1 ? TYPE_ADD : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            // The add row has no fields of its own, so a plain anonymous holder wraps the inflated
            // layout.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_bank_card_add, parent, false)) {
            };
        }
        return new CardHolder(inflater.inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardHolder) {
            ((CardHolder) holder).bind(getItems().get(position));
        } else {
            // Only list mode creates this holder, so listListener is set when this runs.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listListener.onAddCardClick(listMode);
                }
            });
        }
    }

    private class CardHolder extends RecyclerView.ViewHolder {

        private TextView bankText;
        private TextView typeText;
        private TextView numberText;
        private TextView defaultText;
        private View relieveView;

        CardHolder(View itemView) {
            super(itemView);
            bankText = (TextView) itemView.findViewById(R.id.item_bank_card_name);
            typeText = (TextView) itemView.findViewById(R.id.item_bank_card_type);
            numberText = (TextView) itemView.findViewById(R.id.item_bank_card_number);
            defaultText = (TextView) itemView.findViewById(R.id.item_bank_card_default);
            relieveView = itemView.findViewById(R.id.item_bank_card_relieve);
        }

        void bind(final BankCard card) {
            // The bank and card type names come from the lookup enums by the card's numeric codes.
            bankText.setText(BankTypeLookup.fromType(card.getBankType()).getBankName());
            typeText.setText(CardTypeLookup.fromType(card.getCardType()).getName());
            numberText.setText(itemView.getContext().getString(R.string.tail) + card.getTailNumber());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picker mode wins when selectListener is set; otherwise the list-mode
                    // listener gets the card.
                    if (selectListener != null) {
                        selectListener.onBankCardSelected(card);
                    } else {
                        listListener.onCardPicked(card);
                    }
                }
            });
            // In picker mode the default and delete controls are hidden and never wired.
            if (listListener == null) {
                defaultText.setVisibility(View.GONE);
                relieveView.setVisibility(View.GONE);
                return;
            }
            // A value of 1 marks the default card. Its label gets no click listener, and the old
            // listener is cleared because a recycled holder may still carry a set-default listener
            // bound to another card.
            if (card.getDefaultCard() == 1) {
                defaultText.setText(R.string.default_card);
                defaultText.setOnClickListener(null);
            } else {
                defaultText.setText(R.string.set_default);
                defaultText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listListener.onSetDefault(card.getCardId());
                    }
                });
            }
            relieveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A leader's collection card goes straight to onDeleteConfirmed; any other
                    // mode goes to onDeleteClick, where the screen asks first.
                    if (listMode == MyBankCardListActivity.CardListMode.LEADER_PAY_CARD) {
                        listListener.onDeleteConfirmed(card.getCardId());
                    } else {
                        listListener.onDeleteClick(card.getCardId());
                    }
                }
            });
        }
    }
}
