/*
 * Holds a follow list reply: code, message and data with a PageControlViewBean, a totalCount and a
 * content list of FollowWithFriendBean entries.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

import com.dallevex.nimo.usersystem.bean.FollowWithFriendBean;
import com.dallevex.nimo.usersystem.bean.PageControlViewBean;

import java.util.List;

public class FollowListWithFriendRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PageControlViewBean pageControlView;
        public int totalCount;
        public List<FollowWithFriendBean> content;

    }
}
