package com.dallevex.mtp.hyns.wup;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;

/**
 * The server answered a WUP call with a non-zero result code. mResponse holds the decoded
 * response struct when there was one.
 */
public class WupError extends DataException {
    public final String mMsg;
    public final int mCode;
    public final String mFuncName;
    public final JceStruct mResponse;
    private final boolean mPrintEntity;
    private String mUrl;

    public WupError(String msg) {
        this(msg, null, -1, null, null, false);
    }

    public WupError(String msg, Throwable cause, int code, String funcName, JceStruct response, boolean printEntity) {
        super(msg, cause);
        mMsg = msg;
        mCode = code;
        mFuncName = funcName;
        mResponse = response;
        mPrintEntity = printEntity;
    }

    /**
     * Keeps the URL of the request that failed, for the error's report.
     */
    public void parseWupErrorType(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(super.toString()).append(", code=").append(mCode);
        if (mUrl != null) {
            builder.append(", url=").append(mUrl);
        }
        if (mPrintEntity && mResponse != null) {
            builder.append(", response=").append(mResponse);
        }
        return builder.toString();
    }
}
