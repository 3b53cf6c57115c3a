package com.dallevex.nimo.viewdata.home;

import com.dallevex.nimo.homepage.viewdata.ViewData;

/**
 * The guide row under the user's own region (type 3).
 */
public class AreaTipsViewData implements ViewData<String> {
    public static final int TYPE = 3;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getData() {
        return null;
    }
}
