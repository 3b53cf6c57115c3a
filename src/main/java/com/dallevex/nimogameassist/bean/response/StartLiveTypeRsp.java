package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * The start-live modes open to the country: SplashActivity keeps them as the live permission list.
 */
public class StartLiveTypeRsp {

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

            private List<Integer> modeList;

            public List<Integer> getModeList() {
                return modeList;
            }
        }
    }
}
