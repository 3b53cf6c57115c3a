/*
 * Serializable wrapper that Gson fills from the JSON array pkgList with ChargePkgItemBean entries.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChargePkgBean implements Serializable {

    private static final long serialVersionUID = -8715639003784665892L;
    /**
     * The Java name differs from the JSON key, so only the annotation ties the field to pkgList.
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
