package com.dallevex.mtp.hyns;

/**
 * Decoded answer of one NS call: the data, the raw response and the codes it carried.
 */
public class NSResponse<T> {
    private final T data;
    private final Object rawResponse;
    private final int code;
    private final Integer wupCode;
    private boolean fromCache;

    public NSResponse(T data, Object rawResponse, int code, Integer wupCode) {
        this.data = data;
        this.rawResponse = rawResponse;
        this.code = code;
        this.wupCode = wupCode;
    }

    public T getData() {
        return data;
    }

    public Object getRawResponse() {
        return rawResponse;
    }

    public int getCode() {
        return code;
    }

    public Integer getWupCode() {
        return wupCode;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    @Override
    public String toString() {
        return "NSResponse{code=" + code + ", fromCache=" + fromCache + ", data=" + data + "}";
    }
}
