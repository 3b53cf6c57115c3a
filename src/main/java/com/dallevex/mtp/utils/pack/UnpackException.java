/*
 * Unchecked exception for malformed or unreadable packed data, so the reader methods can throw it
 * without declaring it.
 */
package com.dallevex.mtp.utils.pack;

public class UnpackException extends RuntimeException {

	private static final long serialVersionUID = -4218633413237051053L;

	public UnpackException() {
	}

	public UnpackException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UnpackException(String detailMessage) {
		super(detailMessage);
	}

	public UnpackException(Throwable throwable) {
		super(throwable);
	}

}
