/*
 * Shows one commodity's header and its evaluations, and handles choosing a specification for it.
 * onViewCreated reads a CommodityInfo from the "details" argument, builds the label lists for the
 * selection dialog, selects the first specification by default and fills the header from it.
 * onSizeClick marks the labels of the current specification and opens
 * SpecificationSelectionDialog. The dialog's answer comes back in onSpecificationSelected, which
 * reprices the header and passes the choice to the host GoodsDetailsActivity. Label and freight
 * taps open dialogs.
 */
package com.zalberia.yunyoupayment.fragmen;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.entity.CommoditySpecification;
import com.zalberia.api.entity.EvaluateInfo;
import com.zalberia.api.entity.GoodsSelection;
import com.zalberia.api.entity.LabelItem;
import com.zalberia.api.response.CommodityInfo;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.GoodsDetailsActivity;
import com.zalberia.yunyoupayment.adapter.viewholder.GoodsDetailsHeaderHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.GoodsEvaluateViewHolder;
import com.zalberia.yunyoupayment.adapter.bean.EvaluateItem;
import com.zalberia.yunyoupayment.adapter.bean.GoodsDetailsHeaderBean;
import com.zalberia.yunyoupayment.dialog.CommodityLabelDialog;
import com.zalberia.yunyoupayment.dialog.SpecificationSelectionDialog;
import com.zalberia.yunyoupayment.f.SpecificationFilter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsGoodsFragment extends Fragment implements GoodsDetailsHeaderHolder.HeaderListener, SpecificationSelectionDialog.SpecificationSelectedListener {

    private BaseRecyclerAdapter adapter;
    /**
     * The current choice handed to the dialog: goods id, shop id, and the chosen specification id
     * in goodsSonId.
     */
    private GoodsSelection selection;
    /**
     * Labels shown in the specification dialog: SpecificationFilter's output plus one extra entry.
     * Their check flags are reset on every onSizeClick.
     */
    private ArrayList<LabelItem> specList;
    private CommodityInfo goodsDetail;
    private GoodsDetailsHeaderBean goodsHeader;
    /**
     * The number of entries SpecificationFilter put into sectionList, passed on to the dialog.
     */
    private int detailCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_goods_details_recyclerView);

        selection = new GoodsSelection();
        // Requires a CommodityInfo stored under "details". getArguments() returns null when no
        // bundle was set, so a missing bundle throws here.
        goodsDetail = (CommodityInfo) getArguments().getSerializable("details");

        ArrayList<LabelItem> sectionList = new ArrayList<>();
        specList = new ArrayList<>();
        // Fills sectionList and specList from the commodity. Only sectionList's size is kept after
        // this method.
        SpecificationFilter.buildLabelList(goodsDetail,sectionList,specList);
        // An extra entry with num 1 and type 2 is appended after the filtered labels, so specList
        // is always one entry longer than the filter's output.
        LabelItem item = new LabelItem();
        item.setNum(1);
        item.setType(2);
        specList.add(item);

        detailCount = sectionList.size();

        selection.setGoodsId(goodsDetail.getCommodityId());
        selection.setShopId(goodsDetail.getShopId());
        // Selects the first specification by default. With no specifications, goodsSonId is left
        // unset.
        if (goodsDetail.getSpecificationList() != null && goodsDetail.getSpecificationList().size() > 0) {
            selection.setGoodsSonId(goodsDetail.getSpecificationList().get(0).getSpecificationId());
        }

        adapter = new BaseRecyclerAdapter(getActivity()) {

            @Override
            public Class[] getHolderClasses() {
                return new Class[]{GoodsDetailsHeaderHolder.class, GoodsEvaluateViewHolder.class};
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        goodsHeader = new GoodsDetailsHeaderBean();
        List<String> images = new ArrayList<>();
        // Keeps only usable image URLs by dropping empty strings and the literal "noUrl", so ["a",
        // "", "noUrl"] gives ["a"].
        for (String s : goodsDetail.getRotationImageList()) {
            if (!TextUtils.isEmpty(s) && !"noUrl".equals(s)) {
                images.add(s);
            }
        }
        goodsHeader.setImages(images);
        goodsHeader.setName(goodsDetail.getCommodityName());
        goodsHeader.setSubtitle(goodsDetail.getSubtitle());
        goodsHeader.setCurrency(goodsDetail.getCurrency());
        goodsHeader.setSignList(goodsDetail.getSignList());
        goodsHeader.setFreightStandard(goodsDetail.getFreightStandard());

        // Header prices and model names start from the first specification, matching the default
        // goodsSonId above. Without specifications they stay unset.
        if (goodsDetail.getSpecificationList() != null && goodsDetail.getSpecificationList().size() > 0) {
            CommoditySpecification specification = goodsDetail.getSpecificationList().get(0);
            goodsHeader.setMailPrice(specification.getCommodityMailPrice());
            goodsHeader.setTaxPrice(specification.getCommodityTaxPrice());
            goodsHeader.setLabelPrice(specification.getCommodityLabelPrice());
            goodsHeader.setPrice(specification.getCommodityPrice());
            goodsHeader.setDomesticPrice(specification.getCommodityDomesticPrice());

            List<CommoditySpecification.SpecificationModel> modelList = goodsDetail.getSpecificationList().get(0).getModelList();
            List<String> models = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                models.add(modelList.get(i).getModelName());
            }
            goodsHeader.setModelNames(models);
        }

        // The header is row 0, and each evaluation follows as its own row in list order.
        adapter.getItems().add(goodsHeader);

        for (int i = 0; i < goodsDetail.getEvaluateList().size(); i++) {
            EvaluateInfo info = goodsDetail.getEvaluateList().get(i);
            EvaluateItem item1 = new EvaluateItem();
            item1.setName(info.getEvaluateName());
            item1.setContent(info.getEvaluateContext());
            item1.setStarRating(info.getEvaluateStarRating());

            adapter.getItems().add(item1);
        }

    }

    @Override
    public void onSizeClick() {
        // mark the labels that belong to the currently selected specification
        for(int i=0;i<specList.size();i++){
            specList.get(i).setCheck(false);
            // A label with a null or empty id list stays unchecked.
            if(specList.get(i).getId()==null||specList.get(i).getId().size()==0) continue;
            for(int j=0;j<specList.get(i).getId().size();j++){
                // A label is checked when any of its ids equals the selected id, for example ids
                // [s1, s2] with goodsSonId s2.
                if(selection.getGoodsSonId().equals(specList.get(i).getId().get(j))){
                    specList.get(i).setCheck(true);
                }
            }
        }
        // A new dialog is built on each tap from the current selection and the refreshed check
        // flags, and its result returns through onSpecificationSelected.
        new SpecificationSelectionDialog(getActivity(), selection,specList,detailCount,this,goodsDetail).show();
    }

    @Override
    public void onSpecificationSelected(String specificationId) {
        StringBuffer models = new StringBuffer();
        CommoditySpecification seleceted = null;

        List<String> modelNames = new ArrayList<>();

        goodsHeader.setModelNames(modelNames);

        // Scans every specification for the chosen id, and the match supplies the header prices
        // and model names. If nothing matches, the prices keep their old values, the model list
        // stays empty and seleceted stays null.
        for (CommoditySpecification commoditySpecification : goodsDetail.getSpecificationList()) {
            if (commoditySpecification.getSpecificationId().equals(specificationId)) {
                goodsHeader.setMailPrice(commoditySpecification.getCommodityMailPrice());
                goodsHeader.setTaxPrice(commoditySpecification.getCommodityTaxPrice());
                goodsHeader.setLabelPrice(commoditySpecification.getCommodityLabelPrice());
                goodsHeader.setPrice(commoditySpecification.getCommodityPrice());
                goodsHeader.setDomesticPrice(commoditySpecification.getCommodityDomesticPrice());

                seleceted = commoditySpecification;
                List<CommoditySpecification.SpecificationModel> modelList = commoditySpecification.getModelList();

                for (CommoditySpecification.SpecificationModel model : modelList) {
                    modelNames.add(model.getModelName());
                    // Names are appended without a separator, so models "Red" and "XL" give
                    // "RedXL".
                    models.append(model.getModelName());
                }
            }
        }

        goodsHeader.setModelNames(modelNames);
        // Stores the new id so the next onSizeClick checks the labels of this specification.
        selection.setGoodsSonId(specificationId);
        // Redraws all rows so the header shows the new prices and models.
        adapter.notifyDataSetChanged();

        ((GoodsDetailsActivity)getActivity()).onSpecificationSelected(seleceted, selection.getNum(), models.toString());
    }

    @Override
    public void onLabelImageClick() {
        // Shows the sign list that onViewCreated copied from goodsDetail into the header.
        new CommodityLabelDialog(getActivity(), goodsHeader.getSignList()).show();
    }

    @Override
    public void onFreightClick(String content) {
        // The content comes from the header holder and becomes the message of a plain dialog
        // titled with the freight standard string.
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.freight_standard))
                .setMessage(content)
                .setIcon(R.drawable.dialog_postage)
                .show();
    }
}
