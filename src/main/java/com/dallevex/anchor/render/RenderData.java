package com.dallevex.anchor.render;

/**
 * 用于记录渲染数据
 */
public abstract class RenderData {
}
