package com.dallevex.nimogameassist.utils;

public class HostAnalysisUtils {
    /**
     * 解析url格式字符串
     */
    public static HostInfo parseHostInfo(String url) {
        // For null or empty input the result keeps its defaults: host and path null, port -1.
        HostInfo h = new HostInfo();
        if (null != url && url.length() > 0) {
            int i = url.startsWith("http://") ? 7 : (url.startsWith("https://") ? 8 : -1);
            if (i > -1) {
                url = url.substring(i);
            }
            i = url.indexOf("/");
            if (-1 == i) {
                h.path = "/";
            } else {
                h.path = url.substring(i);
                url = url.substring(0, i);
            }
            if (url.length() <= 0) {
                h.host = url;
            } else {
                String[] ss = url.split(":");
                h.host = ss[0];
                if (ss.length > 1) {
                    try {
                        h.port = Integer.valueOf(ss[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return h;
    }

    public static class HostInfo {
        public String host;
        public int port = -1;
        public String path;
    }
}
