package huya.com.libcommon.bind;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that can be read at any time and observed: each subscriber gets the current value (once
 * one is set) and every change set afterwards; a value equal to the current one is emitted only
 * when forced. A null value is kept but not emitted.
 */
public class DependencyProperty<T> extends Observable<T> {

    private final BehaviorSubject<T> subject = BehaviorSubject.create();
    private volatile T value;

    public static <T> DependencyProperty<T> create() {
        return new DependencyProperty<>();
    }

    public T getPropertiesValue() {
        return value;
    }

    public T getValue() {
        return value;
    }

    public void setPropertiesValue(T value) {
        setPropertiesValue(value, false);
    }

    public synchronized void setPropertiesValue(T value, boolean force) {
        T old = this.value;
        if (!force && (old == null ? value == null : old.equals(value))) {
            return;
        }
        this.value = value;
        if (value != null) {
            subject.onNext(value);
        }
    }

    /**
     * Keeps the value without emitting it.
     */
    public synchronized void setPropertiesValueNotNotify(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
