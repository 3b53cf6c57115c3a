/*
 * Response envelope with a status code, a message and a Data holding the team and anchor lists.
 */
package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class StarWallResponse {

    public int code;

    public String message;

    public Data data;

    public static class Data {
        public List<StarTeamBean> teamList;
        public List<StarAnchorBean> anchorList;
    }
}
