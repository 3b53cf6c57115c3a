package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * Show types of a country: the same game entries as the game list, under data.result.
 */
public class ShowTypeListRsp {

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

            private List<GameListSettingRsp.GameList.GameDetailListBean> gameDetailList;

            public List<GameListSettingRsp.GameList.GameDetailListBean> getGameDetailList() {
                return gameDetailList;
            }
        }
    }
}
