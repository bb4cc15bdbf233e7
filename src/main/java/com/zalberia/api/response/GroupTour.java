/*
 * Holds one group's data in a response: identifiers and a title, a start and an end time, status
 * and day values, headcounts as text, a travel agency, lists of contacts and cities, and the
 * leader's name, id, link and two phone fields. Apart from plain getters and setters,
 * getLeaderShowPhoneExhibition picks which of the two leader phone fields to expose by comparing
 * the current clock with startTime and endTime. It therefore depends on those two fields being set
 * in epoch milliseconds. The nested RegionInfo and ContactPerson types are plain holders for the
 * list entries.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;
import java.util.List;

public class GroupTour extends ApiResponse{

    private String groupId;
    private String groupTitle;
    private long startTime;
    private long endTime;
    private int groupStatus;
    private int sequenceDay;
    private String whereCityId;
    /**
     * totalPeople and registeredPersons are text, so comparing them needs a parse first.
     */
    private String totalPeople;
    private String registeredPersons;
    private String travelAgency;
    private List<ContactPerson> contactPersonArray;
    /**
     * Entries are RegionInfo records whose regionParentId and regionLevel are also text, and
     * nothing here checks that a parent id refers to another entry.
     */
    private List<RegionInfo> cityArray;
    private String leaderName;
    private String leaderPid;
    private String leaderPhone;
    private String leaderURL;
    private String leaderShowPhone;
    /**
     * Typed by a nested class of GroupInfo rather than one in this file, so changes there alter
     * what this field holds.
     */
    private GroupInfo.GroupInfoBean groupInfoBean;

    /**
     * Returns leaderShowPhone only while the current time lies between one day (86,400,000 ms)
     * after startTime and endTime, inclusive. At any other time it returns leaderPhone. For
     * example, startTime 1,000,000,000,000 and endTime 1,000,200,000,000 give a window from
     * 1,000,086,400,000 to 1,000,200,000,000. At 1,000,050,000,000 the leader phone comes back,
     * and at 1,000,100,000,000 the show phone does. With both times left at 0, the current time is
     * never at or below endTime, so leaderPhone is returned.
     */
    public String getLeaderShowPhoneExhibition() {
        // If endTime is less than startTime plus one day, no time passes both tests and
        // leaderPhone is always returned.
        if(startTime + 86400000 <= System.currentTimeMillis() && System.currentTimeMillis()<= endTime) {
            return getLeaderShowPhone();
        }else
        {
            return getLeaderPhone();
        }
    }

    /**
     * Reads the raw field with no time check. Callers that want the time-window rule go through
     * getLeaderShowPhoneExhibition instead.
     */
    public String getLeaderShowPhone() {
        return leaderShowPhone;
    }

    public String getTravelAgency() {
        return travelAgency;
    }

    public void setTravelAgency(String travelAgency) {
        this.travelAgency = travelAgency;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public GroupInfo.GroupInfoBean getGroupInfoBean() {
        return groupInfoBean;
    }

    public void setGroupInfoBean(GroupInfo.GroupInfoBean groupInfoBean) {
        this.groupInfoBean = groupInfoBean;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getSequenceDay() {
        return sequenceDay;
    }

    public void setSequenceDay(int sequenceDay) {
        this.sequenceDay = sequenceDay;
    }

    public String getWhereCityId() {
        return whereCityId;
    }

    public void setWhereCityId(String whereCityId) {
        this.whereCityId = whereCityId;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }

    public String getRegisteredPersons() {
        return registeredPersons;
    }

    public void setRegisteredPersons(String registeredPersons) {
        this.registeredPersons = registeredPersons;
    }

    public List<RegionInfo> getCityArray() {
        return cityArray;
    }

    public void setCityArray(List<RegionInfo> cityArray) {
        this.cityArray = cityArray;
    }

    public List<ContactPerson> getContactPersonArray() {

        return contactPersonArray;
    }

    public void setContactPersonArray(List<ContactPerson> contactPersonArray) {
        this.contactPersonArray = contactPersonArray;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderPid() {
        return leaderPid;
    }

    public void setLeaderPid(String leaderPid) {
        this.leaderPid = leaderPid;
    }

    public String getLeaderURL() {
        return leaderURL;
    }

    public void setLeaderURL(String leaderURL) {
        this.leaderURL = leaderURL;
    }

    public void setLeaderShowPhone(String leaderShowPhone) {
        this.leaderShowPhone = leaderShowPhone;
    }

    public static class RegionInfo {
        private String regionId;
        private String regionName;
        private String regionParentId;
        private String regionLevel;

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRegionParentId() {
            return regionParentId;
        }

        public void setRegionParentId(String regionParentId) {
            this.regionParentId = regionParentId;
        }

        public String getRegionLevel() {
            return regionLevel;
        }

        public void setRegionLevel(String regionLevel) {
            this.regionLevel = regionLevel;
        }
    }

    public static class ContactPerson {

        private String contactPerson;
        private String function;//职能
        private String contactPhone;

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getFunction() {
            return function;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }
    }
}
