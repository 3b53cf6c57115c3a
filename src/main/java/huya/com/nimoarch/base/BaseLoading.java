/*
 * Shows and hides a loading indicator on behalf of ModuleCoreCall.
 */
package huya.com.nimoarch.base;

public interface BaseLoading {
   void showLoading(String msg);
   void hideLoading();
}
