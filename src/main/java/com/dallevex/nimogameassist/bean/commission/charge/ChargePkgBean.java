/*
 * Serializable holder for the charge package list. Gson fills chargePkgList from the JSON key
 * pkgList and leaves it null when that key is absent. The getter returns the stored list itself,
 * so changes a caller makes to it change this bean.
 */
package com.dallevex.nimogameassist.bean.commission.charge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChargePkgBean implements Serializable{

    private static final long serialVersionUID = -8715639003784665892L;

    /**
     * 充值包集合
     */
    @SerializedName("pkgList")
    private List<ChargePkgItemBean> chargePkgList;

    public List<ChargePkgItemBean> getChargePkgList() {
        return chargePkgList;
    }

    public void setChargePkgList(List<ChargePkgItemBean> chargePkgList) {
        this.chargePkgList = chargePkgList;
    }
}
