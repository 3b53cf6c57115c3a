package com.dallevex.nimogameassist.bean.response.openlive;

/**
 * Answer to changing the link invitation setting; a result means it was saved.
 */
public class SetLinkInviteStatusResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
        }
    }
}
