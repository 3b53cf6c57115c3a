package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks for a user's card: the requesting user, the user looked up, and the local uid. Tags 0 to 2
 * match Nimo.GetUserInfoReq.
 */
public final class GetUserInfoReq extends JceStruct implements Cloneable {
    static UserId cache_user;

    public UserId user = null;
    public long lUserId = 0;
    public long lUidLocal = 0;

    public void setUser(UserId user) {
        this.user = user;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.user) {
            os.a(this.user, 0);
        }
        os.a(this.lUserId, 1);
        os.a(this.lUidLocal, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        setUser((UserId) is.b(cache_user, 0, false));
        setLUserId(is.a(this.lUserId, 1, false));
        setLUidLocal(is.a(this.lUidLocal, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.a(this.user, "user");
        _os.a(this.lUserId, "lUserId");
        _os.a(this.lUidLocal, "lUidLocal");
    }

    public String className() {
        return "Nimo.GetUserInfoReq";
    }
}
