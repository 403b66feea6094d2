/*
 * ViewModel base that holds an RxJava CompositeDisposable for subscriptions and disposes it when
 * the ViewModel is cleared.
 */
package app.base.ui;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

/**
 * 用于Rxjava 在 onCleared 时释放已注册的订阅
 */
public class BaseViewModel extends ViewModel {

    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();

    @NotNull
    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // After dispose(), any later addition is disposed at once.
        disposables.dispose();
    }



}
