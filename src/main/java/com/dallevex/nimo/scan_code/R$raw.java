/*
 * Holds the integer identifier of the beep sound that BeepManager opens.
 */
package com.dallevex.nimo.scan_code;

public final class R$raw {
	private R$raw() {}

	public static final int beep               = 0x74040000;

}
