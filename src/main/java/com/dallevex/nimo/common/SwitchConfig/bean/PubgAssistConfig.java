/*
 * Carries the same four integer switches (status, interface, gfx, sight) for another game. Gson
 * fills them from JSON, and the empty initDefaultValue leaves unset fields at 0.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PubgAssistConfig extends IConfig implements Serializable {

    private int status;

    /**
     * The JSON key "interface" is a Java keyword, so the annotation maps it onto the field interf.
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
