/*
 * Immutable pair of an integer row type and an untyped payload, which the fragment's list builders
 * create and inspect.
 */
package com.dallevex.nimo.room_list.ui;

public class ESportsItem {

    private int type;

    private Object data;

    public ESportsItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }

}
