package com.dallevex.nimo.commons.base.view;

/**
 * 明确需要Activity的View接口在这里定义，子类可以继承此类或者IBaseFragmentView
 * */
public interface IBaseActivityView extends IBaseView {
}
