/*
 * View interface that also gives access to a FragmentActivity.
 */
package com.dallevex.nimo.commons.base.view;

import androidx.fragment.app.FragmentActivity;

/**
 * 明确需要Activity的View接口在这里定义，子类可以继承此类或者IBaseActivityView
 * */
public interface IBaseFragmentView extends IBaseView {

    FragmentActivity getActivity();
}
