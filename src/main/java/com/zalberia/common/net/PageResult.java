/*
 * Carries one page of list items beside the code and msg that every reply has. PagedLoader
 * compares currentPage with totalPage to decide whether more pages remain.
 */
package com.zalberia.common.net;

import java.util.List;

/**
 * One page of a list: currentPage echoes the requested page (1 is the first).
 */
public class PageResult<T> extends ApiResponse {
    private int currentPage;
    /**
     * Once currentPage reaches this, PagedLoader stops offering to load more.
     */
    private int totalPage;
    private List<T> pageData;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getPageData() {
        return pageData;
    }

    public void setPageData(List<T> pageData) {
        this.pageData = pageData;
    }
}
