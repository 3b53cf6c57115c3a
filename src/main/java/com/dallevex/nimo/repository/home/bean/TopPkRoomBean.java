/*
 * Pairs two rooms, A and B, with their PK scores and anchor flag results. All four numbers start
 * at zero.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

public class TopPkRoomBean  implements Serializable {
    public RoomBean roomBeanA;
    public RoomBean roomBeanB;
    public long pkScoreA = 0;
    public long pkScoreB = 0;
    public int anchorFlagResA = 0;
    public int anchorFlagResB = 0;
}
