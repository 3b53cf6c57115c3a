package com.dallevex.nimo.react;

/**
 *
 * @desc 动态配置下发结果事件
 */
public final class DynamicConfigResult {

}
