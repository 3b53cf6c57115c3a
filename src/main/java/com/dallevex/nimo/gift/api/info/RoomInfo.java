package com.dallevex.nimo.gift.api.info;

/**
 * The room that the gift panel sends to, as the host fills it from its room bean (GiftPanelImpl).
 * A room not yet known keeps id 0.
 */
public class RoomInfo {
    public long id;
    public long anchorId;
    public String anchorName;
    public String anchorAvatarUrl;
    public String anchorCountryCode;
    public int businessType;
    public int templateType;
    public long roomType;
    public String lcid;
}
