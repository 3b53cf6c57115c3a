package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * The help centre's question types, each with its sub-types.
 */
public class QAQuestionTypeResponse {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<type> typeList;

        public List<type> getTypeList() {
            return typeList;
        }

        public static class type {

            private String typeId;
            private String typeName;
            private int flag;
            private String desc;
            private List subType;

            public String getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getFlag() {
                return flag;
            }

            public String getDesc() {
                return desc;
            }

            public List getSubType() {
                return subType;
            }
        }
    }
}
