package huya.com.nimoarch.core;

/**
 * ModuleCoreCall fills data for values and error for failures, leaving the other null.
 */
public class ModuleCoreResult<T> {

    public final T data;
    public final Throwable error;

    public ModuleCoreResult(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

}
