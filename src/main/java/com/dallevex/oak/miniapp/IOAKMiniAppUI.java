/*
 * Declares factories that build a popup container from a list of mini-apps and a panel container
 * from a single mini-app.
 */
package com.dallevex.oak.miniapp;

import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;

import java.util.ArrayList;

public interface IOAKMiniAppUI {

    AbsMiniAppPopupContainer createPopupContainer(ArrayList<MiniAppInfo> list);

    AbsMiniAppPanelContainer createPanelContainer(MiniAppInfo miniAppInfo);
}
