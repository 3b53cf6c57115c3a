package com.duowan.jce.wup;

/**
 * A reply from a TAF server: a UniPacket whose status map also carries the call's result code and
 * description.
 */
public class TafUniPacket extends UniPacket {

    private static final String STATUS_RESULT_CODE = "STATUS_RESULT_CODE";
    private static final String STATUS_RESULT_DESC = "STATUS_RESULT_DESC";

    /** 0, success, when the server sent no code. */
    public int getTafResultCode() {
        String code = _package.status == null ? null : _package.status.get(STATUS_RESULT_CODE);
        return code == null ? 0 : Integer.parseInt(code.trim());
    }

    public String getTafResultDesc() {
        String desc = _package.status == null ? null : _package.status.get(STATUS_RESULT_DESC);
        return desc == null ? "" : desc;
    }
}
