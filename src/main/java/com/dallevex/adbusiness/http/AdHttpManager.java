/*
 * Performs blocking HTTP GET and POST requests with HttpURLConnection and turns their outcomes
 * into listener callbacks. get and getAsync run sendGet on the calling thread. sendGet builds the
 * URL with appendQuery and opens it through openConnection, then either returns the 302 Location
 * header or reads a 200 body through readStream, retrying once after other status codes or I/O
 * errors. Failures surface as AdBaseException, which getAsync maps to onFailure. sendPost sends
 * form-encoded parameters and checks only the status code, logging errors rather than reporting
 * them. The public static timeout fields are shared by every call and read each time a connection
 * is configured.
 */
package com.dallevex.adbusiness.http;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.AdBaseException;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStringUtil;
import com.dallevex.adbusiness.util.SyncTimeUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public abstract class AdHttpManager {

    private static String logTag = "AdHttpManager";
    /**
     * Timeouts in milliseconds for ordinary requests; they are public and mutable, and each
     * request reads them when it configures its connection.
     */
    public static int connectTimeout = 5000;
    public static int readTimeout = 5000;

    /**
     * Longer timeouts that sendGet applies instead of the ones above when gdtRequest is true.
     */
    public static int gdtConnectTimeout = 10000;
    public static int gdtReadTimeout = 10000;

    /**
     * 初始化Http
     */

    private static HttpURLConnection openConnection(String str) {
        if (!TextUtils.isEmpty(str) && (str.startsWith("http://") || str.startsWith("https://"))) {
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(str);
                String protocol = url.getProtocol();
                // URL lowercases the scheme, so after the prefix test above one of these two
                // branches matches; HttpsURLConnection is a subclass of HttpURLConnection, so
                // either result fits the variable.
                if (protocol.equals("http")) {
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                } if (protocol.equals("https")) {
                    httpURLConnection = (HttpsURLConnection) url.openConnection();
                }
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return httpURLConnection;
        } else {
            throw new AdBaseException("非法url请求");
        }
    }

    private static String appendQuery(String url, Map<String, String> param) {
        if (TextUtils.isEmpty(url))
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // A null or empty map leaves url unchanged. If url already contains '?', the built query
        // is joined with '&', so "a?x=1" becomes "a?x=1&" plus the query; otherwise '?' starts it.
        if (param != null && param.size() > 0) {
            if (url.lastIndexOf("?") != -1) {
                sb.append("&");
                sb.append(AdStringUtil.buildQueryString(param));
            } else {
                sb.append("?");
                sb.append(AdStringUtil.buildQueryString(param));
            }
        }
        return sb.toString();
    }

    /**
     * 格式化返回结果
     */
    private static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            // do reading, usually loop until end of file reading
            int maxCount = HyAdManagerInner.getMaxCount();
            int maxByteLen = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so a multi-line body is joined with no
                // separators.
                sb.append(line);
                byte[] data = line.getBytes();
                maxByteLen += data.length;
                if (maxByteLen > maxCount) {
                    AdLogUtil.error(logTag, "readConnectResponse, content too long");
                    return "CONTENT_TOO_LONG";
                }
            }
        } catch (IOException e) {
            AdLogUtil.error(logTag, "convertStreamToString" + AdLogUtil.describeThrowable(e));
            // An I/O error discards the partial text and is rethrown wrapped in AdBaseException.
            sb.delete(0, sb.length());
            throw new AdBaseException(e);
        } finally {
            // Closes both the raw stream and the reader; close errors are only logged, so they do
            // not replace the result or the exception.
            try {
                if (is != null) {
                    is.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                AdLogUtil.error(logTag, "convertStreamToString" + AdLogUtil.describeThrowable(e));
            }
        }
        return sb.toString();
    }

    /**
     * 发送Get请求
     *
     * @param url URL 地址
     * @return 成功返回文本内容或302跳转地址，失败抛出AdBaseException
     */
    private static String sendGet(String url, Map<String, String> param, boolean gdtRequest, boolean is302Request) {
        HttpURLConnection conn = null;
        String response = null;
        // count starts at 1 and the loop stops at 3, so there are at most two attempts: a first
        // failure raises count to 2 and retries, and a second raises it to 3 and throws.
        int count = 1;
        String requestUrl = url;
        while (count < 3) {
            try {
                // Rebuilt from the original url on each pass, so parameters are not appended twice
                // on a retry.
                requestUrl = appendQuery(url, param);
                AdLogUtil.info(logTag, "request url : " + requestUrl);
                conn = openConnection(requestUrl);
                conn.setDoInput(true);
                if (gdtRequest) {
                    conn.setConnectTimeout(gdtConnectTimeout);
                    conn.setReadTimeout(gdtReadTimeout);
                } else {
                    conn.setConnectTimeout(connectTimeout);
                    conn.setReadTimeout(readTimeout);
                }
                conn.setRequestProperty("accept", "*/*");
                conn.setRequestProperty("User-Agent", AdDeviceUtil.getUserAgent());
                // Redirects are not followed, so a 302 reaches the is302Request check; in normal
                // mode a redirect counts as a failed attempt.
                conn.setInstanceFollowRedirects(false);
                conn.connect();
                int responseCode = conn.getResponseCode();
                // In redirect mode only HTTP 302 succeeds, and the result is the Location header,
                // which is null if the server omits it.
                if (is302Request) {
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        response = conn.getHeaderField("Location");
                        AdLogUtil.info(logTag, "gdt 302 redirectUrl : " + response);
                        return response;
                    } else {
                        count++;
                        if (count >= 3) {
                            throw new AdBaseException(requestUrl, "gdt openurl exception statuscode: " + responseCode);
                        }
                    }
                } else {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        response = readStream(conn.getInputStream());
                        // The sentinel is compared by value, so a body whose text is exactly
                        // "CONTENT_TOO_LONG" is also rejected.
                        if (TextUtils.equals("CONTENT_TOO_LONG", response)) {
                            throw new AdBaseException(requestUrl, "CONTENT_TOO_LONG");
                        }
                        return response;
                    } else {
                        count++;
                        if (count >= 3) {
                            throw new AdBaseException(requestUrl, "http error code :" + responseCode);
                        }
                    }
                }
            } catch (IOException e) {
                AdLogUtil.error(logTag, "HttpException:" + AdLogUtil.describeThrowable(e));
                count++;
                if (count >= 3) {
                    throw new AdBaseException(requestUrl, AdLogUtil.describeThrowable(e));
                }
            } finally {
                // Runs after every attempt, whether it returned, threw or is about to retry, so
                // each connection is released.
                if (conn != null) {
                    try {
                        conn.disconnect();
                    } catch (RuntimeException e) {
                        AdLogUtil.error(logTag, "sendGet" + AdLogUtil.describeThrowable(e));
                    }
                }
            }
        }
        return response;
    }

    /**
     * 同步发送get请求
     */
    public static void get(String url, Map<String, String> param, boolean is302Request, IAdHttpListener listener) {
        // Uses the ordinary timeouts and, like getAsync, runs on the calling thread.
        getAsync(url, param, false, is302Request, listener);
    }

    /**
     * 发送get请求，结果回调给listener
     */
    public static void getAsync(String url, final Map<String, String> param, boolean gdtRequest, boolean is302Request,
                                final IAdHttpListener listener) {
        try {
            // Runs sendGet on the calling thread, so the listener is invoked before this method
            // returns.
            String result = sendGet(url, param, gdtRequest, is302Request);
            if (listener != null) {
                // The URL reported to the listener is rebuilt with appendQuery and matches the one
                // requested.
                listener.onSuccess(appendQuery(url, param), result);
            }
        } catch (AdBaseException e) {
            // AdBaseException carries its own request URL and message; any other exception reports
            // the built URL and the exception's toString.
            if (listener != null) {
                listener.onFailure(e.getReqUrl(), e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(appendQuery(url, param), e.toString());
            }
        }
    }

    /**
     * 向指定URL发送一条请求（通过POST方式）利用的HttpUrlConnection实现
     *
     * @param url   URL 地址
     * @param param 请求参数
     */
    public static void sendPost(String url, Map<String, String> param) {
        HttpURLConnection conn = null;
        try {
            conn = openConnection(url);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Charset", "UTF-8");
            // 核实时间戳
            SyncTimeUtil.getInstance().startSync();
            conn.connect();
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            // The string from AdStringUtil.encodeParams is converted to bytes in the platform
            // default charset.
            dos.write(AdStringUtil.encodeParams(param, "UTF-8").toString().getBytes());
            dos.flush();
            dos.close();
            int responseCode = conn.getResponseCode();
            SyncTimeUtil.getInstance().endSync(conn.getDate());
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // A non-200 status is thrown only to reach the catch below; every error ends as a
                // log entry, and the caller receives no result.
                throw new AdBaseException("http error code :" + responseCode);
            }
        } catch (Exception e) {
            AdLogUtil.error(logTag, "sendPost-Exception:" + AdLogUtil.describeThrowable(e));
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (RuntimeException e) {
                    AdLogUtil.error(logTag, "sendPost" + AdLogUtil.describeThrowable(e));
                }
            }
        }
    }

}
