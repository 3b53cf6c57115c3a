/*
 * Pairs an AnchorLevelDetail with a medal string in public fields.
 */
package com.dallevex.nimo.repository.mine.bean;

import com.calnorel.wup.nimobase.AnchorLevelDetail;

public class AnchorLevelDetailData {
    public AnchorLevelDetail levelDetail;
    public String sMedal;
    public AnchorLevelDetailData(AnchorLevelDetail levelDetail,String sMedal){
        this.levelDetail = levelDetail;
        this.sMedal = sMedal;
    }
    /**
     * Leaves levelDetail null but gives sMedal a non-null starting value.
     */
    public AnchorLevelDetailData(){
        sMedal = "";
    }
}
