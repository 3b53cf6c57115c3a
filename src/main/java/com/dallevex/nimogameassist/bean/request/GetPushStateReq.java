package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 获取推流状态请求: the user (tag 0) and the room (tag 1).
 */
public final class GetPushStateReq extends JceStruct implements Cloneable {

    static UserId cache_user;

    public UserId user = null;
    public long lRoomId = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.a(this.user, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.user = (UserId) _is.b(cache_user, 0, false);
        this.lRoomId = _is.a(this.lRoomId, 1, false);
    }
}
