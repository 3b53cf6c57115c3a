/*
 * Holds string resource identifiers as constants, in a class that cannot be instantiated.
 * button_ok and msg_camera_framework_bug are the names CaptureActivity's exit dialog reads through
 * R.string.
 */
package com.dallevex.nimo.scan_code;

public final class R$string {
	private R$string() {}

	public static final int button_ok          = 0x74050000;
	public static final int close_flash        = 0x74050001;
	public static final int gallery            = 0x74050002;
	public static final int msg_camera_framework_bug = 0x74050003;
	public static final int open_flash         = 0x74050004;
	public static final int scan_code          = 0x74050005;
	public static final int scan_failed_tip    = 0x74050006;
	public static final int scan_success_tip   = 0x74050007;
	public static final int zxing_app_name     = 0x74050008;

}
