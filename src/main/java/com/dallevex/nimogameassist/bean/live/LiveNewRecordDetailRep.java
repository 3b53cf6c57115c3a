package com.dallevex.nimogameassist.bean.live;

import java.util.List;

/**
 * The streamer's live record of one month: the total live time and, per day, the live time and
 * the number of viewers.
 */
public class LiveNewRecordDetailRep {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double livetimeTotal;
        private List<LiveRecordBeanListBean> liveRecordBeanList;

        public double getLivetimeTotal() {
            return livetimeTotal;
        }

        public List<LiveRecordBeanListBean> getLiveRecordBeanList() {
            return liveRecordBeanList;
        }

        public static class LiveRecordBeanListBean {

            private String day;
            private double livetime;
            private long viewernum;

            public String getDay() {
                return day;
            }

            public double getLivetime() {
                return livetime;
            }

            public long getViewernum() {
                return viewernum;
            }
        }
    }
}
