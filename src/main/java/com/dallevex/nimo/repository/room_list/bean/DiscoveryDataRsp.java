/*
 * Holds one discovery-page response: the list of DiscoveryBean items, plus error, empty, refresh
 * and last-page flags, a trace id, group and test values, and a response type code. Callers set
 * these fields after a load and read them back later. The rspType values line up with the RSP_
 * constants declared at the end of the class.
 */
package com.dallevex.nimo.repository.room_list.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryDataRsp extends BaseDiscoveryBean {

    /**
     * Capitalised name kept as it stands; it is reached only through getDiscoveryBeanList and
     * setDiscoveryBeanList.
     */
    private List<DiscoveryBean> FindRecommendedInfoList;
    private boolean isError = false;
    private boolean isEmpty = false;
    /**
     * An int despite its is-prefix, and isLoadRecommend() hands back the raw number rather than a
     * boolean.
     */
    private int isLoadRecommend = 0;
    private int group;
    private String traceid;
    private int underABTest;
    private boolean isRefresh;
    private boolean isLastDate;
    /*
      -1: 请求错误
       1: 正常返回，返回全部数据
       2: 正常返回，返回部分数据
       3: 没有数据，加载推荐
       4: 反馈空页面
       */
    private int rspType;

    /**
     * Creates an empty list when the field is null, so this never returns null, even after
     * setDiscoveryBeanList(null). The stored list itself is returned, so adding to it changes this
     * response.
     */
    public List<DiscoveryBean> getDiscoveryBeanList() {
        if (FindRecommendedInfoList == null) {
            FindRecommendedInfoList = new ArrayList<>();
        }
        return FindRecommendedInfoList;
    }

    public void setDiscoveryBeanList(List<DiscoveryBean> discoveryBeanList) {
        this.FindRecommendedInfoList = discoveryBeanList;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public int isLoadRecommend() {
        return isLoadRecommend;
    }

    public void setLoadRecommend(int loadRecommend) {
        isLoadRecommend = loadRecommend;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getTraceid() {
        return traceid;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public int getUnderABTest() {
        return underABTest;
    }

    public void setUnderABTest(int underABTest) {
        this.underABTest = underABTest;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * The getter doubles the is-prefix and reports isLastDate.
     */
    public boolean isIsLastDate() {
        return isLastDate;
    }

    public void setIsLastDate(boolean isLastDate) {
        this.isLastDate = isLastDate;
    }

    public int getRspType() {
        return rspType;
    }

    public void setRspType(int rspType) {
        this.rspType = rspType;
    }

    /**
     * RSP_SUCCESS is 2, the partial-data case, while a response that returned everything uses
     * RSP_LOAD_ALL, which is 1.
     */
    public static final int RSP_EMPTY = 4;
    public static final int RSP_ERROR = -1;
    public static final int RSP_SUCCESS = 2;
    public static final int RSP_LOAD_ALL = 1;
    public static final int RSP_LOAD_RECOMMEND = 3;
}
