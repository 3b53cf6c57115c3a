/*
 * Keeps an in-memory list of registration target pages that the page adds and removes, and answers
 * whether a given page is listed; removeAll drops every copy of an item added twice.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback.imp;

import com.dallevex.nimo.common.webview.web.plugin.callback.RegisterCallBack;

import java.util.ArrayList;
import java.util.List;

public class RegisterCallBackImp implements RegisterCallBack {

  private List items = new ArrayList();

  public boolean containsItem(String item) {
    return items.contains(item);
  }

  @Override
  public void removeItems(List items) {
    this.items.removeAll(items);
  }

  @Override
  public void addItems(List items) {
    this.items.addAll(items);
  }
}
