/*
 * Response holder for a family list: code, message, and data with a keyType and entries that each
 * hold a logo and an owner uid.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class FamilyTop3HttpRsp {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int keyType;
        public List<ResultBean> familyList;

        public static class ResultBean {
            public String logo;
            public long familyOwnerUid;
        }
    }
}
