/*
 * A fixed 131072-byte ring buffer: write copies as much input as fits behind the read point and
 * read drains it in order, each wrapping round the array end and returning the number of bytes
 * moved. Equal positions cannot tell full from empty, so bEmpty and bFull record which it is:
 * write clears bEmpty and sets bFull when it reaches nReadPos, and read clears bFull and sets
 * bEmpty when it reaches nWritePos. The size getters work from the same four fields, and no method
 * locks.
 */
package com.dallevex.mint.client.base.audio;

import com.dallevex.mint.common.logutils.MintLog;

public class CircleBuffer {
	private static final String 	TAG						= "CircleBuffer";
	/**
	 * True from construction or reset until the first write with a positive count, and again when
	 * a read lands on nWritePos.
	 */
	private boolean 		        bEmpty 					= true;
	private boolean	    	        bFull 					= false;
	/** 缓冲区大小 */
	private int 			        nBufSize 				= 2048 * 64;
	private byte[]			        byBuf 					= new byte[nBufSize];
	/** read point */
	private int 				    nReadPos 				= 0;
	/** write point */
	private int 				    nWritePos 				= 0;
	

	/**
	 * 错误检查
	 * @param nCallFrom  调用来源
	 */
	public void checkPositions(final String nCallFrom) {
		// Only positions strictly above nBufSize are logged and pulled back to the last index; a
		// position equal to nBufSize passes unchanged.
		if (nWritePos > nBufSize) {
			MintLog.error(TAG, "CircleBuffer exception: nWritePos-"
					+ nWritePos + ", nReadPos-"
					+ nReadPos + ", nBufSize-"
					+ nBufSize + "  from "
					+ nCallFrom);
			nWritePos = nBufSize - 1;
		} else if (nReadPos > nBufSize) {
			MintLog.error(TAG, "CircleBuffer exception: nWritePos-"
					+ nWritePos + ", nReadPos-"
					+ nReadPos + ", nBufSize-"
					+ nBufSize + "  from "
					+ nCallFrom);
			nReadPos = nBufSize - 1;
		}
	}

	/**
	 * 写循环缓存
	 * @param data 写数据
	 * @param count 写数据的长度
	 * @return 实际的写入数据的长度
	 */
	public int write(final byte[] data, final int count) {
		if (count <= 0) {
			return 0;
		}

		bEmpty = false;

		if(bFull) {
			return 0;
		}
		// Equal positions while not full mean nothing is buffered, so free space runs from
		// nWritePos to the array end and then wraps up to nReadPos.
		if (nReadPos == nWritePos) {
			// 读点与写点重合
			final int nLeftCount = nBufSize - nWritePos;
			if (nLeftCount > count) {
				// 无卷绕
				System.arraycopy(data, 0, byBuf, nWritePos, count);
				nWritePos += count;
				checkPositions("write:nReadPos == nWritePos && leftcount > count");
				bFull = (nWritePos == nReadPos);
				return count;
			} else {
				// 卷绕
				System.arraycopy(data, 0, byBuf, nWritePos,
						nLeftCount);
				// 写点调整( 放至 Q头下一空位 )
				nWritePos = (nReadPos > (count - nLeftCount)) ? (count - nLeftCount) : nReadPos; // 判断是否追尾
				// The wrapped part is capped at nReadPos. Example: both points at 130000 and count
				// 2000: 1072 bytes go to the end, nWritePos becomes min(928, 130000) = 928, 928
				// bytes go to the front, and 2000 is returned.
				System.arraycopy(data, nLeftCount, byBuf, 0, nWritePos);
				
				checkPositions("write:nReadPos == nWritePos && leftcount <= count");
			}
			bFull = (nWritePos == nReadPos);
			
			return nLeftCount + nWritePos;
		} else if (nReadPos >= nWritePos) {
			// 读点在写点之后
			final int nLeftCount = nReadPos - nWritePos;
			// Free space is only the gap up to nReadPos, so a count at least that large is cut to
			// the gap and leaves the buffer full.
			if (nLeftCount > count) {
				// 无卷绕
				System.arraycopy(data, 0, byBuf, nWritePos, count);
				nWritePos += count;
				checkPositions("write:nReadPos > nWritePos && leftcount > count");
				bFull = (nReadPos == nWritePos);
				return count;
			} else {
				// 只写到读点为止
				System.arraycopy(data, 0, byBuf, nWritePos,
						nLeftCount);
				nWritePos += nLeftCount;
				checkPositions("write:nReadPos > nWritePos && leftcount <= count");
			}
			bFull = (nReadPos == nWritePos);
			return nLeftCount;
		} else {
			// 写点过读点
			final int nLeftCount = nBufSize - nWritePos;
			if (nLeftCount > count) {
				// 无卷绕
				System.arraycopy(data, 0, byBuf, nWritePos, count);
				nWritePos += count;
				checkPositions("write:nReadPos < nWritePos && leftcount > count");
				bFull = (nReadPos == nWritePos);
				return count;
			} else {
				// 卷绕
				System.arraycopy(data, 0, byBuf, nWritePos,
						nLeftCount);
				// 写点调整( 放至 Q头下一空位 )
				nWritePos = (nReadPos < (count - nLeftCount)) ? nReadPos : (count - nLeftCount); // 判断是否追尾
				// The front part stops at nReadPos, so a count larger than the free space returns
				// less than count and sets bFull.
				System.arraycopy(data, nLeftCount, byBuf, 0, nWritePos);
				checkPositions("write:nReadPos < nWritePos && leftcount <= count");
			}
			bFull = (nReadPos == nWritePos);
			return nLeftCount + nWritePos;
		}
	}


	/**
	 * read
	 * @param data
	 * @param count 读数据的长度
	 * @return 实际读数据的长度
	 */
	public int read(final byte[] data, final int count) {
		if (count <= 0) {
			return 0;
		}
		
		bFull = false;

		if (bEmpty) {
			return 0;
		} else if (nReadPos == nWritePos) {
			// 读点与写点重合
			int nLeftCount = nBufSize - nReadPos;
			// Positions are equal but bEmpty is false, so the whole array from nReadPos round to
			// nWritePos is read as data.
			if (nLeftCount > count) {
				// 无卷绕
				System.arraycopy(byBuf, nReadPos, data, 0, count);
				nReadPos += count;
				checkPositions("read:nReadPos == nWritePos && leftcount > count");
				bEmpty = (nReadPos == nWritePos);
				return count;
			} else {
				// 卷绕
				System.arraycopy(byBuf, nReadPos, data, 0, nLeftCount);
				nReadPos = (nWritePos > (count - nLeftCount)) ? (count - nLeftCount) : nWritePos;
				System.arraycopy(byBuf, 0, data, nLeftCount, nReadPos);
				checkPositions("read:nReadPos == nWritePos && leftcount <= count");
			}
			bEmpty = (nReadPos == nWritePos);
			return nLeftCount + nReadPos;
			
		} else if (nReadPos < nWritePos) {
			// 写点在读点之后: 可读长度 = 写点 - 读点
			final int nDataCount = nWritePos - nReadPos;
			int nLeftCount = (nDataCount > count) ? count : nDataCount;
			System.arraycopy(byBuf, nReadPos, data, 0, nLeftCount);
			nReadPos += nLeftCount;
			if (nDataCount > count) {
				checkPositions("read:nReadPos < nWritePos && leftcount > count");
			} else {
				checkPositions("read:nReadPos < nWritePos && leftcount <= count");
			}
			bEmpty = (nReadPos == nWritePos);
			return nLeftCount;
		} else {
			// 读点在写点之后
			int nLeftCount = nBufSize - nReadPos;
			if (nLeftCount > count) {
				// 无卷绕
				System.arraycopy(byBuf, nReadPos, data, 0, count);
				nReadPos += count;
				checkPositions("read:nReadPos > nWritePos && leftcount > count");
				bEmpty = (nReadPos == nWritePos);
				return count;
			} else {
				// 卷绕
				System.arraycopy(byBuf, nReadPos, data, 0, nLeftCount);
				// 读点调整( 放至 Q头 )
				nReadPos = (nWritePos < (count - nLeftCount)) ? nWritePos 
						: (count - nLeftCount); // 判断是否追尾
				// Example: nReadPos 130000, nWritePos 500, count 2000: 1072 bytes come from the
				// end, nReadPos becomes min(500, 928) = 500, 500 more come from the front, 1572 is
				// returned and bEmpty becomes true.
				System.arraycopy(byBuf, 0, data, nLeftCount, nReadPos);
				checkPositions("read:nReadPos > nWritePos && leftcount <= count");
			}
			bEmpty = (nReadPos == nWritePos);
			return nLeftCount + nReadPos;
		}
	}
	
	public boolean isFull() {
		return bFull;
	}
	
	public boolean isEmpty() {
		return bEmpty;
	}

	/**
	 * reset
	 */
	public void reset() {
		// Only positions and flags are reset; old bytes stay in byBuf until later writes overwrite
		// them.
		nReadPos = 0;
		nWritePos = 0;
		bEmpty = true;
		bFull = false;
	}

	/**
	 * 获取可读取的数据长度
	 * @return 数据长度
	 */
	public int getReadableSize() {
		// Example: nReadPos 130000, nWritePos 928 gives 131072 - 130000 + 928 = 2000 readable
		// bytes.
		if(bEmpty) {
			return 0;
		} else if(bFull) {
			return nBufSize;
		} else {
			if (nReadPos < nWritePos) {
				return nWritePos - nReadPos;
			} else {
				return nBufSize - nReadPos + nWritePos;
			}
		}
	}

	/**
	 * 获取可写入的数据长度
	 * @return 数据长度
	 */
	public int getWritableSize() {
		// With the positions above, nReadPos is ahead, so 130000 - 928 = 129072 bytes are
		// writable.
		if(bEmpty) {
			return nBufSize;
		} else if(bFull) {
			return 0;
		} else {
			if (nReadPos > nWritePos) {
				return nReadPos - nWritePos;
			} else {
				return nBufSize - nWritePos + nReadPos;
			}
		}
	}


}
