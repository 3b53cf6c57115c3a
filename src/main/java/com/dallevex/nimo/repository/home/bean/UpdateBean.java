/*
 * Holds the update check reply as a status code plus an app update data object. The fixed
 * serialVersionUID keeps stored copies readable as long as the field set stays the same.
 */
package com.dallevex.nimo.repository.home.bean;

import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    private static final long serialVersionUID = -5778714199218007465L;
    private int code;
    private UpdateAppDataBean data;

    public int getCode() {
        return code;
    }

    public UpdateAppDataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(UpdateAppDataBean data) {
        this.data = data;
    }
}
