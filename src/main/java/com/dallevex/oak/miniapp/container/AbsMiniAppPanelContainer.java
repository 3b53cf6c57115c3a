package com.dallevex.oak.miniapp.container;

import android.app.Fragment;

/**
 * 以面板形式承载一个互动应用的容器, 由 {@link com.dallevex.oak.miniapp.IOAKMiniAppUI} 创建
 */
public abstract class AbsMiniAppPanelContainer extends Fragment {
}
