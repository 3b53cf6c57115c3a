package com.dallevex.anchor.render;

/**
 * 渲染对象
 */
public abstract class RenderObject {

}
