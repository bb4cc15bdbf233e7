/*
 * Renders the header of a product detail screen and routes taps on the size, label image and
 * freight views to a HeaderListener. The header holds an image banner, name, description, up to
 * three sign labels, a freight row, five prices and a row of size chips. The constructor finds the
 * views and registers this holder as click listener. bind redraws each part from the bean and
 * keeps it in goods so onClick can read its freight text. The banner adapter is built only on the
 * first bind and then reused, and prices that format to 0.00 are hidden.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.HolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.manymobi.ljj.text.Format;
import com.zalberia.api.response.CommodityDetail;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.common.view.BannerHelper;
import com.zalberia.common.view.BannerPagerAdapter;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.GoodsDetailsHeaderBean;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

@HolderLayout(bean = GoodsDetailsHeaderBean.class, layout = R.layout.item_goods_details_header)
public class GoodsDetailsHeaderHolder extends BaseViewHolder<GoodsDetailsHeaderBean> implements View.OnClickListener {

    /**
     * Stays null until the first bind, which is the only place that creates it.
     */
    private BannerPagerAdapter imageAdapter;
    private ViewPager viewPager;
    private CircleIndicator indicator;

    private TextView nameText;  //商品名字
    private TextView contentText; //商品描述
    private TextView directMailText;  //直邮价
    private TextView sinceText;  //自取价

    private TextView afterTaxPriceText;// 到手价格
    private TextView domesticReferencePriceText;// 国内参考价格
    private TextView counterPriceText;// 国内专柜价格

    private LinearLayout labelLayout;
    private TextView labelOneText;
    private TextView labelTwoText;
    private TextView labelThreeText;

    private TextView directMailSignText;
    private TextView sinceSignText;

    private RelativeLayout sizeSelectClick;
    private TextView sizeRemarkText; //尺寸
    private LinearLayout sizeLayout;//尺寸布局

    private GoodsDetailsHeaderBean goods;

    private HeaderListener listener;

    public GoodsDetailsHeaderHolder(View itemView) {
        super(itemView);

        viewPager = (ViewPager) itemView.findViewById(R.id.item_goods_details_header_viewpager);
        indicator = (CircleIndicator) itemView.findViewById(R.id.item_goods_details_header_indicator);
        nameText = (TextView) findView(R.id.item_goods_details_header_name_textView);
        contentText = (TextView) findView(R.id.item_goods_details_header_content_textView);
        directMailText = (TextView) findView(R.id.item_goods_details_header_directMail_textView);
        directMailSignText = (TextView) findView(R.id.item_goods_details_header_directMail_sign_textView);
        sinceText = (TextView) findView(R.id.item_goods_details_header_since_textView);
        sinceSignText = (TextView) findView(R.id.item_goods_details_header_since_sign_textView);
        afterTaxPriceText = (TextView) findView(R.id.item_goods_details_header_afterTaxPrice_textView);
        domesticReferencePriceText = (TextView) findView(R.id.item_goods_details_header_domesticReferencePrice_textView);
        counterPriceText = (TextView) findView(R.id.item_goods_details_header_counterPriceInTheShop_textView);
        sizeSelectClick = (RelativeLayout) findView(R.id.item_goods_details_header_pleaseSelectASize_click);
        sizeRemarkText = (TextView) findView(R.id.item_goods_details_header_pleaseSelectASize_remark);
        sizeLayout = (LinearLayout) findView(R.id.item_goods_details_header_pleaseSelectASize_layout);
        labelThreeText = (TextView) findView(R.id.item_goods_details_header_label_three);
        labelOneText = (TextView) findView(R.id.item_goods_details_header_label_one);
        labelTwoText = (TextView) findView(R.id.item_goods_details_header_label_two);
        labelLayout = (LinearLayout) findView(R.id.item_label_layout);

        // The size row and the chip layout both open the size choice; the label image and the
        // freight row each get their own branch in onClick.
        sizeSelectClick.setOnClickListener(this);
        sizeLayout.setOnClickListener(this);
        findView(R.id.item_goods_details_header_label_imageView).setOnClickListener(this);
        findView(R.id.item_goods_details_header_the_freight).setOnClickListener(this);
    }

    @Override
    public void bind(int i, GoodsDetailsHeaderBean data) {

        // Text size for the currency symbol and the decimal part of the two main prices.
        int size = 12; //设置价格文字大小

        goods = data;

        nameText.setText(data.getName());
        contentText.setText(data.getContent());

        // Labels are filled in order from the sign list, and only the first three signs are shown
        // because there are three views; a null or empty list hides the whole label row instead.
        List<TextView> labels = new ArrayList<>();
        labels.add(labelOneText);
        labels.add(labelTwoText);
        labels.add(labelThreeText);
        List<CommodityDetail.CommoditySign> signs = data.getSignList();
        if (signs != null && signs.size() > 0) {
            for (int k = 0; k < signs.size(); k++) {
                if (k < 3) {
                    labels.get(k).setVisibility(View.VISIBLE);
                    labels.get(k).setText(signs.get(k).getSignName());
                }
            }
        } else {
            labelLayout.setVisibility(View.GONE);
        }

        //数据不空,显示布局
        if (!TextUtils.isEmpty(data.getFreight())) {
            // A non-empty freight text is also what onClick later passes to onFreightClick.
            findView(R.id.item_goods_details_header_the_freight).setVisibility(View.VISIBLE);
            findView(R.id.item_goods_details_header_the_freight_view).setVisibility(View.VISIBLE);
        } else {//隐藏布局,不可点击
            findView(R.id.item_goods_details_header_the_freight).setVisibility(View.GONE);
            findView(R.id.item_goods_details_header_the_freight_view).setVisibility(View.GONE);
        }

        // Runs once per holder; rebinding with another bean does not reload the images, so the
        // pager keeps the first URL list it was given.
        if (imageAdapter == null) {
            imageAdapter = new BannerPagerAdapter((BaseActivity) viewPager.getContext());
            imageAdapter.setImageUrls(data.getImageUrls());
            viewPager.setAdapter(imageAdapter);
            indicator.setViewPager(viewPager);

            // Starts automatic page switching with the same URL list the adapter shows.
            new BannerHelper(viewPager, data.getImageUrls()).start();
        }

        //价格格式化设置
        Format.Style format = new Format.Style.Builder().setTextSize(size).build();
        // The formatted price must contain a dot, since the second part is read unchecked; e.g.
        // 128.50 splits into 128 and 50, giving the symbol and .50 in the size-12 style around 128
        // in the default style.
        String money1 = MoneyUtils.format(data.getDirectMailPrice());
        String[] priceParts1 = money1.split("\\.");
        directMailText.setText(new Format().append(Currency.fromCode(data.getCurrencyCode()).getSymbol(), format).append(priceParts1[0]).append("." + priceParts1[1], format).build());
        // Visibility is reset to VISIBLE before the zero check because a reused holder may have
        // hidden it for an earlier bean.
        directMailText.setVisibility(View.VISIBLE);
        directMailSignText.setVisibility(View.VISIBLE);
        // The zero check compares the formatted string, so the price and its sign label are hidden
        // only when the output is exactly 0.00.
        if ("0.00".equals(money1)) {
            directMailText.setVisibility(View.GONE);
            directMailSignText.setVisibility(View.GONE);
        }
        String money2 = MoneyUtils.format(data.getSincePrice());
        String[] priceParts2 = money2.split("\\.");
        // Same split and styling as the direct-mail price, applied to the since price.
        sinceText.setText(new Format().append(Currency.fromCode(data.getCurrencyCode()).getSymbol(), format).append(priceParts2[0]).append("." + priceParts2[1], format).build());
        //如果当前价格是0  隐藏价格
        sinceText.setVisibility(View.VISIBLE);
        sinceSignText.setVisibility(View.VISIBLE);
        if ("0.00".equals(money2)) {
            sinceText.setVisibility(View.GONE);
            sinceSignText.setVisibility(View.GONE);
        }

        // The three lower prices are plain strings made of a label from resources, the currency
        // symbol and StringUtils.formatAmount, with no split styling.
        afterTaxPriceText.setText(afterTaxPriceText.getResources().getString(R.string.after_tax_price_) + Currency.fromCode(data.getCurrencyCode()).getSymbol() + StringUtils.formatAmount(data.getAfterTaxPrice()));
        //如果当前价格是0  隐藏价格
        afterTaxPriceText.setVisibility(View.VISIBLE);
        // formatAmount is called a second time so the 0.00 test runs on the amount alone, since
        // the full text also holds the label and symbol.
        if ("0.00".equals(StringUtils.formatAmount(data.getAfterTaxPrice()))) {
            afterTaxPriceText.setVisibility(View.GONE);
        }

        // This symbol comes from Currency.fromCode(null), not from the item's currency code as the
        // other prices do.
        domesticReferencePriceText.setText(domesticReferencePriceText.getResources().getString(R.string.domestic_reference_price_) + Currency.fromCode(null).getSymbol() + StringUtils.formatAmount(data.getDomesticReferencePrice()));
        //如果当前价格是0  隐藏价格
        domesticReferencePriceText.setVisibility(View.VISIBLE);
        if ("0.00".equals(StringUtils.formatAmount(data.getDomesticReferencePrice()))) {
            domesticReferencePriceText.setVisibility(View.GONE);
        }

        // Uses the item's currency code, like the first three prices.
        counterPriceText.setText(counterPriceText.getResources().getString(R.string.counter_price_in_the_shop_) + Currency.fromCode(data.getCurrencyCode()).getSymbol() + StringUtils.formatAmount(data.getCounterPrice()));
        //如果当前价格是0  隐藏价格
        counterPriceText.setVisibility(View.VISIBLE);
        if ("0.00".equals(StringUtils.formatAmount(data.getCounterPrice()))) {
            counterPriceText.setVisibility(View.GONE);
        }

        //尺寸规格设置
        List<String> list = data.getSizes();

        sizeLayout.removeAllViews();//先清空，防止重绘重复

        // When sizes are present, the remark shows the have_chosen string and one chip is added
        // per size in list order; when there are none, the remark is blanked and the layout stays
        // empty.
        if (list != null && list.size() > 0) {
            sizeRemarkText.setText(sizeRemarkText.getContext().getString(R.string.have_chosen));
            for (String size1 : list) {
                TextView textView = new TextView(sizeLayout.getContext());
                textView.setBackgroundResource(R.drawable.goods_type_bg);
                textView.setTextSize(12);
                // Padding is 10 dp left and right and 3 dp top and bottom, converted to pixels
                // with the display density; at density 2.0 that gives 20 and 6 pixels, and the int
                // cast drops any fraction.
                textView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, sizeLayout.getContext().getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, sizeLayout.getContext().getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, sizeLayout.getContext().getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, sizeLayout.getContext().getResources().getDisplayMetrics()));
                textView.setText(size1);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#ff7673"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 10 dp right margin spaces the chips apart in the row.
                params.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, sizeLayout.getContext().getResources().getDisplayMetrics()), 0);
                textView.setLayoutParams(params);
                sizeLayout.addView(textView);
            }
        }else {
            sizeRemarkText.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Routes by view id, and any other id does nothing; the freight branch passes the freight
        // text of the bean from the last bind.
        if (v.getId() == R.id.item_goods_details_header_pleaseSelectASize_click || v.getId() == R.id.item_goods_details_header_pleaseSelectASize_layout) {
            listener.onSizeClick();
        } else if (v.getId() == R.id.item_goods_details_header_label_imageView) {
            listener.onLabelImageClick();
        } else if (v.getId() == R.id.item_goods_details_header_the_freight) {
            listener.onFreightClick(goods.getFreight());
        }
    }

    @Override
    public void setListener(AdapterListener listener) {
        super.setListener(listener);
        // Only a HeaderListener is kept; other listener types leave this.listener unchanged.
        if (listener instanceof HeaderListener) {
            this.listener = (HeaderListener) listener;
        }
    }

    /**
     * Callbacks for the header's taps, implemented by the listener that the adapter passes to
     * setListener.
     */
    public interface HeaderListener extends AdapterListener {
        void onSizeClick();

        void onLabelImageClick();

        void onFreightClick(String tip);
    }

}
