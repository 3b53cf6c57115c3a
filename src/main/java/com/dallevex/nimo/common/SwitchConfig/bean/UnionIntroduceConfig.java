/*
 * A config bean with one public area string; its default hook sets nothing, so area starts null.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

public class UnionIntroduceConfig extends IConfig implements Serializable {
    public String area;

    @Override
    protected void initDefaultValue() {

    }
}
