package com.dallevex.nimogameassist.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's past feedback questions: data.issueList, one issue each with its id, its type's name
 * and its status (6: answered, not read yet).
 */
public class FeedBackListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<IssueListBean> issueList;

        public List<IssueListBean> getIssueList() {
            return issueList;
        }

        public static class IssueListBean implements Serializable {

            private int issueId;
            private String subTypeName;
            private int status;

            public int getIssueId() {
                return issueId;
            }

            public String getSubTypeName() {
                return subTypeName;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
