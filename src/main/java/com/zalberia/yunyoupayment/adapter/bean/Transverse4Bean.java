package com.zalberia.yunyoupayment.adapter.bean;

/**
 * A row of four home page link tiles.
 */
public class Transverse4Bean extends LeftRightBean {
}
