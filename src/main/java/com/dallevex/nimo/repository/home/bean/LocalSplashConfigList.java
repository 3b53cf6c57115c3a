/*
 * Serializable holder for a list of splash config entries, so the whole list can be stored and
 * restored as one object. The getter returns the stored list itself, which is null until it is
 * set.
 */
package com.dallevex.nimo.repository.home.bean;

import com.dallevex.nimo.common.config.serviceapi.response.SplashConfigBean;

import java.io.Serializable;
import java.util.List;

public class LocalSplashConfigList  implements Serializable {
    private static final long serialVersionUID = -4465384420729224642L;
    private List<SplashConfigBean> localSplashConfigLists;

    public List<SplashConfigBean> getLocalSplashConfigLists() {
        return localSplashConfigLists;
    }

    public void setLocalSplashConfigLists(List<SplashConfigBean> localSplashConfigLists) {
        this.localSplashConfigLists = localSplashConfigLists;
    }
}
