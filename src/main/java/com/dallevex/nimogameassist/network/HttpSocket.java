/*
 * Sends one plain-text HTTP/1.1 request over a raw Socket and reads the reply line by line. The
 * constructor splits the URL into host, port and path and seeds default headers; callers add
 * headers, body lines, method and a ResCallBack before execute. doRequest writes the request,
 * parses status and headers into a ResInfo, hands the open socket to the callback on 200, then
 * collects the remaining lines as the body. Exceptions are caught and printed, so a failure shows
 * only in the status code left in ResInfo.
 */
package com.dallevex.nimogameassist.network;

import com.dallevex.nimogameassist.utils.HostAnalysisUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * socket 连接
 */
public class HttpSocket {
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";
    public static final String HTTP_VERSION = "HTTP/1.1";
    /**
     * Boundary named in the Content-Type that setContentLength sets.
     */
    static final String BOUNDARY = "---------------------------7da2137580612";
    public static final String CRLF = "\r\n";

    public static final int HTTP_OK = 200;
    private String method = METHOD_GET;
    private Map<String, String> headers;
    private List<String> extraLines;
    private ResCallBack callback;
    private String host;
    private int port;
    private String path;

    public HttpSocket(String serverUrl) {
        headers = new LinkedHashMap<>();
        extraLines = new ArrayList<>();
        //解析地址
        try {
            HostAnalysisUtils.HostInfo hostInfo = HostAnalysisUtils.parseHostInfo(serverUrl);
            host = hostInfo.host;
            port = hostInfo.port;
            path = hostInfo.path;
            // A URL without an explicit port gives -1 here and is sent to port 80. If parsing
            // throws, host, port and path keep null, 0 and null.
            if(port == -1){
                port = 80;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure, so Host can be stored as null.
        setDefaultHeaders(headers, host);
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void addLine(String line) {
        extraLines.add(line);
    }

    public void setCallback(ResCallBack callback) {
        this.callback = callback;
    }

    public void setContentLength(long length) {
        headers.put("Content-Length", "" + length);
        headers.put("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
    }

    public static String buildUploadHeader(String fileName) {
        StringBuilder sb = new StringBuilder();
        // Opening delimiter line of the single part, followed by its part headers and the blank
        // line that ends them.
        sb.append("-----------------------------7da2137580612" + CRLF);
        sb.append("Content-Disposition: form-data; name=\"upload\"; filename=\"test.flv\"" + CRLF);
        sb.append("Content-Type: */*" + CRLF);
        sb.append(CRLF);
        return sb.toString();
    }


    public ResInfo execute() {
        return doRequest(host, port, path, method, headers, extraLines, callback);
    }

    class ResInfo {
        /**
         * -1000 stays when no status line was parsed, e.g. when connecting or writing throws.
         */
        int statusCode = -1000;
        Map<String, String> responseHeaders = new HashMap<>();
        StringBuilder body = new StringBuilder();
    }

    private ResInfo doRequest(String host, int port, String path, String method, Map<String, String> headers, List<String> extraLines, ResCallBack callback) {
        ResInfo responseInfo = new ResInfo();
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader = null;
        try {
            InetAddress serverAddr = InetAddress.getByName(host);
            Socket socket = new Socket(serverAddr, port);
            // Each read waits at most 3 s; a timeout throws into the catch below and keeps what
            // was parsed so far.
            socket.setSoTimeout(3000);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
            StringBuilder httpHeaderSb = new StringBuilder();
            // A null or empty path becomes "/", giving e.g. "GET / HTTP/1.1".
            String requestMethod = method + " " + ((path == null || path.length() < 1) ? "/" : path) + " " + HTTP_VERSION + CRLF;
            httpHeaderSb.append(requestMethod);
            if (headers != null) {
                httpHeaderSb = appendHeaders(httpHeaderSb, headers);
            }
            // The blank line ends the header block; the extra lines follow as the body, each ended
            // with CRLF.
            httpHeaderSb.append(CRLF);
            if (extraLines != null) {
                httpHeaderSb = appendLines(httpHeaderSb, extraLines);
            }
            bufferedWriter.write(httpHeaderSb.toString());
            bufferedWriter.flush();
            bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            //解析返回值
            String statusLine = bufferedReader.readLine();
            parseStatusLine(statusLine, responseInfo);
            String responseHeader = null;
            while ((responseHeader = bufferedReader.readLine()) != null) {
                if (responseHeader.length() > 0) {
                    parseHeaderLine(responseHeader, responseInfo);
                } else {
                    break;
                }
            }
            // On 200 the callback gets the live socket and runs on this thread before execute goes
            // on, so a long upload in onConnected blocks here; any other code, including -1, goes
            // to onError.
            if (callback != null) {
                if (responseInfo.statusCode == HTTP_OK) {
                    callback.onConnected(socket);
                } else {
                    callback.onError(responseInfo.statusCode);
                }
            }
            // Lines up to end of stream or timeout are appended with "\n"; empty lines are
            // dropped.
            if (!socket.isClosed()) {
                endRead:
                while (true) {
                    responseHeader = bufferedReader.readLine();
                    if (responseHeader == null) {
                        break endRead;
                    } else if (responseHeader.length() > 0) {
                        responseInfo.body.append(responseHeader + "\n");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing a socket's stream also closes the socket.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return responseInfo;
    }

    private void parseHeaderLine(String line, ResInfo responseInfo) {

        if (line != null) {
            // Splits at the first colon only: "Content-Length: 12" gives key "Content-Length" and
            // value "12". Lines without a colon are ignored and a repeated name keeps the last
            // value.
            String[] lines = line.split(":", 2);
            if (lines.length >= 2) {
                responseInfo.responseHeaders.put(lines[0], lines[1].trim());
            }
        }
    }

    private void parseStatusLine(String statusLine, ResInfo responseInfo) {
        int statusCode = -1;
        if (statusLine != null) {
            String[] statusCoeStr = statusLine.split(" ");
            if (statusCoeStr.length >= 3) {
                // "HTTP/1.1 200 OK" gives 200; "HTTP/1.1 200" has two tokens and gives -1. A
                // non-numeric code throws NumberFormatException before the assignment, leaving
                // -1000.
                statusCode = Integer.valueOf(statusCoeStr[1]);
            }
        }
        responseInfo.statusCode = statusCode;
    }

    private StringBuilder appendLines(StringBuilder sb, List<String> lines) {
        for (String line : lines) {
            sb.append(line + "\r\n");
        }
        return sb;
    }

    private StringBuilder appendHeaders(StringBuilder sb, Map<String, String> headers) {
        Set<String> keySet = headers.keySet();
        for (String key : keySet) {
            // Written as key:value with no space, in insertion order for the LinkedHashMap headers
            // field.
            sb.append(key + ":" + headers.get(key) + CRLF);
        }
        return sb;
    }

    private void setDefaultHeaders(Map<String, String> headers, String host) {
        headers.put("Host", host);
        headers.put("User-Agent", "nimo");
        headers.put("Accept", "*/*");
    }

    public interface ResCallBack {
        public void onError(int statusCode);

        public void onConnected(Socket socket);
    }
}
