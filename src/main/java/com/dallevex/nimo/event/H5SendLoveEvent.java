package com.dallevex.nimo.event;

import java.io.Serializable;

/**
 * H5 游戏主动发送爱心
 */
public class H5SendLoveEvent implements Serializable {

}
