package com.dallevex.nimogameassist.bean.contact;

/**
 * A contact that the streamer left for a lottery prize, one per contact type (email, mobile,
 * ...), kept per user in "tb_lottery_contact".
 */
public class LotteryContactModel {

    private Long id;
    private long udbId;
    private int type;
    private String value;

    public LotteryContactModel() {
    }

    public LotteryContactModel(Long id, long udbId, int type, String value) {
        this.id = id;
        this.udbId = udbId;
        this.type = type;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
