/*
 * Keeps in memory the payment methods the page has added or removed and the key it last selected,
 * so native code can later ask whether a method is listed and which key should be the default.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback.imp;

import com.dallevex.nimo.common.webview.web.plugin.callback.BusinessCallBack;

import java.util.ArrayList;
import java.util.List;

public class BusinessCallBackImp implements BusinessCallBack {

  private List items = new ArrayList();
  private String selectedKey;

  public boolean containsItem(String item) {
    return items.contains(item);
  }

  public String getSelectedKey() {
    return selectedKey;
  }

  @Override
  public void removeItems(List items) {
    this.items.removeAll(items);
  }

  @Override
  public void addItems(List items) {
    this.items.addAll(items);
  }

  @Override
  public void setSelectedKey(String key) {
    this.selectedKey = key;
  }
}
