/*
 * Pairs a user id with that user's video list.
 */
package com.dallevex.nimo.repository.search.bean;

import com.calnorel.wup.nimo_buss.AggregateVideoList;

public class SearchScheduleVideoBean extends BaseSearchBean {
    public long userId;
    public AggregateVideoList videoListBean;//聚合视频列表
}
