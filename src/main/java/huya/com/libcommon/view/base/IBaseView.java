package huya.com.libcommon.view.base;

/**
 * <pre>
 *     desc   : 声明共同的界面占位符变化效果
 * </pre>
 */
public interface IBaseView {

    /**
     * show loading
     */
    void showLoading(String title);

    /**
     * hide loading
     */
    void hideLoading();

    /**
     * show exception
     */
    void showException(String msg);

    /**
     * hide exception
     */
    void hideException();

    /**
     * show net error
     */
    void showNetError();

    /**
     * hide net error
     */
    void hideNetWorkError();

    /**
     * show noData
     */
    void showNoData(String msg);

    /**
     * hide Empty
     */
    void hideEmpty();
    /**
     * 数据返回失败的弹窗提醒,在空数据的UI上做提醒,失败需要联网显示
     */
    void showError(String msg);
}
