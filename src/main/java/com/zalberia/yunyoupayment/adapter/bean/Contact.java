package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.R;

/**
 * A phone contact of the tour: an emergency contact at home, the leader or customer service.
 */
public class Contact implements AdapterItem {
    private PhoneItemType type;
    private String name;
    private String phone;
    /**
     * The contact's function, shown before an emergency contact's name.
     */
    private String relation;
    private String avatarUrl;

    /**
     * A contact has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public PhoneItemType getType() {
        return type;
    }

    public void setType(PhoneItemType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setFunction(String function) {
        this.relation = function;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setUrl(String url) {
        this.avatarUrl = url;
    }

    /**
     * The kind of contact, with the title put before the name and the image shown when there is no
     * avatar URL.
     */
    public enum PhoneItemType {
        DOMESTIC_EMERGENCY_CONTACT(R.string.domestic_emergency_contact, R.drawable.default_head),
        THE_LEADER(R.string.the_leader_, R.drawable.default_head),
        CUSTOMER_SERVICE(R.string.service, R.drawable.customer_service_avatar);

        private final int titleRes;
        private final int defaultAvatarRes;

        PhoneItemType(int titleRes, int defaultAvatarRes) {
            this.titleRes = titleRes;
            this.defaultAvatarRes = defaultAvatarRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getDefaultAvatarRes() {
            return defaultAvatarRes;
        }
    }
}
