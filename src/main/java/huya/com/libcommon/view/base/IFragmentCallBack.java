package huya.com.libcommon.view.base;

/**
 * fragment nav callback
 */
public interface IFragmentCallBack {
    /**
     * 跳转到首页
     */
     public void firstFragment() ;

    /**
     * 再次跳转到首页
     */
    public void addFirstFragment();
    /**
     * 切换Fragment
     */
    public void changeFragment(String tag);
}
