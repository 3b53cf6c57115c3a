/*
 * Response envelope with a code, a message and a Data page that holds a list of Content fan
 * entries and a total count.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.util.List;

public class FanListResponse {
    public int code;
    public String message;
    public Data data;

    public  static class Data {
        public List<Content> content;
        public int  totalCount;
    }

    public static class Content {
        public long fanCount;
        public String  fanImage;
        public String  fanName;
        public long  fanID;
        public int  relationship;
        public boolean follow;

        /**
         * Equality rests on fanID alone, so two entries with fanID 42 but different names are
         * equal, and List.contains or remove matches either one.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof Content) {
                Content content = (Content) obj;
                return this == obj || fanID == content.fanID;
            }
            return false;
        }
    }
}
