package com.dallevex.nimo.viewdata.home;

import com.dallevex.nimo.homepage.viewdata.ViewData;

/**
 * A section title row of the region list (type 1); its data is the title, "home_area" for the
 * hot regions.
 */
public class AreaTitleViewData implements ViewData<String> {
    public static final int TYPE = 1;
    private final String title;

    public AreaTitleViewData(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getData() {
        return title;
    }
}
