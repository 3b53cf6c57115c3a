/*
 * View contract that adds no methods beyond the base fragment view.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;

public interface ILivingRoomRankView extends IBaseFragmentView {
}
