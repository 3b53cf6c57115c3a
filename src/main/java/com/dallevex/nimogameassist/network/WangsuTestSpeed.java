/*
 * Runs the upload test as two requests on the worker thread. runTest sends the target URL in
 * headers to a lookup service and reads back a list of node addresses. startDownload then POSTs to
 * the first one and, on a 200 reply, streams test data into that socket through writeTestData.
 * activeSocket holds the live upload socket so stopTest, called from another thread, can close it.
 */
package com.dallevex.nimogameassist.network;

import com.dallevex.nimogameassist.utils.HostAnalysisUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 网宿测速
 */
public class WangsuTestSpeed extends BaseTestSpeed {
    private static final int RETIP_NUM = 1;
    private static final int URL_TYPE = 1;
    private static final int DEFAULT_DURATION = 10;
    /**
     * volatile because the worker thread sets it and stopTest reads and clears it from its
     * caller's thread.
     */
    private volatile Socket activeSocket;
    private static final String SDK_HOST = "http://sdk.wscdns.com";
    private static final String TEST_PATH = "/chinanetcenter/test.flv?wsHost=";
    @Override
    protected void runTest(String url) {
        HttpSocket httpSocket = new HttpSocket(SDK_HOST);
        addWsParams(httpSocket, url);
        HttpSocket.ResInfo resInfo = httpSocket.execute();
        // Non-200 results, including -1 and -1000 from a failed request, go to onError unchanged.
        if (resInfo.statusCode == HttpSocket.HTTP_OK) {
            //解析 ip 列表
            List<String> ipList = parseIpList(resInfo);
            if (ipList.size() > 0) {
                String ip = ipList.get(0);
                startDownload(ip, url);
            } else {
                //暂无可用ip
                onError(ERROR_NO_HOST);
            }
        } else {
            onError(resInfo.statusCode);
        }

    }

    private void startDownload(String downloadHost, String testUrl) {
        String host = HostAnalysisUtils.parseHostInfo(testUrl).host;
        // The tested URL's host is passed as the wsHost query value.
        String newHost = downloadHost + TEST_PATH + host;
        HttpSocket httpSocket = new HttpSocket(newHost);
        // Declares a body far larger than the test writes.
        httpSocket.setContentLength(1000000000);//默认给个超大的数
        httpSocket.setMethod(HttpSocket.METHOD_POST);
        httpSocket.setCallback(new HttpSocket.ResCallBack() {
            @Override
            public void onError(int statusCode) {
                WangsuTestSpeed.this.onError(statusCode);
            }

            @Override
            public void onConnected(Socket socket) {
                activeSocket = socket;
                try {
                    onStart();
                    OutputStream os = socket.getOutputStream();
                    writeTestData(os);

                } catch (IOException e) {
                    onError(ERROR_IO);
                    e.printStackTrace();
                }
            }
        });
        httpSocket.execute();
    }



    @Override
    public void stopTest() {
        // Closing the socket makes the blocked write in writeTestData throw, ending the test;
        // release calls this override too.
        if (activeSocket != null && !activeSocket.isClosed()) {
            try {
                activeSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        activeSocket = null;
    }

    private List<String> parseIpList(HttpSocket.ResInfo resInfo) {
        List<String> result = new ArrayList<>();
        // One address per body line; HttpSocket already dropped empty lines, and an empty body
        // gives an empty list.
        if (resInfo.body != null && resInfo.body.length() > 0) {
            result.addAll(Arrays.asList(resInfo.body.toString().split("\n")));
        }
        return result;
    }

    private void addWsParams(HttpSocket httpSocket, String testUrl) {
        httpSocket.addHeader("WS_URL", testUrl);
        httpSocket.addHeader("WS_RETIP_NUM", RETIP_NUM + "");
        httpSocket.addHeader("WS_URL_TYPE", "" + URL_TYPE);
    }

    @Override
    protected long getTestDuration() {
        // Seconds: writeTestData turns 10 into 10000 ms.
        return DEFAULT_DURATION;
    }
}
