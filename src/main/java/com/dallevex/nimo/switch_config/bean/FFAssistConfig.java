/*
 * Bean for tool_ff holding four integers that stay 0 unless the JSON sets them, since
 * initDefaultValue does nothing.
 */
package com.dallevex.nimo.switch_config.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FFAssistConfig extends IConfig implements Serializable {

    private int gfx;
    /**
     * interface is a Java keyword, so the JSON field of that name is read into interf.
     */
    @SerializedName("interface")
    private int interf;
    private int sight;
    private int status;

    public int getGfx() {
        return gfx;
    }

    public int getInterf() {
        return interf;
    }

    public int getSight() {
        return sight;
    }

    public int getStatus() {
        return status;
    }

    public void setGfx(int gfx) {
        this.gfx = gfx;
    }

    public void setInterf(int interf) {
        this.interf = interf;
    }

    public void setSight(int sight) {
        this.sight = sight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void initDefaultValue() {
    }
}
