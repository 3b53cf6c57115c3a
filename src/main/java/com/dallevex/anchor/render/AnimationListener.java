package com.dallevex.anchor.render;

/**
 * 动画监听接口
 */
public interface AnimationListener {

}
