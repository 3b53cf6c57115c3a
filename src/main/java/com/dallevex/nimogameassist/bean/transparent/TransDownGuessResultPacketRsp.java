/*
 * Groups several TransDownGuessResult entries into one downstream packet. The list given to the
 * constructor or the setter is stored as the same reference, so later changes to that list show
 * through getResultList.
 */
package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;
import java.util.List;

/**
 * 下行 竞猜结果
 */
public class TransDownGuessResultPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    private List<TransDownGuessResult> resultList;

    public TransDownGuessResultPacketRsp(List<TransDownGuessResult> resultList) {
        this.resultList = resultList;
    }

    public List<TransDownGuessResult> getResultList() {
        return resultList;
    }

    public void setResultList(List<TransDownGuessResult> resultList) {
        this.resultList = resultList;
    }
}
