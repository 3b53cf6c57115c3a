/*
 * Pairs two results from one search so they travel as one object: a ManagementSearchResponse and a
 * CheckRoomManagerRsp. Both fields start null and are filled independently through their setters,
 * so a caller may find either one unset.
 */
package com.dallevex.nimogameassist.bean.response.management;

import com.calnorel.wup.nimobase.CheckRoomManagerRsp;

/**
 * Wrap the search result
 */

public class ManagementSearchResult {

    private ManagementSearchResponse managementSearchResponse;

    private CheckRoomManagerRsp checkRoomManagerRsp;

    public ManagementSearchResponse getManagementSearchResponse() {
        return managementSearchResponse;
    }

    public void setManagementSearchResponse(ManagementSearchResponse managementSearchResponse) {
        this.managementSearchResponse = managementSearchResponse;
    }

    public CheckRoomManagerRsp getCheckRoomManagerRsp() {
        return checkRoomManagerRsp;
    }

    public void setCheckRoomManagerRsp(CheckRoomManagerRsp checkRoomManagerRsp) {
        this.checkRoomManagerRsp = checkRoomManagerRsp;
    }

}
