/*
 * Response envelope with a status code, a message and a Data holding the country tab list.
 */
package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class StarWallTabResponse {

    public int code;

    public String message;

    public Data data;

    public static class Data {
        public List<StarTabBean> countryList;
    }
}
