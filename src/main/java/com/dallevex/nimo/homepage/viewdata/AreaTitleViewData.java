/*
 * Holds a section heading as a list row of type 1, and getData returns the same title string,
 * which the transform's instanceof check tells apart from area rows.
 */
package com.dallevex.nimo.homepage.viewdata;

public class AreaTitleViewData implements ViewData<String> {
    public static final int TYPE = 1;
    private String title;

    public AreaTitleViewData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getData() {
        return getTitle();
    }
}
