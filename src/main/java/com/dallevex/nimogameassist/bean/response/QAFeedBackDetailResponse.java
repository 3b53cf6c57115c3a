package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * One feedback question with its exchange: per message the user's text and time and the support
 * reply with its time, and the question's status ("GM_REPLY", "USER_LOOK", ...).
 */
public class QAFeedBackDetailResponse {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private List<CommunicationVOsBean> communicationVOs;

        public String getStatus() {
            return status;
        }

        public List<CommunicationVOsBean> getCommunicationVOs() {
            return communicationVOs;
        }

        public static class CommunicationVOsBean {

            private String detail;
            private String postTimeStr;
            private String reply;
            private String replyTimeStr;

            public String getDetail() {
                return detail;
            }

            public String getPostTimeStr() {
                return postTimeStr;
            }

            public String getReply() {
                return reply;
            }

            public String getReplyTimeStr() {
                return replyTimeStr;
            }
        }
    }
}
