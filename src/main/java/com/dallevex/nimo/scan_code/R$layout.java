/*
 * Holds the integer identifier of the capture screen's layout as a constant.
 */
package com.dallevex.nimo.scan_code;

public final class R$layout {
	private R$layout() {}

	public static final int activity_capture   = 0x74030000;

}
