/*
 * Serializable record for one country tab: id, code and name, team and anchor counts, and a sort
 * value.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

public class StarTabBean implements Serializable {

    private static final long serialVersionUID = -4686487327691306368L;
    public int countryId;
    public String countryCode;
    public String countryName;
    public int teamNum;
    public int anchorNum;
    public int sort;

}
