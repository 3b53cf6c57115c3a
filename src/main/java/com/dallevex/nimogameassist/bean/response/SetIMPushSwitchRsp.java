package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the IM push switch change: result.isSuccess tells whether the server took it.
 */
public class SetIMPushSwitchRsp {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private boolean isSuccess;

            public boolean isIsSuccess() {
                return isSuccess;
            }
        }
    }
}
