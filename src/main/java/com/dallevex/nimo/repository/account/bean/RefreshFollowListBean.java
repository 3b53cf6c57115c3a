package com.dallevex.nimo.repository.account.bean;

import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;

import java.util.List;

/**
 * The user's follow list: the streamers and how many of them are live.
 */
public class RefreshFollowListBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private long offLiveCount;
        private long onLiveCount;
        private long totalCount;
        private List<AnchorInfoBean> list;

        public long getOffLiveCount() {
            return offLiveCount;
        }

        public void setOffLiveCount(long offLiveCount) {
            this.offLiveCount = offLiveCount;
        }

        public long getOnLiveCount() {
            return onLiveCount;
        }

        public void setOnLiveCount(long onLiveCount) {
            this.onLiveCount = onLiveCount;
        }

        public long getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }

        public List<AnchorInfoBean> getList() {
            return list;
        }

        public void setList(List<AnchorInfoBean> list) {
            this.list = list;
        }
    }
}
