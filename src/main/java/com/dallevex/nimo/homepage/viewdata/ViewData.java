/*
 * Row contract: a numeric row type plus the payload it displays.
 */
package com.dallevex.nimo.homepage.viewdata;

public interface ViewData<T> {
    int getType();

    T getData();
}
