/*
 * Holds integer identifiers for this module's drawables as constants, in a class that cannot be
 * instantiated.
 */
package com.dallevex.nimo.scan_code;

public final class R$drawable {
	private R$drawable() {}

	public static final int ic_back             = 0x74010000;
	public static final int ic_photo            = 0x74010001;
	public static final int ic_qr_code          = 0x74010002;
	public static final int scan_bound          = 0x74010003;
	public static final int scan_line           = 0x74010004;

}
