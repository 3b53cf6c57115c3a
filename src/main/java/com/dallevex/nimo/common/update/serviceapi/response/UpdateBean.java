/*
 * Serializable wrapper for the update response: an int status code plus the UpdateAppDataBean
 * payload, the same type INiMoUpdateView.showUpdateInfo receives.
 */
package com.dallevex.nimo.common.update.serviceapi.response;

import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    /**
     * The fixed id keeps previously serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -5778714199218007465L;

    private int code;
    private UpdateAppDataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UpdateAppDataBean getData() {
        return data;
    }

    public void setData(UpdateAppDataBean data) {
        this.data = data;
    }

}
