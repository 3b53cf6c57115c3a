/*
 * Holds a reply's code, message and data. The data part has level, ticket and badge fields plus a
 * list of BarrageColor entries, each pairing a fanLevel and barrageType with an int color and an
 * open flag.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import java.util.List;

public class BarrageColorsRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public int level;
        public int ticket;
        public String badgeName;
        public List<BarrageColor> barrageList;
        public int usedBarrage;
        public boolean haveFanGroup;
    }

    public static class BarrageColor {
        public int fanLevel;
        public int barrageType;
        public int color;
        public boolean open;
    }
}
