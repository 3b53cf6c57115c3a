package huya.com.libcommon.view.base;

import androidx.fragment.app.FragmentActivity;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

/**
 * <pre>
 *     desc   : 声明共同的activity对象以及rx管理
 * </pre>
 */
public interface IBaseFragmentView extends IBaseView {
    /**
     * getActivity
     */
    FragmentActivity getActivity();
    /**
     * getRxFragmentLifeManager
     */
    RxFragmentLifeManager getRxFragmentLifeManager();
}
