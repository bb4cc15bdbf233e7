/*
 * Builds and maintains the option list of a commodity's specification picker. buildLabelList
 * groups every model of every specification by type name, and records for each model name the ids
 * of the specifications that contain it. It then flattens the groups into one list of type headers
 * (type 0), each followed by its options (type 1). toggleLabelCheck is called with that flat list
 * when an entry is tapped and keeps at most one checked entry per type. Both methods end with the
 * same pass, which marks each option clickable or not from the ids of the checked options.
 */
package com.zalberia.yunyoupayment.f;

import com.zalberia.api.entity.LabelItem;
import com.zalberia.api.response.CommodityInfo;

import java.util.ArrayList;
import java.util.List;

public class SpecificationFilter {

    /**
     * lables is the grouping buffer and list is the output. Both are appended to and never
     * cleared, so existing entries join the merge and the click pass. Example: spec A has
     * Color=Red and Size=S, and spec B has Color=Red and Size=M. The groups become Color[Red: A,B]
     * and Size[S: A, M: B].
     */
    public static void buildLabelList(CommodityInfo info, List<LabelItem> lables, List<LabelItem> list) {
        for (int j = 0; j < info.getSpecificationList().size(); j++) {
            for (int i = 0; i < info.getSpecificationList().get(j).getModelList().size(); i++) {
                // Runs only while lables is empty, which with an empty buffer means the first
                // model seen; that option starts checked.
                if (lables.size() == 0) {
                    LabelItem labels = new LabelItem();
                    labels.setLabelType(info.getSpecificationList().get(j).getModelList().get(i).getModelTypeName());
                    List<LabelItem> mLabelList = new ArrayList<>();
                    LabelItem bean = new LabelItem();
                    List<String> spId = new ArrayList<>();
                    spId.add(info.getSpecificationList().get(j).getSpecificationId());
                    bean.setId(spId);

                    bean.setLabel(info.getSpecificationList().get(j).getModelList().get(i).getModelName());
                    bean.setLabelType(info.getSpecificationList().get(j).getModelList().get(i).getModelTypeName());
                    bean.setCheck(true);
                    mLabelList.add(bean);

                    labels.setLabelBeanList(mLabelList);
                    lables.add(labels);
                } else {
                    int k;
                    // Looks for a group with this model's type, then inside it for an option with
                    // this model's name.
                    for (k = 0; k < lables.size(); k++) {
                        if (lables.get(k).getLabelType().equals(info.getSpecificationList().get(j).getModelList().get(i).getModelTypeName())) {
                            int l;
                            for (l = 0; l < lables.get(k).getLabelBeanList().size(); l++) {
                                if (lables.get(k).getLabelBeanList().get(l).getLabel().equals(info.getSpecificationList().get(j).getModelList().get(i).getModelName())) {
                                    // The same name in another specification adds that
                                    // specification's id to the existing option, so one option can
                                    // stand for several specifications.
                                    lables.get(k).getLabelBeanList().get(l).getId().add(info.getSpecificationList().get(j).getSpecificationId());
                                    break;
                                }
                            }

                            // Whether the name was found or a new option is appended, the group
                            // loop stops at this group, which leaves k below the size.
                            if (l != lables.get(k).getLabelBeanList().size()) {
                                break;
                            } else {
                                // An option added to an existing group starts unchecked.
                                LabelItem bean = new LabelItem();
                                List<String> spId = new ArrayList<>();
                                spId.add(info.getSpecificationList().get(j).getSpecificationId());
                                bean.setId(spId);
                                bean.setLabel(info.getSpecificationList().get(j).getModelList().get(i).getModelName());
                                bean.setLabelType(info.getSpecificationList().get(j).getModelList().get(i).getModelTypeName());
                                lables.get(k).getLabelBeanList().add(bean);
                                break;
                            }
                        }
                    }

                    // k reaching the size means no group had this type, so a new group is created.
                    if (k == lables.size()) {
                        LabelItem labels = new LabelItem();
                        labels.setLabelType(info.getSpecificationList().get(j).getModelList().get(i).getModelTypeName());
                        List<LabelItem> mLabelList = new ArrayList<>();
                        LabelItem bean = new LabelItem();
                        List<String> spId = new ArrayList<>();
                        spId.add(info.getSpecificationList().get(j).getSpecificationId());
                        bean.setId(spId);
                        // Only new groups created from the first specification start with their
                        // option checked, so in the example Red and S start checked.
                        if (j == 0) {
                            bean.setCheck(true);
                        }
                        bean.setLabel(info.getSpecificationList().get(j).getModelList().get(i).getModelName());
                        bean.setLabelType(info.getSpecificationList().get(j).getModelList().get(i).getModelTypeName());

                        mLabelList.add(bean);

                        labels.setLabelBeanList(mLabelList);
                        lables.add(labels);
                    }
                }
            }
        }
        //整合list
        for (int i = 0; i < lables.size(); i++) {
            LabelItem tempListItem = new LabelItem();
            tempListItem.setLabelType(lables.get(i).getLabelType());
            tempListItem.setType(0);
            list.add(tempListItem);
            for (int j = 0; j < lables.get(i).getLabelBeanList().size(); j++) {
                LabelItem topListItem = new LabelItem();
                topListItem.setLabel(lables.get(i).getLabelBeanList().get(j).getLabel());
                topListItem.setId(lables.get(i).getLabelBeanList().get(j).getId());
                topListItem.setLabelType(lables.get(i).getLabelBeanList().get(j).getLabelType());
                // Options start clickable and copy the checked flag from their grouped entry;
                // headers keep type 0.
                topListItem.setType(1);
                topListItem.setClick(true);
                topListItem.setCheck(lables.get(i).getLabelBeanList().get(j).isCheck());
                list.add(topListItem);
            }
        }
        //判断是可点击
        String checkedType = null;
        List<String> checkLabel = null;
        int typeNum = 0;
        // typeNum counts checked options, not types. checkLabel gathers the union of their ids,
        // repeats included. In the example Red and S give [A, B, A] and typeNum 2.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1 && list.get(i).isCheck()) {
                checkedType = list.get(i).getLabelType();
                if (checkLabel == null) {
                    checkLabel = new ArrayList<>();
                    checkLabel.addAll(list.get(i).getId());
                } else {
                    checkLabel.addAll(list.get(i).getId());
                }
                typeNum++;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            // With nothing checked, every entry, headers included, becomes clickable.
            if (typeNum == 0) {
                list.get(i).setClick(true);
            } else {
                // Once something is checked, headers (type 0) keep whatever click value they
                // already had.
                if (list.get(i).getType() == 1 && checkLabel != null && checkLabel.size() != 0) {
                    // With exactly one option checked, the other options of its type stay
                    // clickable, so the choice within that type can still be switched.
                    if (typeNum == 1 && list.get(i).getLabelType().equals(checkedType)) {
                        list.get(i).setClick(true);
                    } else {
                        int j;
                        // An option is clickable if any of its ids appears in checkLabel. Each id
                        // without a match sets false, but the first match sets true and ends the
                        // search. In the example, M (id B) stays clickable because Red contributed
                        // B.
                        for (int h = 0; h < list.get(i).getId().size(); h++) {
                            for (j = 0; j < checkLabel.size(); j++) {
                                if (checkLabel.get(j).equals(list.get(i).getId().get(h))) {
                                    list.get(i).setClick(true);
                                    break;
                                }
                            }
                            if (j != checkLabel.size()) {
                                break;
                            } else {
                                list.get(i).setClick(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * pos must be a valid index into the flat list. The tapped entry flips, and every other entry
     * of the same type, header included, is unchecked. Tapping an already checked option leaves
     * its type with nothing checked.
     */
    public static void toggleLabelCheck(List<LabelItem> list, int pos) {
        String checkedType = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(pos).getLabelType().equals(list.get(i).getLabelType())) {
                if (i == pos) {
                    if (list.get(pos).isCheck()) {
                        list.get(pos).setCheck(false);
                    } else {
                        list.get(pos).setCheck(true);
                    }
                } else {
                    list.get(i).setCheck(false);
                }
            }
        }
        // Reruns the click pass against the new checks. Example: unchecking S leaves only Red
        // checked and typeNum 1. All Color options are then clickable, and Size options are judged
        // against Red's ids A and B.
        List<String> checkLabel = null;
        int typeNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1 && list.get(i).isCheck()) {
                checkedType = list.get(i).getLabelType();
                if (checkLabel == null) {
                    checkLabel = new ArrayList<>();
                    checkLabel.addAll(list.get(i).getId());
                } else {
                    checkLabel.addAll(list.get(i).getId());
                }
                typeNum++;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (typeNum == 0) {
                list.get(i).setClick(true);
            } else {
                if (list.get(i).getType() == 1 && checkLabel != null && checkLabel.size() != 0) {
                    if (typeNum == 1 && list.get(i).getLabelType().equals(checkedType)) {
                        list.get(i).setClick(true);
                    } else {
                        int j;
                        for (int h = 0; h < list.get(i).getId().size(); h++) {
                            for (j = 0; j < checkLabel.size(); j++) {
                                if (checkLabel.get(j).equals(list.get(i).getId().get(h))) {
                                    list.get(i).setClick(true);
                                    break;
                                }
                            }
                            if (j != checkLabel.size()) {
                                break;
                            } else {
                                list.get(i).setClick(false);
                            }
                        }
                    }
                }
            }
        }
    }
}
