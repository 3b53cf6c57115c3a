/*
 * Holds one int constant, app_name; the private constructor stops the class from being
 * instantiated.
 */
package com.dallevex.libnightshift;

/** @noinspection ALL */
public final class R$string {
	public static final int app_name=0x7f110123;
	private R$string() {}
}
