package com.calnorel.wup.nimotransdown;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AuditPunishMuteNotice extends JceStruct implements Cloneable {

    public long roomId = 0;
    public int muteSeconds = 0;
    public int mute = 0;

    public AuditPunishMuteNotice() {
        setRoomId(this.roomId);
        setMuteSeconds(this.muteSeconds);
        setMute(this.mute);
    }

    public AuditPunishMuteNotice(long roomId, int muteSeconds, int mute) {
        setRoomId(roomId);
        setMuteSeconds(muteSeconds);
        setMute(mute);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AuditPunishMuteNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.AuditPunishMuteNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.muteSeconds, "muteSeconds");
        displayer.display(this.mute, "mute");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuditPunishMuteNotice that = (AuditPunishMuteNotice) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.muteSeconds, that.muteSeconds) && JceUtil.equals(this.mute, that.mute);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.muteSeconds), JceUtil.hashCode(this.mute)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getMuteSeconds() {
        return this.muteSeconds;
    }

    public void setMuteSeconds(int muteSeconds) {
        this.muteSeconds = muteSeconds;
    }

    public int getMute() {
        return this.mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.muteSeconds, 1);
        _os.write(this.mute, 2);
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        setMuteSeconds(_is.read(this.muteSeconds, 1, false));
        setMute(_is.read(this.mute, 2, false));
    }
}
