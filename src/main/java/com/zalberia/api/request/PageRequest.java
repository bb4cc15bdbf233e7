package com.zalberia.api.request;

/**
 * Ancestor of every request handed to PagedLoader: the page to load (1 is the first) and its size.
 */
public class PageRequest extends BankCardListRequest {

    private int currentNum = 1;
    private final int pageSize = 10;

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
