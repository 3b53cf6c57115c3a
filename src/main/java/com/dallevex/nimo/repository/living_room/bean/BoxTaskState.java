/*
 * Holds one gift box task: its id, countdown, state, box type and prize item. state takes
 * UNFINISHED through ERROR (0 to 3), and type takes NORMAL_BOX through SPECIAL_BOX (1 to 3).
 */
package com.dallevex.nimo.repository.living_room.bean;

public class BoxTaskState {

    public final static int UNFINISHED = 0;//未完成
    public final static int UNAWARDED = 1;//未领奖
    public final static int AWARDED = 2;//已经领奖
    public final static int ERROR = 3;//错误

    /**
     * 普通箱
     */
    public final static int NORMAL_BOX = 1;
    /**
     * 随机箱
     */
    public final static int RANDOM_BOX = 2;
    /**
     * 特殊箱
     */
    public final static int SPECIAL_BOX = 3;

    public int boxId;

    public long countdown;

    public String countdownTime;

    //状态: 1 未领奖 2 已经领奖状态
    public int state;

    /**
     * Box kind, one of NORMAL_BOX, RANDOM_BOX or SPECIAL_BOX; any other int is stored as given.
     */
    public int type;

    public String itemCode;

    public String itemName;

    public String itemIcon;

    public int coin;

    //渲染类型字段
    public int itemType;

    public int itemCount;

    public int position;


}
