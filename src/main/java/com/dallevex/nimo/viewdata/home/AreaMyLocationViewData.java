package com.dallevex.nimo.viewdata.home;

import com.dallevex.nimo.homepage.viewdata.ViewData;

/**
 * The title row above the user's own region (type 2); the list shows its own text for it.
 */
public class AreaMyLocationViewData implements ViewData<String> {
    public static final int TYPE = 2;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getData() {
        return null;
    }
}
