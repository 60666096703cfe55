package com.dzorder.bean;

/**
 * A reply that carries the order number the server gave.
 */
public class OrderBase extends PublicResBean {
    public String orderNum;
}
