package com.dallevex.libnightshift.a;

import com.dallevex.libnightshift.a.a.AttrHandler;

/**
 * One themed attribute of an inflated view: the resource name it resolved to and the handler that
 * applies it again when the mode changes.
 */
public final class AttrEntry {

	public final String value;
	public final AttrHandler handler;

	public AttrEntry(String value, AttrHandler handler) {
		this.value = value;
		this.handler = handler;
	}
}
