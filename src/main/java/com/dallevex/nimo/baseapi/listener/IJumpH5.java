/*
 * Opens a web page from a URL with a title.
 */
package com.dallevex.nimo.baseapi.listener;

public interface IJumpH5 {
    void openPage(String url, String title);
}
