package com.dallevex.oak.miniapp.container;

import android.app.Fragment;

/**
 * 以弹窗形式承载一组互动应用的容器, 由 {@link com.dallevex.oak.miniapp.IOAKMiniAppUI} 创建
 */
public abstract class AbsMiniAppPopupContainer extends Fragment {
}
