package com.zalberia.common.util;

import com.zalberia.api.entity.LabelItem;
import com.zalberia.http.bean.GoodsTypeSelectBean;
import com.zalberia.http.response.GoodsDescResponse;
import com.zalberia.yunyoupayment.f.SpecificationFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The specification rows of the old commodity screen, grouped as the goods-details screen groups
 * them (SpecificationFilter).
 */
public class GoodsTypeUtil {

    /**
     * groups gets one entry per model type; rows gets a type-0 title per model type followed by
     * its type-1 labels, each label listing the specificationIds that have it. Both lists are only
     * appended to.
     */
    public static void fillTypeLists(GoodsDescResponse goods, List<GoodsTypeSelectBean> groups,
                                     List<GoodsTypeSelectBean> rows) {
        if (goods.getSpecificationList() == null) {
            return;
        }
        List<LabelItem> labelGroups = new ArrayList<>();
        List<LabelItem> labelRows = new ArrayList<>();
        SpecificationFilter.buildLabelList(goods, labelGroups, labelRows);
        for (int i = 0; i < labelGroups.size(); i++) {
            groups.add(toSelectBean(labelGroups.get(i)));
        }
        for (int i = 0; i < labelRows.size(); i++) {
            rows.add(toSelectBean(labelRows.get(i)));
        }
    }

    private static GoodsTypeSelectBean toSelectBean(LabelItem item) {
        GoodsTypeSelectBean bean = new GoodsTypeSelectBean();
        bean.setId(item.getId());
        bean.setLabel(item.getLabel());
        bean.setLabelType(item.getLabelType());
        bean.setLabelBeanList(item.getLabelBeanList());
        bean.setNum(item.getNum());
        bean.setType(item.getType());
        bean.setCheck(item.isCheck());
        bean.setClick(item.isClick());
        return bean;
    }
}
