/*
 * Adds no callbacks of its own, so only the IBaseActivityView contract applies.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

public interface INickNameEditView extends IBaseActivityView {
}
