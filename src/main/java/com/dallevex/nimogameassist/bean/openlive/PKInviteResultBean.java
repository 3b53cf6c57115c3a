package com.dallevex.nimogameassist.bean.openlive;

/**
 * The last PK invite sent: its time in seconds and the text sent with it.
 */
public class PKInviteResultBean {

    private int time;
    private String content;

    public PKInviteResultBean(int time, String content) {
        this.time = time;
        this.content = content;
    }

    public int getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
