package com.calnorel.wup.nimotransdown;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AuditPunishMaskNotice extends JceStruct implements Cloneable {

    public long roomId = 0;
    public int scale = 0;
    public int maskSeconds = 0;
    public long muteSeconds = 0;

    public AuditPunishMaskNotice() {
        setRoomId(this.roomId);
        setScale(this.scale);
        setMaskSeconds(this.maskSeconds);
        setMuteSeconds(this.muteSeconds);
    }

    public AuditPunishMaskNotice(long roomId, int scale, int maskSeconds, long muteSeconds) {
        setRoomId(roomId);
        setScale(scale);
        setMaskSeconds(maskSeconds);
        setMuteSeconds(muteSeconds);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AuditPunishMaskNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.AuditPunishMaskNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.scale, "scale");
        displayer.display(this.maskSeconds, "maskSeconds");
        displayer.display(this.muteSeconds, "muteSeconds");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuditPunishMaskNotice that = (AuditPunishMaskNotice) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.scale, that.scale) && JceUtil.equals(this.maskSeconds, that.maskSeconds) && JceUtil.equals(this.muteSeconds, that.muteSeconds);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.scale), JceUtil.hashCode(this.maskSeconds), JceUtil.hashCode(this.muteSeconds)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getScale() {
        return this.scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getMaskSeconds() {
        return this.maskSeconds;
    }

    public void setMaskSeconds(int maskSeconds) {
        this.maskSeconds = maskSeconds;
    }

    public long getMuteSeconds() {
        return this.muteSeconds;
    }

    public void setMuteSeconds(long muteSeconds) {
        this.muteSeconds = muteSeconds;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.scale, 1);
        _os.write(this.maskSeconds, 2);
        _os.write(this.muteSeconds, 3);
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        setScale(_is.read(this.scale, 1, false));
        setMaskSeconds(_is.read(this.maskSeconds, 2, false));
        setMuteSeconds(_is.read(this.muteSeconds, 3, false));
    }
}
