/*
 * Serves as a base for lottery pages shown inside a LotteryDialogFragment's child container.
 * showChildFragment finds or creates the target page by class name, hands it data through
 * bindFragmentData, then hides this page and adds or shows the target in one transaction.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.fragment.LotteryDialogFragment;

public abstract class BaseLotteryFragment<T,D extends AbsBasePresenter<T>> extends BaseFragment<T, D>{
	
	/** 
	 * Method Name: showChildFragment
	 * @param cls child fragment class.
	 * @param data data passed to the child fragment.
	 * @param enterAnim enter anim
	 * @param exitAnim exit anim
	 */
	public void showChildFragment(Class<?> cls, Object data,
			int enterAnim, int exitAnim) {
		// A null class does nothing.
		if (cls == null) {
			return;
		}
		// Only a LotteryDialogFragment parent is handled; under any other parent, or none, the
		// call does nothing.
		if (getParentFragment() != null && (getParentFragment() instanceof LotteryDialogFragment)) {
			BaseLotteryFragment fragment = null;
			try {
				((LotteryDialogFragment)getParentFragment()).setEmptyText("");
				// The class name serves as the tag, so each page class has at most one instance
				// under the parent and it is reused.
				fragment = (BaseLotteryFragment) getParentFragment()
						.getChildFragmentManager()
						.findFragmentByTag(cls.getName());
				if (fragment == null) {
					// Requires an accessible no-argument constructor. Any failure leaves fragment
					// null, and the transaction is skipped.
					fragment = (BaseLotteryFragment) cls.newInstance();
				}
			} catch (java.lang.InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (fragment != null) {
				// Data is bound before the transaction, so a new page has it before it is
				// attached.
				fragment.bindFragmentData(data);
				// An already added page is shown rather than added again, which avoids a second
				// add of the same instance.
				if (!fragment.isAdded()) {
					getParentFragment().getChildFragmentManager()
							.beginTransaction().setCustomAnimations(enterAnim, exitAnim)
							.hide(this)
							.add(com.dallevex.nimo.R.id.child_fragment_container, fragment,
									cls.getName()).commitAllowingStateLoss();
				} else {
					getParentFragment().getChildFragmentManager()
							.beginTransaction().setCustomAnimations(enterAnim, exitAnim)
							.hide(this)
							.show(fragment).commitAllowingStateLoss();
				}
			}
		}
	}
	
	protected abstract void bindFragmentData(Object data);
}
