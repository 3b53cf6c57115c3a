package com.dallevex.adbusiness.toolbox;

/**
 * A failed ad request, with the url it was made to when known.
 */
public class AdBaseException extends RuntimeException {
    private String reqUrl;

    public AdBaseException(String message) {
        super(message);
    }

    public AdBaseException(Throwable cause) {
        super(cause);
    }

    public AdBaseException(String reqUrl, String message) {
        super(message);
        this.reqUrl = reqUrl;
    }

    public String getReqUrl() {
        return reqUrl;
    }
}
