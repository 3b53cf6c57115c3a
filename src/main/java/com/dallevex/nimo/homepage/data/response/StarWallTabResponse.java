/*
 * Plain response holder: an int code, a message, and a nested Data holding one list of StarTabBean
 * entries.
 */
package com.dallevex.nimo.homepage.data.response;

import com.dallevex.nimo.repository.home.bean.StarTabBean;

import java.util.List;

public class StarWallTabResponse {

    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<StarTabBean> countryList;
    }
}
