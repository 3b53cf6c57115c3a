/*
 * Static helpers that turn proxy state into a numeric publish state, test result codes for
 * success, and map a connection type to a protocol label.
 */
package com.dallevex.nimogameassist.agora.utils;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

public class StreamPublishedUtils {

    /**
     * 推流状态：无proxy返回-1，未推流返回3；
     * 推流中时liveStatus为5或-1返回1，为20返回3，其余返回2
     */
    public static int getPublishState(HYInteractiveLiveProxy proxy) {
        if (proxy == null) {
            return -1;
        }
        boolean isPublishing = proxy.isHysdkUsable();
        final int liveStatus = proxy.getLiveMode();
        // Stays 3 unless the SDK reports it is usable and the live mode is not 20.
        int state = 3;
        if (isPublishing) {
            if (liveStatus == 5 || liveStatus == -1) {
                state = 1;
            } else if (liveStatus != 20) {
                state = 2;
            }
        }

        return state;
    }

    public static boolean isSuccessCode(int code) {
        // Codes 0 and 19 both count as success; any other code does not.
        return code == 0 || code == 19;
    }

    public static String getProtocolName(int connect_type) {
        // Any connect_type other than 2 or 3, for example 0 or 1, yields "udp".
        String protocol = "udp";
        if (connect_type == 2) {
            protocol = "rtmp";
        } else if (connect_type == 3) {
            protocol = "SW udp";
        }
        return protocol;
    }
}
