/*
 * Holds one product's id, name, VIP type and two prices, readable only through getters.
 */
package com.telrovik.artifact.entitys;

/**
 * A VIP product as shown in the VIP list.
 */
public class AppProductInfo {

    /**
     * With no setters and no constructor, these private fields can only be filled reflectively, as
     * a JSON parser does.
     */
    private int id;
    private String product_name;
    private String vip_type;
    /**
     * Prices are kept as text, so any arithmetic or comparison needs parsing first.
     */
    private String original_price;
    private String price;

    public int getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getVip_type() {
        return vip_type;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }
}
