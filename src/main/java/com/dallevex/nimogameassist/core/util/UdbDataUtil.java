/*
 * Decodes a byte response into a UniPacket and extracts a typed body, wrapping the body, a
 * response kind and a status code in a ResponseDate. parseResponse calls parsePacket first and
 * then tries the "_wup_data" entry. Failing that, it reads the "tRsp" entry plus a status, and
 * falls back to the caller's defaultValue. The packet and rspStatus fields persist between calls
 * on one instance, and defaultValue is the same object, returned and modified whenever nothing is
 * decoded.
 */
package com.dallevex.nimogameassist.core.util;

import com.apkfuns.logutils.LogUtils;
import com.duowan.jce.wup.UniPacket;

public class UdbDataUtil<T> {
    private UniPacket packet = null;
    private Integer rspStatus;
    private T defaultValue;

    public UdbDataUtil(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void parsePacket(byte[] data) {
        // Null or input of at most 4 bytes leaves packet unchanged, so it keeps the result of an
        // earlier call (null on a fresh instance).
        if (data != null && data.length > 4) {
            packet = new UniPacket();
            try {
                packet.decodeVersion3(data);
            } catch (Exception e) {
                // If packet.decodeVersion3 throws, packet is reset to null instead of keeping a
                // half-filled packet.
                packet = null;
            }
        }
    }

    public ResponseDate parseResponse(byte[] data) {
        parsePacket(data);
        ResponseDate responseDate = new ResponseDate();
        T date = null;
        if (packet != null) {
            date = packet.getByClass("_wup_data", defaultValue);
        }

        // A body found under "_wup_data" marks the response as UDB (ordinal 1); otherwise the
        // branch below switches it to TAF (ordinal 0).
        responseDate.setType(RespType.UDB.ordinal());
        if (date == null) {
            if (packet != null) {
                date = packet.getByClass("tRsp", defaultValue);
                this.rspStatus = packet.getJceStruct("", 888);
            }
            if (date == null) {
                date = defaultValue;
                // The shared defaultValue gets its "code" field set to rspStatus, which is null on
                // a fresh instance, or holds the value from an earlier call, when no packet was
                // decoded.
                ReflectUtil.setField(date, "code", rspStatus);
            }
            responseDate.setType(RespType.TAF.ordinal());
            // code stays 0 when no status has been read.
            if (rspStatus != null) {
                responseDate.setCode(rspStatus);
            }
            LogUtils.c("---qrt---Taf Return mRspStatus:" + rspStatus);
        }
        responseDate.setData(date);
        return responseDate;
    }

    /**
     * Non-static inner class, so each instance belongs to a UdbDataUtil and shares its T.
     */
    public class ResponseDate {
        public T data;
        public int type; // 0 taf, 1 udb
        public int code;

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * ResponseDate.type stores only ordinals, so reordering these constants changes the stored
     * values.
     */
    public enum RespType {
        TAF,
        UDB;
    }
}
