package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

/**
 * An anchor rose on a resource rank; the public screen shows it only in the room it names.
 */
public class TransDownResRankUpRsp extends BaseTransDownPacketRsp implements Serializable {

    public long roomId;
}
