/*
 * View contract whose one method returns the owning PersonalActivity.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface;

import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity;

public interface IPersonalView {
    public PersonalActivity getActivity();

}
