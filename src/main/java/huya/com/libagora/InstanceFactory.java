/*
 * Generic factory that builds an instance of T from a Context.
 */
package huya.com.libagora;

import android.content.Context;

public interface InstanceFactory<T> {
    T create(Context context);
}
