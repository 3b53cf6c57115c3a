/*
 * Serializable holder for a list of LocalAdConfig entries; the setter stores the given list by
 * reference, and the field stays null until it is set.
 */
package com.dallevex.nimo.homepage.splash.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalAdConfigList implements Serializable {

    private ArrayList<LocalAdConfig> localAdConfigList;

    public ArrayList<LocalAdConfig> getLocalAdConfigList() {
        return localAdConfigList;
    }

    public void setLocalAdConfigList(ArrayList<LocalAdConfig> localAdConfigList) {
        this.localAdConfigList = localAdConfigList;
    }
}
