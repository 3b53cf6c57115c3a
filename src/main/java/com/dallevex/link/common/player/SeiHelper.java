/*
 * Turns decoder SEI payloads into SeiBean lists. Only entries whose text starts with a fixed tag
 * prefix and splits on colons into exactly four parts are kept. Hard-decode SEI arrives as one
 * byte buffer of counted, length-prefixed records; soft-decode SEI arrives as a vector of separate
 * entries. Both paths build each bean the same way: the first two parts form the tag, the third is
 * a maximum length, and the fourth is the content cut to that length.
 */
package com.dallevex.link.common.player;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.live.MediaEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public abstract class SeiHelper {

    public static final String TAG = "SeiHelper";

    // little-endian
    public static int readInt(byte[] b, int b_off) {
        // Each byte is masked after shifting so sign extension cannot leak into higher bytes; for
        // example, bytes 0x10 0x00 0x00 0x00 give 16.
        return b[b_off] & 0xff | b[b_off + 1] << 8 & 0xff00 | b[b_off + 2] << 16 & 0xff0000 | b[b_off + 3] << 24 & 0xff000000;
    }

    /**
     *
     * 解析硬解的sei信息
     * byte[0-3]:sei_count, 之后每条: 4字节type, 4字节长度, 该长度的sei内容
     * */
    public static List<SeiBean> parseHardDecodeSei(byte[] sei) {
        if (sei == null) {
            return null;
        }
        List<SeiBean> seiInfos = null;
        try {
            // copyOfRange zero-pads when the buffer is shorter than four bytes, so an empty buffer
            // reads as count 0 and returns null.
            int sei_count = SeiHelper.readInt(Arrays.copyOfRange(sei, 0, 4), 0);
            if (sei_count < 1) {
                return null;
            }

            seiInfos = new ArrayList<>();
            int seiPosition = 4;
            // Each record is a 4-byte type, a 4-byte length n, then n bytes of text. With
            // seiPosition 4 and n = 20, the type is bytes 4 to 7, the length bytes 8 to 11, the
            // text bytes 12 to 31, and the next record begins at 32.
            for (int index = 0; index < sei_count; ++index) {
                int typeBegin = seiPosition;
                int typeEnd = typeBegin + 4;
                int streamBegin = typeEnd + 4;

                int type = SeiHelper.readInt(Arrays.copyOfRange(sei, typeBegin, typeEnd), 0);
                int streamEnd = streamBegin + SeiHelper.readInt(Arrays.copyOfRange(sei, typeEnd, streamBegin), 0);
                // The text is decoded with the platform default charset.
                String typeAndStreamName = new String(Arrays.copyOfRange(sei, streamBegin, streamEnd));

                seiPosition = streamEnd;
                new StringBuilder().append("parseSeiByHardDecode: seiTagAndContent = ").append(typeAndStreamName);

                if (typeAndStreamName.length() > 0 && typeAndStreamName.startsWith("HUYA:00000301")) {
                    String[] items = typeAndStreamName.split(":");
                    // Exactly four colon parts are required, so content that itself contains a
                    // colon is dropped.
                    if (items.length == 4) {
                        int max = Integer.parseInt(items[2]);
                        String seiContent = items[3];
                        // For example, max 5 and content "abcdefg" give "abcde"; a max of 0 or
                        // less keeps the whole content.
                        if (max > 0 && seiContent.length() > max) {
                            seiContent = seiContent.substring(0, max);
                        }
                        SeiBean seiBean = new SeiBean();
                        seiBean.type = type;
                        seiBean.tag = items[0] + ":" + items[1];
                        seiBean.content = seiContent;

                        seiInfos.add(seiBean);
                    }
                }
            }
        } catch (Exception e) {
            MintLog.error(TAG, "parseSeiByHardDecode exception:" + e.getMessage());
        } catch (OutOfMemoryError err) {
            MintLog.error(TAG, "parseSeiByHardDecode outOfMemoryError:" + err.getMessage());
        }
        return seiInfos;
    }

    /**
     *
     * 解析软解的sei信息
     */
    public static List<SeiBean> parseSoftDecodeSei(Vector<MediaEvent.OneVideoSei> seiArr) {
        if(seiArr == null || seiArr.size() == 0) {
            return null;
        }
        List<SeiBean> sei = new ArrayList<>();
        for (MediaEvent.OneVideoSei oneVideoSei : seiArr) {
            // Unlike the hard-decode path, failures are caught per entry, so one bad entry is
            // skipped and the rest are still parsed; the result is an empty list, not null, when
            // nothing matches.
            try {
                String value = new String(oneVideoSei.sei);
                if (value.length() > 0 && value.startsWith("HUYA:00000301")) {
                    String[] items = value.split(":");
                    if (items.length == 4) {
                        int max = Integer.parseInt(items[2]);
                        String seiContent = items[3];
                        if (max > 0 && seiContent.length() > max) {
                            seiContent = seiContent.substring(0, max);
                        }
                        SeiBean seiBean = new SeiBean();
                        // The type comes from the entry itself rather than from a byte field.
                        seiBean.type = oneVideoSei.type;
                        seiBean.tag = items[0] + ":" + items[1];
                        seiBean.content = seiContent;
                        sei.add(seiBean);
                    }
                }
            } catch (Exception e) {
                MintLog.error(TAG, "parseSeiBySoftDecode exception:" + e.getMessage());
            } catch (OutOfMemoryError err) {
                MintLog.error(TAG, "parseSeiBySoftDecode outOfMemoryError:" + err.getMessage());
            }
        }
        return sei;
    }
}
