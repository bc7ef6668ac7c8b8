/*
 * Holds the presenter's view in a SoftReference between attachView and detachView, so getView can
 * return null once the view is detached or the reference is cleared. Also supplies a shared RxJava
 * error consumer. It logs the throwable to Timber, hides the view's progress and shows a toast:
 * the server's "message" field for HTTP errors, or a generic string otherwise. An HTTP 401
 * triggers a session refresh instead of a toast, and the view is told via onSessionRefreshed once
 * the refresh completes.
 */
package com.nordenor.common.base;

import com.nordenor.InstanceApp;
import com.nordenor.R;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Supplier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import retrofit2.HttpException;
import timber.log.Timber;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private SoftReference<V> viewRef;

    /**
     * The supplier this::getView is read when each error arrives, so the consumer always targets
     * the view attached at that moment.
     */
    private Consumer<Throwable> errorConsumer = createErrorConsumer(this::getView);

    @Override
    public void attachView(V view) {
        this.viewRef = new SoftReference<>(view);
        // The hook runs after the reference is stored, so overrides can already call getView.
        onViewAttached();
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void onViewAttached() {

    }

    protected Optional<V> getViewOptional() {
        return Optional.ofNullable(this.getView());
    }

    protected Consumer<Throwable> getErrorConsumer() {
        return errorConsumer;
    }

    public static Consumer<Throwable> createErrorConsumer(
            Supplier<? extends MvpView> viewSupplier) {
        // Being static, this lets code outside a presenter reuse the same handling with its own
        // view supplier.
        return throwable -> handleError(viewSupplier, throwable);
    }

    // Shows the server's "message" from the error body, or a generic error
    private static void handleError(Supplier<? extends MvpView> viewSupplier, Throwable throwable) throws Exception {
        // This is null when no view is attached; the throwable is still passed to Timber.e, but
        // nothing is shown.
        MvpView view = viewSupplier.get();
        Timber.e(throwable);
        if (view != null) {
            view.hideProgress();

            if (throwable instanceof HttpException) {
                HttpException exception = (HttpException) throwable;

                // A 401 is handled by the refresh and shows no toast.
                if (!handleUnauthorized(throwable, view)) {
                    // When exception.response().errorBody() is null, no toast is shown at all.
                    if (exception.response().errorBody() != null) {
                        String body = exception.response().errorBody().string();
                        // A body that is not JSON, or that lacks a "message" string, lands in the
                        // catch and gets the generic text.
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            view.showToast(jsonObject.getString("message"));
                        } catch (Exception e) {
                            view.showToast(R.string.err_something_going_wrong);
                        }
                    }
                }
            } else {
                // Any throwable that is not an HttpException gets the generic string.
                view.showToast(R.string.err_something_going_wrong);
            }
        }
    }

    // On HTTP 401 refreshes the session and notifies the view
    protected static boolean handleUnauthorized(Throwable throwable, MvpView view) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            // Only 401 counts here; other status codes return false and fall back to the toast
            // path.
            if (exception.code() == 401) {
                // The result is observed on the main thread because the callback touches the view;
                // a failed refresh is only logged.
                InstanceApp.getAppComponent().getDataManager().refreshSession()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::onSessionRefreshed, Timber::e);
                return true;
            }
        }
        return false;
    }
}
