/*
 * An enum-like class with two instances, each holding an int value and a name, which convert looks
 * up by either one.
 */
package com.duowan.NimoStreamer;

public final class VideoType {

	public static final int _ORIGINALTYPE = 0;
	public static final int _MIDBITRATETYPE = 1;

	/**
	 * Must be declared before the constants, since each constructor call stores itself at its
	 * index here.
	 */
	private static VideoType[] __values = new VideoType[2];
	public static final VideoType ORIGINALTYPE = new VideoType(0,
			_ORIGINALTYPE, "ORIGINALTYPE");
	public static final VideoType MIDBITRATETYPE = new VideoType(1,
			_MIDBITRATETYPE, "MIDBITRATETYPE");

	public int value() {
		return __value;
	}

	/**
	 * Linear scan: convert(1) returns MIDBITRATETYPE, while convert(5) returns null.
	 */
	public static VideoType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	public static VideoType convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		return null;
	}

	private VideoType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	public String toString() {
		return __T;
	}

	private int __value;
	private String __T = new String();
}
