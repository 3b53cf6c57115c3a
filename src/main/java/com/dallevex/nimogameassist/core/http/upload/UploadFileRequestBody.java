/*
 * Wraps a file body so that an upload reports its progress. writeTo routes the bytes through a
 * counting sink, which passes its running total and the total length to the observer's
 * updateProgress after each write. The content type and length come from the wrapped body.
 */
package com.dallevex.nimogameassist.core.http.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBody extends RequestBody {

    private RequestBody body;
    private FileUploadObserver<ResponseBody> observer;

    public UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> observer) {
        // Every file is sent with the application/zip media type, whatever it contains.
        this.body = create(MediaType.parse("application/zip"), file);
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        CountingSink countingSink = new CountingSink(bufferedSink);
        // The buffer passes the wrapped body's bytes to CountingSink in chunks; the flush pushes
        // any bytes still held through it, so the count is complete before writeTo returns.
        BufferedSink bufferedSink1 = Okio.buffer(countingSink);
        body.writeTo(bufferedSink1);
        bufferedSink1.flush();
    }

    protected final class CountingSink extends ForwardingSink {

        /**
         * A new CountingSink is made on each writeTo call, so if the body is written again the
         * count restarts at zero.
         */
        private long bytesWritten = 0;

        public CountingSink(Sink source) {
            super(source);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (observer != null) {
                // contentLength() is the file size, so with 2048 total bytes a running total of
                // 2048 reports 100.
                observer.updateProgress(bytesWritten, contentLength());
            }
        }
    }
}
