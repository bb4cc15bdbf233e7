/*
 * A mutable row object in which every field is read and written only through its plain getter and
 * setter, with nothing checked or derived. Setters change the object in place, so any holder of
 * the same instance sees the change.
 */
package com.zalberia.api.entity;

import java.util.List;

/**
 * A row of the specification dialog. type 0 is a model type header, 1 a model label, 2 the quantity
 * row. id holds the specificationIds that have this model.
 */
public class LabelItem {

    /**
     * A list rather than one id, since one model label can belong to several specifications. A
     * label that specifications A and B share lists both ids.
     */
    private List<String> id;
    private String label;
    private String labelType;
    /**
     * Uses the same type nested, so an item can hold further items. The class itself limits
     * neither depth nor cycles.
     */
    private List<LabelItem> labelBeanList;
    private int num;
    private int type;
    /**
     * Both flags start false, as Java boolean fields do, until a setter changes them.
     */
    private boolean check;
    private boolean click;

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public List<LabelItem> getLabelBeanList() {
        return labelBeanList;
    }

    public void setLabelBeanList(List<LabelItem> labelBeanList) {
        this.labelBeanList = labelBeanList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
