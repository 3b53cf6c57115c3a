package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

import java.util.List;

/**
 * Lets the H5 payment page edit the native list of payment methods and preset a default selection.
 * Lists are raw; BusinessCallBackImp compares entries with equals.
 */
public interface BusinessCallBack extends BaseJsCallBackPlugin {

  /**
   * 移除支付列表中的支付方式
   * （此方法限定于只用于某些需要预注册才能进行支付的商店）
   *
   * @param items 支付方式列表
   */
  void removeItems(List items);

  /**
   * 新增支付列表中的支付方式
   * （此方法限定于只用于某些需要预注册才能进行支付的商店）
   *
   * @param items 支付方式列表
   */
  void addItems(List items);

  /**
   * 使用此方法设置用户当前选择的支付方式，这个方法不会马上让H5跳转为选择当前支付方式的页面，
   * 而是让H5再务实发起选择支付方式时使用该方式作为默认值
   * （此方法限定于只用于某些需要预注册才能进行支付的商店）
   *
   * @param key 当前支付方式
   */
  void setSelectedKey(String key);
}
