package com.zalberia.yunyoupayment.adapter.bean;

/**
 * A row of two home page link tiles side by side.
 */
public class Transverse2Bean extends LeftRightBean {
}
