package com.dallevex.nimo.event;

import java.io.Serializable;

/**
 * H5 游戏调起留言或密码输入框
 * open password or comment associated with specific game
 */
public class H5PublicInputEvent implements Serializable{
}
