/*
 * Sends one HTTP request through HttpURLConnection and returns the raw response body. The body may
 * first be gzip-compressed by gzipCompress and is written only for POST; GET sends nothing.
 * request forwards its arguments unchanged to httpRequest. Every failure is caught and printed, so
 * callers get null rather than an exception.
 */
package com.dallevex.security.utils;

import com.dallevex.security.hydeviceid.NativeBridge;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public abstract class HttpUtils {

    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream((OutputStream) byteArrayOutputStream);
        gZIPOutputStream.write(data);
        // Closing before reading the bytes finishes the gzip stream and writes its trailer;
        // reading earlier would give truncated data.
        gZIPOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    // requestType: 0 = POST, 1 = GET. Returns the response body on HTTP 200, otherwise null.
    public static byte[] httpRequest(int requestType, String urlString, boolean unusedFlag, boolean gzip, byte[] body, String contentType) {
        // Declared outside the try so the finally block can close whichever of these were opened
        // before a failure.
        HttpURLConnection httpURLConnection = null;
        DataOutputStream dataOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        byte[] result = null;
        try {
            NativeBridge.klog("httpRequest url: " + urlString, "debug");
            URL url = new URL(urlString);
            byte[] buffer = new byte[256];
            // A null body throws here, even for GET, so the method returns null.
            int length = body.length;
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Connecting and reading each give up after 10 seconds.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setRequestProperty("i-ver", "1");
            // Only the exact string "json" selects JSON; anything else, null included, is sent as
            // octet-stream.
            if ("json".equals(contentType)) {
                httpURLConnection.setRequestProperty("Content-type", "application/json");
            } else {
                httpURLConnection.setRequestProperty("Content-type", "application/octet-stream");
            }
            if (gzip) {
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                // The compressed bytes replace the body, and the header above tells the server to
                // decode them.
                body = gzipCompress(body);
            }
            if (requestType != 0) {
                if (requestType == 1) {
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                } else {
                    // Any request type other than 0 or 1 ends in the catch below with a null
                    // result.
                    throw new Exception("unSupport ContentType");
                }
            } else {
                httpURLConnection.setRequestMethod("POST");
                // Output must be enabled before connecting or getOutputStream fails.
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.connect();
                dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.write(body);
                dataOutputStream.flush();
            }
            // Only status 200 reads the body; any other status, other 2xx codes included, returns
            // null without reading the error stream.
            if (httpURLConnection.getResponseCode() == 200) {
                bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    // read returns -1 at the end of the stream, which stops the copy.
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                result = byteArrayOutputStream.toByteArray();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // Closes input, then output, then disconnects, ignoring close failures so one failing
            // step does not skip the rest.
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception e) {
                }
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (Exception e) {
                }
            }
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * Passes every argument to httpRequest unchanged.
     */
    public static byte[] request(int requestType, String urlString, boolean unusedFlag, boolean gzip, byte[] body, String contentType) {
        return httpRequest(requestType, urlString, unusedFlag, gzip, body, contentType);
    }
}
