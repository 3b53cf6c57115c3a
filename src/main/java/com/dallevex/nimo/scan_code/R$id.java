/*
 * Holds integer identifiers for this module's views as constants, in a class that cannot be
 * instantiated. Names such as preview_view, viewfinder_view and tv_request_permission are the same
 * ones CaptureActivity looks up through R.id.
 */
package com.dallevex.nimo.scan_code;

public final class R$id {
	private R$id() {}

	public static final int backIv             = 0x74020000;
	public static final int iv_decode_result   = 0x74020001;
	public static final int iv_photo           = 0x74020002;
	public static final int ln_permission_tips = 0x74020003;
	public static final int preview_view       = 0x74020004;
	public static final int status_bar_stub    = 0x74020005;
	public static final int tv_decode_result   = 0x74020006;
	public static final int tv_qr_code         = 0x74020007;
	public static final int tv_request_permission = 0x74020008;
	public static final int tv_title           = 0x74020009;
	public static final int viewfinder_view    = 0x7402000a;

}
