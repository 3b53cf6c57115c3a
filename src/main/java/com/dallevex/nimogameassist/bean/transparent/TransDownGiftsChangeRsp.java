/*
 * Wraps a single boxed Long gifts value as a downstream packet. The only constructor takes that
 * value, so a null passed in stays null.
 */
package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;

/**
 * 下行 打赏总流水变化
 */
public class TransDownGiftsChangeRsp extends BaseTransDownPacketRsp implements Serializable {

    private static final long serialVersionUID = 7300914162010986208L;

    private Long gifts;

    public TransDownGiftsChangeRsp(Long gifts) {
        this.gifts = gifts;
    }

    public Long getGifts() {
        return gifts;
    }

    public void setGifts(Long gifts) {
        this.gifts = gifts;
    }
}
