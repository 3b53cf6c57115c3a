/*
 * Bean for the UnionRecruitment key with two public Strings, null when the JSON omits them.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class UnionRecruitmentConfig extends IConfig implements Serializable {
    public String area;    //在哪些区显示入口
    public String clang;   //在哪些语言显示入口

    @Override
    protected void initDefaultValue() {
    }
}
