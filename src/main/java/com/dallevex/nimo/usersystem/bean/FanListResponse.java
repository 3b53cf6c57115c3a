/*
 * Maps a fan list response: a code and message, plus Data holding a total count and a list of
 * Content entries.
 */
package com.dallevex.nimo.usersystem.bean;

import java.util.List;

public class FanListResponse {

    public int code;
    public Data data;
    public String message;

    public static class Data {

        public int totalCount;
        public List<Content> content;
    }

    public static class Content {

        public String fanImage;
        public String fanName;
        public long fanID;
        public int relationship;
        public long fanCount;
        public boolean follow;

        /**
         * Two entries are equal when they share a fanID, whatever their other fields hold, so list
         * lookups such as contains and remove(Object) match by fan ID.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof FanListResponse.Content) {
                if (this == obj) {
                    return true;
                }
                FanListResponse.Content compare = (FanListResponse.Content) obj;
                if (this.fanID == compare.fanID) {
                    return true;
                }
            }
            return false;
        }
    }
}
