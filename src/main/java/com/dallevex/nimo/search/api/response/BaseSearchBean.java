/*
 * Serializable base for search beans, carrying a response code and message as public fields.
 */
package com.dallevex.nimo.search.api.response;

import java.io.Serializable;

public class BaseSearchBean implements Serializable {
    public int code;
    public String message;
}
