/*
 * Plain response holder: an int code, a message string, and a nested Data with lists of
 * StarAnchorBean and StarTeamBean; unset references stay null.
 */
package com.dallevex.nimo.homepage.data.response;

import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;

import java.util.List;

public class StarWallResponse {

    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<StarAnchorBean> anchorList;
        public List<StarTeamBean> teamList;
    }
}
