/*
 * Reads little-endian primitives, length-prefixed byte arrays and strings from a window of a byte
 * array. Each call advances one shared position. Reads must follow the exact order in which the
 * data was written, and a read past the window's end fails with BufferUnderflowException.
 */
package com.dallevex.mtp.utils.pack;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Unpack {
	private ByteBuffer buffer;

	public Unpack(byte[] data) {
		this(data, 0, data.length);
	}

	public Unpack(byte[] buffer, int offset, int length) {
		setData(buffer, offset, length);
	}

	public void setData(byte[] buffer, int offset, int length) {
		// wrap shares the caller's array, so later changes to it show through. The position starts
		// at offset and remaining() equals length.
		this.buffer = ByteBuffer.wrap(buffer, offset, length);
		this.buffer.order(ByteOrder.LITTLE_ENDIAN);
	}

	public int remaining() {
		return this.buffer.remaining();
	}

	//unsigned-int
	public Uint32 readUint32() {
		return new Uint32(this.buffer.getInt());
	}

	//signed-int
	public int readInt() {
		return this.buffer.getInt();
	}
	
	public Uint8 readUint8() {
		return new Uint8(this.buffer.get());
	}

	public Uint16 readUint16() {
		return new Uint16(this.buffer.getShort());
	}

	public Uint64 readUint64() {
		return new Uint64(this.buffer.getLong());
	}

	/**
	 * Only the byte value 1 is true; 0, 2 or any other value reads as false.
	 */
	public boolean readBoolean() {
		return this.buffer.get() == 1;
	}

	/**
	 * The prefix is a signed 16-bit short, so lengths run from 0 to 32767. A prefix of 0x8000 or
	 * above reads as negative and readData rejects it.
	 */
	public byte[] readBytes() {
		return readData(this.buffer.getShort());
	}

	private byte[] readData(int length) {
		if (length < 0) {
			throw new UnpackException("invalid length: " + length);
		}
		// Checking against the remaining bytes before allocating keeps a bad length from creating
		// a large array.
		if (length > this.buffer.remaining()) {
			throw new BufferUnderflowException();
		}
		byte[] data = new byte[length];
		this.buffer.get(data);
		return data;
	}

	public String readString() {
		try {
			byte[] bytes = readBytes();
			return new String(bytes, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new UnpackException();
		}
	}

	public String readStringWithCharset(String charset) {
		try {
			byte[] bytes = readBytes();
			return new String(bytes, charset);
		} catch (UnsupportedEncodingException e) {
			throw new UnpackException();
		}
	}
	
	public String readStringWithIntLength() {
		try {
			byte[] bytes = readData(this.buffer.getInt());
			return new String(bytes, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new UnpackException();
		}
	}

	public byte[] readBytesWithIntLength() {
		return readData(this.buffer.getInt());
	}
	
	@Override
	public String toString() {
		return "Pack [buffer=" + hexDump() + "]";
	}

	/**
	 * Bytes print in upper-case hex without zero padding, each followed by a space: 0x0A, 0xFF
	 * gives "A FF ".
	 */
	private String hexDump() {
		byte[] bytes = peekBytes();
		StringBuffer sb = new StringBuffer();
		for (int index = 0; index < bytes.length; index++) {
			sb.append(Integer.toHexString(bytes[index] & 0xFF).toUpperCase());
			sb.append(" ");
		}
		return sb.toString();
	}

	/**
	 * Copies the unread bytes and then restores the position, so logging through toString does not
	 * consume data.
	 */
	public byte[] peekBytes() {
		byte[] dst = new byte[this.buffer.remaining()];
		int oldPos = buffer.position();
		buffer.get(dst);
		((Buffer) buffer).position(oldPos);
		return dst;
	}
}
