package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A row of a cart list: a store header, one of its goods or its footer. Each row has a check box,
 * and a store's rows switch between display and edit mode together.
 */
public abstract class CartItem implements AdapterItem {
    private boolean checked;
    /**
     * Set for every row of a store by the header's edit button.
     */
    private boolean editing;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
