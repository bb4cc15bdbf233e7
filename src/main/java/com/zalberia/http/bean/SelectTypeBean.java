/*
 * One row type serves both a filter type and one of its options, told apart by type. The getters
 * and setters pass values through unchanged.
 */
package com.zalberia.http.bean;

/**
 * A row of the goods filter: type 0 a filter type, 1 one of its options.
 */
public class SelectTypeBean {
    private String id;
    private String name;
    /**
     * type defaults to 0, so a new bean counts as a filter type until it is set to 1.
     */
    private int type;
    private String filterTypeId;
    /**
     * select starts false, and setSelect only stores the flag; it notifies nothing.
     */
    private boolean select;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilterTypeId() {
        return filterTypeId;
    }

    public void setFilterTypeId(String filterTypeId) {
        this.filterTypeId = filterTypeId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
