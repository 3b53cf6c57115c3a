/*
 * Wraps one area bean as a list row of type 0 with two flags. The mine flag marks the copy placed
 * under the current-region heading, and the hot flag marks entries taken from the hot-area list.
 */
package com.dallevex.nimo.homepage.viewdata;

import com.dallevex.nimo.usersystem.bean.AreaItemBean;

public class AreaItemViewData implements ViewData<AreaItemBean> {
    public static final int TYPE = 0;
    private AreaItemBean bean;
    private boolean mine;
    private boolean hot;

    /**
     * A plain entry, neither mine nor hot.
     */
    public AreaItemViewData(AreaItemBean bean) {
        this(bean, false, false);
    }
    public AreaItemViewData(AreaItemBean bean, boolean mine, boolean hot) {
        this.bean = bean;
        this.mine = mine;
        this.hot = hot;
    }

    public AreaItemBean getBean() {
        return bean;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isMine() {
        return mine;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public AreaItemBean getData() {
        return getBean();
    }
}
