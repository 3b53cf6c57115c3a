package com.dallevex.nimogameassist.bean.response.user;

import java.util.List;

/**
 * The languages a streamer may give the room, under worldLangDetailList; each has its lcid and its
 * display value. index is only the list's sort key, set by the adapter.
 */
public class StreamerLanguageResponse {

    private StreamerLanguageBean worldLangDetailList;

    public StreamerLanguageBean getWorldLangDetailList() {
        return worldLangDetailList;
    }

    public static class StreamerLanguageBean {

        private List<WorldLangDetailList> worldLangDetailList;

        public List<WorldLangDetailList> getWorldLangDetailList() {
            return worldLangDetailList;
        }

        public static class WorldLangDetailList {
            private long lcid;
            private String value;
            private int index;

            public long getLcid() {
                return lcid;
            }

            public String getValue() {
                return value;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
