package com.dallevex.nimogameassist.bean.response;

/**
 * IM push switch state: 1 on, 0 off.
 */
public class GetIMPushSwitchRsp {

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

            private int IMPushStatus;

            public int getIMPushStatus() {
                return IMPushStatus;
            }
        }
    }
}
