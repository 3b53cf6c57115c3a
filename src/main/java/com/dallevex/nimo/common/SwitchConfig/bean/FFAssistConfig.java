/*
 * Holds four integer switch values (status, interface, gfx, sight) that Gson fills from JSON, with
 * plain getters and setters. The initDefaultValue override sets nothing, so any field missing from
 * the JSON keeps Java's default of 0.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FFAssistConfig extends IConfig implements Serializable {

    private int status;

    /**
     * The JSON key is "interface", which is a Java keyword, so the field uses another name and
     * this annotation maps the key to it.
     */
    @SerializedName("interface")
    private int interf;

    private int gfx;

    private int sight;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInterf() {
        return interf;
    }

    public void setInterf(int interf) {
        this.interf = interf;
    }

    public int getGfx() {
        return gfx;
    }

    public void setGfx(int gfx) {
        this.gfx = gfx;
    }

    public int getSight() {
        return sight;
    }

    public void setSight(int sight) {
        this.sight = sight;
    }

    @Override
    protected void initDefaultValue() {

    }
}
