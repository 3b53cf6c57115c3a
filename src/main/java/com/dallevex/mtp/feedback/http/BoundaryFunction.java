/*
 * Builds a multipart/form-data request body from a RequestParams and sends the matching content
 * type. The body is all text fields first, then one part per file copied from its input stream,
 * then the closing delimiter. Every part and the Content-Type header use the same boundary, which
 * is fixed when the instance is created. Subclasses must supply the executor, because getCgi and
 * initDefaultTransporter return null here.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.http.HttpFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * desc: http支持文件上传
 * </pre>
 */

public abstract class BoundaryFunction extends HttpFunction {

    RequestParams params;

    /**
     * Set once per instance as "===" + current millis + "===", so encodeBody and
     * getBodyContentType always agree on it.
     */
    final String boundary;

    public BoundaryFunction(RequestParams params) {
        this.boundary = "===" + System.currentTimeMillis() + "===";
        this.params = params;
    }

    @Override
    public int getMethod() {
        // Returns method code 1 for every subclass.
        return 1;
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }

    /**
     * Writes one text part: the delimiter line, a Content-Disposition naming the field, a UTF-8
     * text/plain type, a blank line, the value, and CRLF. The flush pushes it into the byte stream
     * before any file bytes are written there directly.
     */
    private void addUrlParams(PrintWriter writer, String paramName,
                             String contend, String boundary) {
        writer.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"")
                .append(paramName).append("\"").append("\r\n")
                .append("Content-Type: text/plain; charset=").append("UTF-8")
                .append("\r\n")
                .append("\r\n")
                .append(contend).append("\r\n")
                .flush();
    }


    /**
     * The headers are flushed through the writer before the raw bytes go straight to the same
     * underlying stream. Without that flush, the buffered headers would land after the file
     * content. The copy uses 4096-byte reads until read returns -1. The trailing CRLF goes back
     * through the writer.
     */
    private void writeFilePart(PrintWriter writer, OutputStream stream, String paramName, StreamWrapper wrapper, String boundary) throws IOException {
        writer.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"")
                .append(paramName).append("\"; filename=\"")
                .append(wrapper.fileName).append("\"")
                .append("\r\n")
                .append("Content-Type: ")
                .append(wrapper.contentType)
                .append("\r\n").append("\r\n")
                .flush();

        InputStream is = wrapper.stream;
        byte[] buffer = new byte[4096];
        int n = 0;
        while ((n = is.read(buffer)) != -1) {
            stream.write(buffer, 0, n);
        }
        stream.flush();
        is.close();
        writer.append("\r\n").flush();
    }

    /**
     * Text parts are written before file parts, and the order within each group follows HashMap
     * iteration, which is not fixed.
     */
    private byte[] buildMultipartBody(RequestParams sourceParams, String boundary) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Autoflush applies only to println, printf and format, not to append, which is why every
        // append chain here ends with an explicit flush.
        final PrintWriter writer = new PrintWriter(new OutputStreamWriter(stream, "UTF-8"), true);
        Map<String, String> stringParams = sourceParams.getStringParams();
        for (String key : stringParams.keySet()) {
            addUrlParams(writer, key, stringParams.get(key), boundary);
        }
        Map<String, StreamWrapper> fileMap = sourceParams.getFileParams();
        try {
            for (String key : fileMap.keySet()) {
                writeFilePart(writer, stream, key, fileMap.get(key), boundary);
            }
        } finally {
            // Runs even when a file part throws, so streams not yet reached are still closed;
            // streams writeFilePart already closed are closed again, and any close error is
            // ignored.
            for (StreamWrapper wrapper : fileMap.values()) {
                try {
                    wrapper.stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The final delimiter is "--" + boundary + "--". close() flushes the writer, so
        // toByteArray sees every byte.
        writer.append("--")
                .append(boundary)
                .append("--")
                .append("\r\n").close();
        return stream.toByteArray();
    }

    @Override
    protected byte[] encodeBody() {
        try {
            // Any failure is logged, and the method returns null instead of a body.
            return buildMultipartBody(params, boundary);
        } catch (Exception e) {
            MTPApi.LOGGER.error("BoundaryFunction", "get body onFail: %s", e);
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * The getters return the live maps, so text fields are added by putting entries into
     * getStringParams().
     */
    public static class RequestParams {
        private String api_key = "";
        private String secret = "";
        private Map<String, String> stringParams = new HashMap<String, String>();
        private Map<String, StreamWrapper> fileParams = new HashMap<String, StreamWrapper>();

        public Map<String, StreamWrapper> getFileParams() {
            return fileParams;
        }

        public Map<String, String> getStringParams() {
            return stringParams;
        }

        /**
         * A second file under the same key replaces the first.
         */
        public void addFile(String key, InputStream is, String filename, String contentType) {
            fileParams.put(key, new StreamWrapper(is, filename, contentType));
        }
    }

    public static class StreamWrapper {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public StreamWrapper(InputStream is, String filename, String contentType) {
            stream = is;
            fileName = filename;
            this.contentType = contentType;
        }
    }

}
