package com.nordenor.common.base;

import com.nordenor.InstanceApp;
import com.nordenor.R;

import f.h;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * A SoftReference keeps the presenter from holding the view alive, so getView() can return
     * null and callers must check for it.
     */
    private SoftReference<V> viewRef;

    /**
     * The supplier reads getView() when an error arrives, not at creation, so the error handler
     * sees whichever view is attached at that moment.
     */
    private c.b.d.e_2<Throwable> errorConsumer = createErrorConsumer(this::getView);

    @Override
    public void attachView(V view) {
        this.viewRef = new SoftReference<>(view);
        // Runs after viewRef is set, so overrides can use getView().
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

    protected com.b.a.b_2<V> getViewOptional() {
        return com.b.a.b_2.b(this.getView());
    }

    protected c.b.d.e_2<Throwable> getErrorConsumer() {
        return errorConsumer;
    }

    public static c.b.d.e_2<Throwable> createErrorConsumer(
            com.b.a.a.c_2<? extends MvpView> viewSupplier) {
        return throwable -> handleError(viewSupplier, throwable);
    }

    // Shows the server's "message" from the error body, or a generic error
    private static void handleError(com.b.a.a.c_2 viewSupplier, Throwable throwable) throws Exception {
        // This is null when no view is attached; the throwable is still passed to g.a.a_2.a, but
        // nothing is shown.
        MvpView view = (MvpView) viewSupplier.get();
        g.a.a_2.a(throwable);
        if (view != null) {
            view.hideProgress();

            if (throwable instanceof h) {
                h exception = (h) throwable;

                // A 401 is handled by the session refresh alone, with no toast.
                if (!handleUnauthorized(throwable, view)) {
                    // When exception.b().e() is null, no toast is shown at all.
                    if (exception.b().e() != null) {
                        String body = exception.b().e().e();
                        try {
                            // A body that is not JSON or has no "message" falls through to the
                            // generic error string.
                            JSONObject jsonObject = new JSONObject(body);
                            view.showToast(jsonObject.getString("message"));
                        } catch (Exception e) {
                            view.showToast(R.string.err_something_going_wrong);
                        }
                    }
                }
            } else {
                // Any throwable that is not an h gets the generic string.
                view.showToast(R.string.err_something_going_wrong);
            }
        }
    }

    // On HTTP 401 refreshes the session and notifies the view
    protected static boolean handleUnauthorized(Throwable throwable, MvpView view) {
        if (throwable instanceof h) {
            h exception = (h) throwable;
            // Only status 401 triggers a refresh; view::onSessionRefreshed holds a strong
            // reference to this view until the refresh completes.
            if (exception.a() == 401) {
                InstanceApp.getAppComponent().getDataManager().refreshSession()
                        .a(c.b.a.b.a_2.a())
                        .a(view::onSessionRefreshed, g.a.a_2::a);
                // Returns true immediately, before the refresh has finished.
                return true;
            }
        }
        return false;
    }
}
