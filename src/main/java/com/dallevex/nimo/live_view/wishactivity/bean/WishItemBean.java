/*
 * Pairs an int type code with an untyped data payload; the type is fixed at construction, while
 * the payload can be replaced through setData.
 */
package com.dallevex.nimo.live_view.wishactivity.bean;

public class WishItemBean {
    private int type;
    private Object data;

    public WishItemBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
