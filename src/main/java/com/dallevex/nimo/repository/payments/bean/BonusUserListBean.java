/*
 * Wraps the bonus user list under the JSON key bonusList; getBonusList returns null, not an empty
 * list, when the key is absent.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BonusUserListBean implements Serializable {

    @SerializedName("bonusList")
    private List<BonusUserBean> bonusList;

    public List<BonusUserBean> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<BonusUserBean> bonusList) {
        this.bonusList = bonusList;
    }
}
