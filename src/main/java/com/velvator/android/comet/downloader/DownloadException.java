package com.velvator.android.comet.downloader;

/**
 * A failed download: the HTTP status and the number of failed attempts when the retries ran out,
 * -1 when not known.
 */
public class DownloadException extends Exception {
    public final int statusCode;
    public final int numberOfFailedAttempts;

    public DownloadException(String message) {
        this(message, null, -1, -1);
    }

    public DownloadException(String message, Throwable cause) {
        this(message, cause, -1, -1);
    }

    public DownloadException(String message, Throwable cause, int statusCode, int numberOfFailedAttempts) {
        super(message, cause);
        this.statusCode = statusCode;
        this.numberOfFailedAttempts = numberOfFailedAttempts;
    }
}
