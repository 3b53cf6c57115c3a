/*
 * Public-field pair of an AnchorLevelDetail and a message; the no-arg constructor leaves detail
 * null and message non-null, while the two-arg one stores whatever it is given, null included.
 */
package com.dallevex.nimo.usersystem.bean.anchorLevel;

import com.duowan.Nimo.AnchorLevelDetail;

public class AnchorLevelDetailData {
    public AnchorLevelDetail detail;
    public String message = "";

    public AnchorLevelDetailData() {
    }

    public AnchorLevelDetailData(AnchorLevelDetail detail, String message) {
        this.detail = detail;
        this.message = message;
    }
}
