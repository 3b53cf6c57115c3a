package com.dallevex.nimo.commons.base.view;

/**
 * The view of a fragment whose content is a list.
 */
public interface IBaseFragmentWithListView extends IBaseFragmentView {
}
