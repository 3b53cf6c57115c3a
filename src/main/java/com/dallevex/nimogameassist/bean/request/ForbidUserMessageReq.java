/*
 * Jce request struct that mutes one user in a room for a number of seconds and gives a reason.
 * writeTo and readFrom pair user, lForbidUid, lRoomId, lTimeS and sReason with the same numbers, 0
 * to 4, so any change to one method must match the other. equals compares all five fields, and
 * display adds them by name to a StringBuilder.
 */
package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 禁言用户消息请求
 */
public final class ForbidUserMessageReq extends JceStruct implements Cloneable{
	/**
	 * Shared template for the user field on reads; the first readFrom creates it and every
	 * instance reuses it after that.
	 */
	static UserId cache_user;

	/**
	 * 请求用户信息
	 */
	public UserId user = null;

	/**
	 * 被禁言的用户Id
	 */
	public long lForbidUid = 0;

	/**
	 * 房间号
	 */
	public long lRoomId = 0;

	/**
	 * 禁言时间（秒）
	 */
	public long lTimeS = 0;

	/**
	 * 禁言的理由
	 */
	public String sReason = "";

    /**
     * Passes each field's default through its setter, so a new object starts with a null user,
     * zero ids and time, and an empty reason.
     */
    public ForbidUserMessageReq() {
    	setUser(this.user);
    	setLForbidUid(this.lForbidUid);
    	setLRoomId(this.lRoomId);
    	setLTimeS(this.lTimeS);
    	setSReason(this.sReason);
    }
    
    public ForbidUserMessageReq(UserId user, long lForbidUid, long lRoomId, long lTimeS, String sReason) {
    	setUser(user);
    	setLForbidUid(lForbidUid);
    	setLRoomId(lRoomId);
    	setLTimeS(lTimeS);
    	setSReason(sReason);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLForbidUid() {
        return this.lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS() {
        return this.lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public String getSReason() {
        return this.sReason;
    }

    public void setSReason(String sReason) {
        this.sReason = sReason;
    }

    @Override
    public boolean equals(Object o) {
        if ( this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForbidUserMessageReq target = (ForbidUserMessageReq) o;

        // The nested user and the reason are compared as objects, and the three longs by value.
        return (JceUtil.a(this.user, target.user)
                && JceUtil.a(this.lForbidUid, target.lForbidUid)
                && JceUtil.a(this.lRoomId, target.lRoomId)
                && JceUtil.a(this.lTimeS, target.lTimeS)
                && JceUtil.a((Object) this.sReason, (Object) target.sReason));
    }

    @Override
    public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The user and the reason go to the stream only when they are non-null, while the three
        // longs always go, with numbers 1 to 3.
        if (null != this.user) {
            os.a(this.user, 0);
        }

        os.a(this.lForbidUid, 1);

        os.a(this.lRoomId, 2);

        os.a(this.lTimeS, 3);

        if (null != this.sReason) {
            os.c(this.sReason, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        if(null == cache_user) {
            cache_user = new UserId();
        }
        // Passes the shared cache_user with number 0, the same number writeTo uses for user.
        setUser((UserId) is.b(cache_user, 0, false));

        setLForbidUid(is.a(this.lForbidUid, 1, false));

        setLRoomId(is.a(this.lRoomId, 2, false));

        setLTimeS(is.a(this.lTimeS, 3, false));

        setSReason(is.a(4, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
    	JceDisplayer _os = new JceDisplayer(sb, l);
        _os.a(this.user ,"user");
        _os.a(this.lForbidUid ,"lForbidUid");
        _os.a(this.lRoomId ,"lRoomId");
        _os.a(this.lTimeS ,"lTimeS");
        _os.a(this.sReason ,"sReason");
    }

    /**
     * The two names differ: className has the "Nimo." prefix, while fullClassName returns the bare
     * class name.
     */
    public String className() {
        return "Nimo.ForbidUserMessageReq";
    }

    public String fullClassName() {
        return "ForbidUserMessageReq";
    }
}
