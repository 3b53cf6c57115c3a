/*
 * Serializable record for one star team entry: logo, names and description, item and team
 * identifiers, and country code and name.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

public class StarTeamBean implements Serializable {

    private static final long serialVersionUID = -2587634668943671747L;
    public String logo;
    public String nimoName;
    public String title;
    public String teamDescription;
    public int itemId;
    public String teamId;
    public String countryCode;
    public String countryName;


}
