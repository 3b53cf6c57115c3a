package com.dallevex.nimogameassist.rtmp.capture.node;

import com.dallevex.nimogameassist.rtmp.model.PushUrlParam;
import com.dallevex.nimogameassist.rtmp.model.RtmpUrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.model.UrlAndKeyInfo;

import java.util.List;

/**
 * Chooses the server node of the next connect: the nodes of the push param in turn, starting over
 * after the last. A param without nodes gives an RTMP node of its plain url.
 */
public class SwithServerNode {

    private PushUrlParam pushUrlParam;
    private int nextIndex = 0;

    public void setPushUrlParam(PushUrlParam pushUrlParam) {
        this.pushUrlParam = pushUrlParam;
        nextIndex = 0;
    }

    public UrlAndKeyInfo switchNode() {
        List<UrlAndKeyInfo> nodes = pushUrlParam == null ? null : pushUrlParam.getUrlAndKeyInfos();
        if (nodes == null || nodes.isEmpty()) {
            RtmpUrlAndKeyInfo info = new RtmpUrlAndKeyInfo();
            info.setUrl(pushUrlParam == null ? "" : pushUrlParam.getUrl());
            return info;
        }
        UrlAndKeyInfo node = nodes.get(nextIndex % nodes.size());
        nextIndex = (nextIndex + 1) % nodes.size();
        return node;
    }
}
