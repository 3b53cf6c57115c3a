/*
 * Passes a non-null result through unchanged; a null result throws ServerException(100) instead.
 */
package huya.com.network.rx;

import huya.com.network.exception.ServerException;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<T, T> {
    @Override
    public T apply(T result) throws Exception {
        if (result == null) {
            throw new ServerException(100);
        }
        return result;
    }
}
