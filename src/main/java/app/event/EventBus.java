/*
 * Process-wide singleton, created lazily with double-checked locking on a volatile field. post
 * pushes any object into one shared subject, and observe returns only the objects of a given type.
 */
package app.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event总线
 *
 * 使用RxJava的Subject框架实现，只是一个订阅发布的简单框架
 */

public class EventBus {

    public static volatile EventBus instance;

    /**
     * PublishSubject delivers only to current subscribers, so events posted before someone
     * subscribes are lost. The serializing wrapper lets post be called from several threads.
     */
    public final Subject subject = new SerializedSubject(PublishSubject.create());

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        // ofType filters by instanceof and casts, so subclasses of eventType are delivered too.
        return subject.ofType(eventType);
    }

}
