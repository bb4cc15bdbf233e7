/*
 * Lets the user choose a commodity specification in a full-width dialog at the bottom of the
 * screen, and reports the chosen specification id. selectionItems holds label items: type 1 items
 * are specification options, each carrying the ids of the specifications it matches, and a type 2
 * item carries the quantity. getSelectedSpecId intersects the id lists of the checked type 1 items
 * and takes the first remaining id. It uses that id to refresh the price, stock and product number
 * views, and it copies the quantity into stockItem. onLabelClick refreshes this display once the
 * selection is complete. The confirm button passes the id to the listener only when exactly
 * requiredCount type 1 items are checked.
 */
package com.zalberia.yunyoupayment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.zalberia.api.entity.CommoditySpecification;
import com.zalberia.api.entity.GoodsSelection;
import com.zalberia.api.entity.LabelItem;
import com.zalberia.api.response.CommodityInfo;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.SelectDialogAdapter;
import com.zalberia.yunyoupayment.holder.LabelViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格
 */
public class SpecificationSelectionDialog extends Dialog implements View.OnClickListener, LabelViewHolder.LabelClickListener {

    private ImageView image;
    private TextView priceText;
    private TextView stockText;
    private TextView commodityNumberText;
    private RecyclerView specRecycler;

    private Context context;
    private GoodsSelection stockItem;

    /**
     * The same list is handed to SelectDialogAdapter, and every count and intersection here reads
     * the check state from it.
     */
    private ArrayList<LabelItem> selectionItems;
    private SpecificationSelectedListener listener;
    /**
     * The number of checked type 1 labels needed to count as a complete selection.
     */
    private int requiredCount;

    public interface SpecificationSelectedListener {
        void onSpecificationSelected(String specId);
    }

    private CommodityInfo commodity;

    public SpecificationSelectionDialog(Context context, GoodsSelection stockItem,
                                        ArrayList<LabelItem> selectionItems, int requiredCount,
                                        SpecificationSelectedListener listener,
                                        CommodityInfo commodity) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.stockItem = stockItem;
        this.selectionItems = selectionItems;
        this.listener = listener;
        this.requiredCount = requiredCount;
        this.commodity = commodity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_specification_selection);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        getWindow().setGravity(Gravity.BOTTOM);

        image = (ImageView) findViewById(R.id.dialog_specification_selection_imageView);

        priceText = (TextView) findViewById(R.id.dialog_specification_selection_price_textView);
        stockText = (TextView) findViewById(R.id.dialog_specification_selection_stock_textView);
        commodityNumberText = (TextView) findViewById(R.id.dialog_specification_selection_commodityNumber_textView);
        specRecycler = (RecyclerView)findViewById(R.id.dialog_specification_selection_recyclerView);

        findViewById(R.id.dialog_specification_selection_button).setOnClickListener(this);
        // Called before the adapter is attached, and its return value is ignored. It runs for its
        // side effects: it fills the text views from any items already checked and copies the
        // quantity into stockItem, so the views must be looked up first.
        getSelectedSpecId();

        // commodity must be non-null; it supplies the image here and the specification list used
        // for pricing.
        ImageLoader.with(context).load(commodity.getCommoditySmallImage()).into(image);
        // ChipsLayoutManager places the labels as chips that wrap onto new rows.
        specRecycler.setLayoutManager(ChipsLayoutManager.newBuilder(getContext()).build());
        SelectDialogAdapter adapter = new SelectDialogAdapter(selectionItems)
                .setListener(this);
        specRecycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int num = 0;
        for (int i = 0; i < selectionItems.size(); i++) {
            if (selectionItems.get(i).getType() == 1 && selectionItems.get(i).isCheck()) {
                num++;
            }
        }
        // With requiredCount 2 and only one option checked, num is 1, so a toast is shown and the
        // dialog stays open.
        if (num != requiredCount) {
            Toast.makeText(view.getContext(), R.string.complete_selection, Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                // The id may be null if the checked options have no specification in common.
                listener.onSpecificationSelected(getSelectedSpecId());
            }
            dismiss();
        }
    }

    @Override
    public void onLabelClick() {
        int num = 0;
        for (int i = 0; i < selectionItems.size(); i++) {
            if (selectionItems.get(i).getType() == 1 && selectionItems.get(i).isCheck()) {
                num++;
            }
        }
        // A partial selection leaves the views as they were; they update only once the count
        // matches.
        if (num == requiredCount) {
            getSelectedSpecId();
        }
    }

    public String getSelectedSpecId() {

        // Stays null until the first checked specification label is seen, which keeps "nothing
        // checked" apart from "empty intersection".
        List<String> selectedId = null;

        for (int i = 0; i < selectionItems.size(); i++) {

            if (selectionItems.get(i).getType() == 1 && selectionItems.get(i).isCheck()) { //规格
                // The first checked label seeds the list and each later one narrows it. For
                // example, ids [A, B] for one option and [B, C] for another leave [B].
                if (selectedId == null) {
                    selectedId = new ArrayList<>();
                    selectedId.addAll(selectionItems.get(i).getId());
                } else {
                    selectedId.retainAll(selectionItems.get(i).getId());
                }
            }

            // Runs on every call, and when several type 2 items exist the last one's quantity
            // wins.
            if (selectionItems.get(i).getType() == 2) {
                stockItem.setNum(selectionItems.get(i).getNum());
            }
        }

        String specId = null;

        // A null or empty result leaves every view untouched and returns null.
        if (selectedId != null && selectedId.size() != 0) {
            // Searches the specification list for the entry whose id equals the first remaining
            // id.
            for (int i = 0; i < commodity.getSpecificationList().size(); i++) {
                if (selectedId.get(0).equals(commodity.getSpecificationList().get(i).getSpecificationId())) {
                    CommoditySpecification spec = commodity.getSpecificationList().get(i);
                    // The mail price is used only for a commodity that is not self-supported and
                    // is sent by direct mail; every other case shows the regular price.
                    if (commodity.getSelfSupport() == 1) {
                        priceText.setText(Currency.fromCode(commodity.getCurrency()).getSymbol() + StringUtils.formatAmount(spec.getCommodityPrice()));
                    } else {
                        if (commodity.getDirectMail() == 1) {
                            priceText.setText(Currency.fromCode(commodity.getCurrency()).getSymbol() + StringUtils.formatAmount(spec.getCommodityMailPrice()));
                        } else {
                            priceText.setText(Currency.fromCode(commodity.getCurrency()).getSymbol() + StringUtils.formatAmount(spec.getCommodityPrice()));
                        }
                    }
                    // Builds the stock text as the stock label, then the specification's count,
                    // then the piece label.
                    stockText.setText(getContext().getString(R.string.stock) + commodity.getSpecificationList().get(i).getNum() + getContext().getString(R.string.piece));
                    if (TextUtils.isEmpty(commodity.getProductSn())) {
                        commodityNumberText.setVisibility(View.GONE);
                    } else {
                        commodityNumberText.setText(getContext().getString(R.string.commodity_number) + commodity.getProductSn());
                    }
                }
            }

            // When more than one id survives the intersection, only the first is returned; [B, C]
            // yields B.
            specId = selectedId.get(0);
        }
        return specId;
    }
}
