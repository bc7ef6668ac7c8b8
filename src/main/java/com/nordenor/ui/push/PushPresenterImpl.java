/*
 * Loads push messages from the repository and passes them to the attached PushListView on the main
 * thread. Each subscription goes into a shared CompositeDisposable that detachView empties, so
 * results that arrive after the view detaches are not delivered.
 */
package com.nordenor.ui.push;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.PushMessage;
import com.nordenor.repository.DataRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public class PushPresenterImpl extends BasePresenter<PushListView> implements PushPresenter {

    private CompositeDisposable disposables = new CompositeDisposable();
    private DataRepository repository;

    @Inject PushPresenterImpl(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Loading shows only when getViewOptional() yields a view. The subscription is kept so detachView
     * can cancel it.
     */
    public void loadPushMessages() {
        getViewOptional().ifPresent(v -> v.showLoading());
        // Results are observed on the Android main thread because the view callbacks touch
        // widgets.
        Disposable disposable = repository.getPushMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> onMessagesLoaded(messages), getErrorConsumer());
        disposables.add(disposable);
    }

    private void onMessagesLoaded(List<PushMessage> messages) throws Exception {
        getViewOptional().ifPresent(v -> {
            v.hideLoading();
            v.showMessages(messages);
        });
    }

    @Override public void detachView() {
        // clear disposes the held subscriptions but leaves the composite usable, so a later
        // loadPushMessages can still add to it.
        if(disposables != null && !disposables.isDisposed()){
            Timber.d("cancel disposables");
            disposables.clear();
        }
        super.detachView();
    }
}
