/*
 * Drives a RecyclerView over a list of GoodsTypeSelectBean whose getType picks the holder:
 * TitleHolder, QuantityHolder, or LabelHolder for both specification labels and buy types. The
 * constructor writes the goods id into the shared CommodityBean and runs chooseSpecification once,
 * so the commodity has a specification id and stock before any tap. Label taps change the check
 * flags in the list, then either rerun chooseSpecification or set the buy type, redraw every row
 * and call the PassportCallback; quantity taps write the new count into the commodity.
 */
package com.zalberia.yunyoupayment.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.entity.CommoditySpecification;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.CommodityBean;
import com.zalberia.http.bean.GoodsTypeSelectBean;
import com.zalberia.http.response.GoodsDescResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.dialog.PassportWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The commodity's choices, by the rows' type: 0 a group title, 1 a specification label, 2 the
 * quantity, 3 a buy type. One label per group is checked. The choices are written into the
 * purchase (commodity): the buy type, the quantity, and the specification that the checked labels
 * of every group share, with its stock. After a change the screen's buy button is brought up to
 * date.
 */
public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * There is no constant for buy-type rows: any type other than title or quantity, including 3,
     * gets a LabelHolder.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_SPECIFICATION = 1;
    private static final int TYPE_QUANTITY = 2;

    private BaseActivity activity;
    private GoodsDescResponse goods;
    private List<GoodsTypeSelectBean> items;
    /**
     * Compared with the number of checked specification labels; 0 means there are no groups to
     * pick from.
     */
    private int groupCount;
    /**
     * The caller's object, written in place; the adapter never replaces it.
     */
    private CommodityBean commodity;
    private PassportWindow.PassportCallback callback;

    /**
     * @param groupCount how many specification groups there are; a specification is chosen once
     *                   each has a checked label
     */
    public CommodityAdapter(BaseActivity activity, GoodsDescResponse goods, List<GoodsTypeSelectBean> items,
                            int groupCount, CommodityBean commodity, PassportWindow.PassportCallback callback) {
        this.activity = activity;
        this.goods = goods;
        this.items = items;
        this.groupCount = groupCount;
        this.commodity = commodity;
        this.callback = callback;
        // The goods id is written only here; later taps change the specification id, stock, buy
        // type and count.
        commodity.setGoodsId(goods.getCommodityId());
        // Run at once so check states already in items, or goods with no groups, yield a
        // specification and stock before the first tap.
        chooseSpecification();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type doubles as the view type; values other than 0 and 2 all map to
        // LabelHolder.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_select_dialog_title, parent, false));
        } else if (viewType == TYPE_QUANTITY) {
            return new QuantityHolder(inflater.inflate(R.layout.item_select_dialog_num, parent, false));
        }
        return new LabelHolder(inflater.inflate(R.layout.item_select_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsTypeSelectBean item = items.get(position);
        // The instanceof chain mirrors onCreateViewHolder: title rows only set their text, the
        // other rows bind the whole bean.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).titleText.setText(item.getLabelType());
        } else if (holder instanceof QuantityHolder) {
            ((QuantityHolder) holder).bind(item);
        } else {
            ((LabelHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each checked label lists the specifications it belongs to; the chosen one is in all of them.
     * Without groups the commodity's first specification is taken. No choice leaves no stock.
     */
    private void chooseSpecification() {
        List<CommoditySpecification> specifications = goods.getSpecificationList();
        String chosen = null;
        // With no groups nothing needs checking; the first entry of the specification list is
        // used, or none when that list is null or empty.
        if (groupCount == 0) {
            if (specifications != null && specifications.size() > 0) {
                chosen = specifications.get(0).getSpecificationId();
            }
        } else {
            // shared starts as a copy of the first checked label's id list, so retainAll never
            // alters a bean's own list.
            List<String> shared = null;
            int checked = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == TYPE_SPECIFICATION && items.get(i).isCheck()) {
                    checked++;
                    if (shared == null) {
                        shared = new ArrayList<>(items.get(i).getId());
                    } else {
                        // Intersection step: if label A lists [s1, s2, s3], B lists [s2, s3] and C
                        // lists [s3], shared goes from [s1, s2, s3] to [s2, s3] to [s3].
                        shared.retainAll(items.get(i).getId());
                    }
                }
            }
            // Chosen only when every group has a checked label and they still share an id; with 2
            // groups and 1 label checked, or an empty intersection, chosen stays null. If several
            // ids remain, the first is taken.
            if (checked == groupCount && shared != null && shared.size() > 0) {
                chosen = shared.get(0);
            }
        }
        // Written even when null, so an incomplete choice clears an earlier specification.
        commodity.setGoodsSonId(chosen);
        // Reset first so that a chosen id absent from the specification list also ends at 0 stock.
        commodity.setStock(0);
        // The loop runs only when an id was chosen, and it has no break, so if an id appeared
        // twice the later entry's num would stand.
        for (int i = 0; chosen != null && i < specifications.size(); i++) {
            if (chosen.equals(specifications.get(i).getSpecificationId())) {
                commodity.setStock(specifications.get(i).getNum());
            }
        }
    }

    private static class TitleHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        TitleHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_select_dialog_title);
        }
    }

    private class LabelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView labelText;
        private GoodsTypeSelectBean item;

        LabelHolder(View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.item_select_dialog_item);
            labelText.setOnClickListener(this);
        }

        void bind(GoodsTypeSelectBean item) {
            this.item = item;
            labelText.setText(item.getLabel());
            // Three looks: a row that can't be tapped has grey text on the unselected background,
            // a checked row white text on the selected one, any other row dark text on the
            // unselected one.
            if (!item.isClick()) {
                labelText.setBackgroundResource(R.drawable.goods_label_no_select);
                labelText.setTextColor(Color.parseColor("#9c9c9c"));
            } else if (item.isCheck()) {
                labelText.setBackgroundResource(R.drawable.goods_label_select);
                labelText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                labelText.setBackgroundResource(R.drawable.goods_label_no_select);
                labelText.setTextColor(Color.parseColor("#333333"));
            }
        }

        @Override
        public void onClick(View v) {
            // Rows that can't be tapped ignore the tap, so their check state and the commodity
            // stay as they are.
            if (!item.isClick()) {
                return;
            }
            // A buy type stays chosen; a specification label can also be unchecked again.
            boolean check = item.getType() != TYPE_SPECIFICATION || !item.isCheck();
            // Unchecks every row of the same type and labelType, keeping at most one checked per
            // group; tapping M in a size group where S is checked clears S and then checks M, and
            // tapping the checked M again leaves none.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == item.getType() && items.get(i).getLabelType().equals(item.getLabelType())) {
                    items.get(i).setCheck(false);
                }
            }
            item.setCheck(check);
            // Specification taps recompute the id and stock; buy-type taps only copy the row's buy
            // type into the commodity.
            if (item.getType() == TYPE_SPECIFICATION) {
                chooseSpecification();
            } else {
                commodity.setBuyType(item.getBuyType());
            }
            // Every row is redrawn, since one tap can change the look of several rows at once.
            notifyDataSetChanged();
            // Called after the commodity has been updated, so the button sees the new state.
            callback.refreshBuyButton();
        }
    }

    private class QuantityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView numberText;
        private GoodsTypeSelectBean item;

        QuantityHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.item_select_dialog_num_display);
            itemView.findViewById(R.id.item_select_dialog_num_reduction_of).setOnClickListener(this);
            itemView.findViewById(R.id.item_select_dialog_num_add).setOnClickListener(this);
        }

        void bind(GoodsTypeSelectBean item) {
            this.item = item;
            numberText.setText(String.valueOf(item.getNum()));
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_select_dialog_num_reduction_of) {
                // The count never drops below 1: at 1, a tap on minus keeps it and only shows a
                // toast.
                if (item.getNum() > 1) {
                    item.setNum(item.getNum() - 1);
                } else {
                    Toast.makeText(activity, R.string.min_buy_num, Toast.LENGTH_SHORT).show();
                }
            } else {
                // No upper limit is applied here; the count can exceed the stock set by
                // chooseSpecification.
                item.setNum(item.getNum() + 1);
            }
            // Written on both branches, including a refused minus, in which case the commodity
            // gets the same count again.
            commodity.setNum(item.getNum());
            notifyDataSetChanged();
        }
    }
}
