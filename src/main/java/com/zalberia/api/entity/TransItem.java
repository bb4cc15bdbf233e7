package com.zalberia.api.entity;

/**
 * One translated text of a translation reply.
 */
public class TransItem {

    private String dst;

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }
}
