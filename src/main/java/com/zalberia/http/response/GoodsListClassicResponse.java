/*
 * Extends the GoodsBean ResponseListener with a two-level filter list: each FilterType has an id,
 * a name and its own list of Filter entries, and each Filter has an id and a name. Both nested
 * classes are static, so they can be built without an outer response.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.ResponseListener;
import com.zalberia.yunyoupayment.adapter.bean.GoodsBean;

import java.util.List;

/**
 * A page of goods of a category; its filters come along with each page.
 */
public class GoodsListClassicResponse extends ResponseListener<GoodsBean> {
    /**
     * Null until set; the getter returns this list itself, so edits made through it change the
     * response.
     */
    private List<FilterType> filterList;

    public List<FilterType> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterType> filterList) {
        this.filterList = filterList;
    }

    /**
     * One group of filters: filterTypeId and filterTypeName identify the group, and
     * filterSortlList holds the choices within it.
     */
    public static class FilterType {
        private String filterTypeId;
        private String filterTypeName;
        private List<Filter> filterSortlList;

        public String getFilterTypeId() {
            return filterTypeId;
        }

        public void setFilterTypeId(String filterTypeId) {
            this.filterTypeId = filterTypeId;
        }

        public String getFilterTypeName() {
            return filterTypeName;
        }

        public void setFilterTypeName(String filterTypeName) {
            this.filterTypeName = filterTypeName;
        }

        public List<Filter> getFilterSortlList() {
            return filterSortlList;
        }

        public void setFilterSortlList(List<Filter> filterSortlList) {
            this.filterSortlList = filterSortlList;
        }
    }

    /**
     * One choice inside a FilterType, given only by filterId and filterName, both kept as strings.
     */
    public static class Filter {
        private String filterId;
        private String filterName;

        public String getFilterId() {
            return filterId;
        }

        public void setFilterId(String filterId) {
            this.filterId = filterId;
        }

        public String getFilterName() {
            return filterName;
        }

        public void setFilterName(String filterName) {
            this.filterName = filterName;
        }
    }
}
