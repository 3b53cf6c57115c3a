/*
 * Holds the code and message fields shared by the search beans that extend it.
 */
package com.dallevex.nimo.repository.search.bean;

import java.io.Serializable;

public class BaseSearchBean implements Serializable {
    public int code;
    public String message;
}
