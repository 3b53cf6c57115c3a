/*
 * A config bean with public area and clang strings, both left null by its empty default hook.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

public class UnionRecruitmentConfig extends IConfig implements Serializable{
    public String area;
    public String clang;

    @Override
    protected void initDefaultValue() {

    }
}
