/*
 * Bean for union_intruduce_switch exposing one public String, null if absent.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class UnionIntroduceConfig extends IConfig implements Serializable {
    public String area;    //在哪些区显示入口

    @Override
    protected void initDefaultValue() {
    }
}
