package huya.com.libcommon.utils.toast;

import androidx.annotation.NonNull;
import android.widget.Toast;

public interface BadTokenListener {

  /**
   * 提供给使用者的监听当抛出@BadTokenException 异常的时候的监听
   *
   * @param toast the toast has bad token.
   */
  void onBadTokenCaught(@NonNull Toast toast);

}
