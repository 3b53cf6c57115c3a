/*
 * Holds a uid and a name set through setters; the fields are package-private and have no getters.
 */
package com.dallevex.nimo.gift.bean;

public class AnchorSeat {
    long uid;
    String name;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
