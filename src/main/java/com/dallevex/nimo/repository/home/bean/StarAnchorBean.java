/*
 * Serializable record for one star anchor entry: logo, names and description, item and room
 * identifiers, and live and follow flags, all set through public fields.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

public class StarAnchorBean implements Serializable {

    private static final long serialVersionUID = -3525713112611573283L;
    public String logo;
    public String nimoName;
    public String title;
    public String anchordDescription;
    public int itemId;
    public String roomId;
    public boolean onLive;
    public boolean follow;
    public String udbUserId;

}
