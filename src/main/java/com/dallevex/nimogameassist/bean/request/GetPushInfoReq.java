package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 获取推流地址信息的request: user, room, whether to create a new push or kick another pusher, the
 * push type (app) and the stream description, at tags 0 to 5.
 */
public final class GetPushInfoReq extends JceStruct implements Cloneable {

    static UserId cache_user;
    static StreamInfo cache_tStreamInfo;

    public UserId user = null;
    public long lRoomId = 0;
    public boolean bCreateNew = true;
    public boolean bKickOther = false;
    public int eUseType = EPushUrlType.EPUSH_APP.value();
    public StreamInfo tStreamInfo = null;

    public void setTStreamInfo(StreamInfo tStreamInfo) {
        this.tStreamInfo = tStreamInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.a(this.user, 0);
        }
        _os.a(this.lRoomId, 1);
        _os.a(this.bCreateNew, 2);
        _os.a(this.bKickOther, 3);
        _os.a(this.eUseType, 4);
        if (this.tStreamInfo != null) {
            _os.a(this.tStreamInfo, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.user = (UserId) _is.b(cache_user, 0, false);
        this.lRoomId = _is.a(this.lRoomId, 1, false);
        this.bCreateNew = _is.a(this.bCreateNew, 2, false);
        this.bKickOther = _is.a(this.bKickOther, 3, false);
        this.eUseType = _is.a(this.eUseType, 4, false);
        if (cache_tStreamInfo == null) {
            cache_tStreamInfo = new StreamInfo();
        }
        this.tStreamInfo = (StreamInfo) _is.b(cache_tStreamInfo, 5, false);
    }
}
