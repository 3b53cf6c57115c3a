package com.dallevex.nimogameassist.bean.response;

/**
 * Relationship between the user and an anchor, and the anchor's fans.
 */
public class RelationShipAndFanCountRsp {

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

            private int relationship;

            public int getRelationship() {
                return relationship;
            }
        }
    }
}
