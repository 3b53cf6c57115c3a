/*
 * Holds a paged follow-list reply: a status code and message, plus a data block with a total
 * count, paging info and the list entries.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

/**
 * 带朋友的关注列表
 *
 */
public class FollowListWithFriendRsp {

    public static class DataBean {
        public int totalCount;
        //页数控制器
        public PageControlViewBean pageControlView;
        //列表内容
        public List<FollowWithFriendBean> content;
    }

    /**
     * //状态信息
     */
    public int code;
    public String message;
    //内容
    public DataBean data;
}
