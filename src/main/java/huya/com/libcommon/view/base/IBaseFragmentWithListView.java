package huya.com.libcommon.view.base;

/**
 * 链表基础定义
 */
public interface IBaseFragmentWithListView extends IBaseFragmentView{
    /**
     * 设置数据是否加载完毕
     *
     * @param isLoadEnd 是否使用尾部加载
     */
    void setHeadLoaderStatus(boolean isLoadEnd);
}
