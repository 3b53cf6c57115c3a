/*
 * Holds the charge package list. Gson's @SerializedName maps the JSON key pkgList to
 * chargePkgList, so the Java field can be renamed without changing the wire name.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 钻石套餐数据
 */
public class ChargePkgBean implements Serializable {


    /**
     * 充值中心套餐列表字段
     */
    @SerializedName("pkgList")
    private List<ChargePkgItemBean> chargePkgList;

    public List<ChargePkgItemBean> getChargePkgList() {
        return chargePkgList;
    }

    public void setChargePkgList(List<ChargePkgItemBean> chargePkgList) {
        this.chargePkgList = chargePkgList;
    }

    private static final long serialVersionUID = -8715639003784665892L;

}
