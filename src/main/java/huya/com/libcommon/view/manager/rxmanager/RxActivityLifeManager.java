package huya.com.libcommon.view.manager.rxmanager;

import android.os.Bundle;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The lifecycle of one activity as a stream of events, which the activity feeds from its own
 * callbacks; bindUntilEvent ends a subscription when the given event comes.
 */
public class RxActivityLifeManager {
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * A new manager for each activity.
     */
    public static RxActivityLifeManager getInstance() {
        return new RxActivityLifeManager();
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    public void onStart() {
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    public void onResume() {
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
    }

    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }

    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
    }
}
