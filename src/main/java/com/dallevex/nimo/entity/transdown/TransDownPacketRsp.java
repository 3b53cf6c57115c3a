/*
 * Serializable downstream packet wrapping a list of TransDownPacketRspContent entries.
 */
package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;
import java.util.List;

public class TransDownPacketRsp extends BaseTransDownPacketRsp implements Serializable  {

	/**
	 * This value differs from the one the other packet beans share; changing it stops older
	 * serialized instances from being read.
	 */
	private static final long serialVersionUID = 3386480315434235837L;

	/**
	 * Stored by reference, not copied, and null until set.
	 */
	private List<TransDownPacketRspContent> transDownPacketRspContent;
	
	public List<TransDownPacketRspContent> getTransDownPacketRspContent() {
		return transDownPacketRspContent;
	}
	
	public void setTransDownPacketRspContent(List<TransDownPacketRspContent> transDownPacketRspContent) {
		this.transDownPacketRspContent = transDownPacketRspContent;
	}
	
}
