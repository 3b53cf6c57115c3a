package huya.com.libcommon.view.base;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

/**
 * <pre>
 *     desc   : 声明共同的activity对象以及rx管理
 * </pre>
 */
public interface IBaseActivityView extends IBaseView {
    /**
     * RxActivityLifeManager
     */
    RxActivityLifeManager getRxActivityLifeManager();
}
