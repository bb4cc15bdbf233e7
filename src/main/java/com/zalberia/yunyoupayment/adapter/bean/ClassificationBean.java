package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

import java.util.List;

/**
 * A commodity classification of a shop. A top-level one may hold children, which the list shows
 * indented by their level while it is expanded.
 */
public class ClassificationBean implements AdapterItem {
    private String id;
    private String name;
    private int level;
    private boolean expanded;
    private List<ClassificationBean> children;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<ClassificationBean> getChildren() {
        return children;
    }

    public void setChildren(List<ClassificationBean> children) {
        this.children = children;
    }
}
