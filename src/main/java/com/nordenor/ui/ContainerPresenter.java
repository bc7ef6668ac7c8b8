package com.nordenor.ui;

import com.nordenor.R;
import com.nordenor.common.base.BasePresenter;
import com.nordenor.common.base.MvpView;
import com.nordenor.model.Categories;
import com.nordenor.model.HostEvent;
import com.nordenor.model.PushToken;
import com.nordenor.model.Success;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves ContainerView with categories, the host event, push registration and logout. Every
 * subscription is added to disposables, which detachView cancels.
 */
public class ContainerPresenter extends BasePresenter<ContainerView> implements ContainerPresenterContract {

    private DataRepository repository;

    private c.b.b.b_2 disposables = new c.b.b.b_2();

    ContainerPresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Sends the token along with the bearer token, and a response reaches
     * ContainerView.showSuccess.
     */
    public void registerPushToken(String data) {
        String bearerToken = repository.getBearerToken();
        PushToken pushToken = new PushToken(data);
        c.b.b.c_2 disposable = repository.registerPushToken(bearerToken, pushToken)
                .a(c.b.a.b.a_2.a())
                .a(this::notifySuccess, showProgress());
        disposables.a(disposable);
    }

    private void notifySuccess(Success data) {
        hideProgress().a(view -> view.showSuccess(data));
    }

    public void loadCategories() {
        String bearerToken = repository.getBearerToken();
        c.b.b.c_2 disposable = repository.fetchCategories(bearerToken)
                .a(c.b.a.b.a_2.a())
                .a(this::handleCategoriesEmpty, showProgress());
        disposables.a(disposable);
    }

    /**
     * Reads categories from repository.getCategories and passes them to the view's showCategories.
     */
    public void loadEventList() {
        c.b.b.c_2 disposable = repository.getCategories()
                .a(c.b.a.b.a_2.a())
                .a(this::showEventList, showProgress());
        disposables.a(disposable);
    }

    private void showEventList(List<Categories> categories) {
        hideProgress().a(view -> view.showCategories(categories));
    }

    private void handleCategoriesEmpty(ArrayList<Categories> categories) {
    }

    public void logout() {
        c.b.b.c_2 disposable = repository.clearSessionAsync()
                .a(c.b.a.b.a_2.a())
                .a(this::onLogoutSuccess, showProgress());
        disposables.a(disposable);
    }

    /**
     * After the session is cleared, the view restarts authentication through onSessionRefreshed.
     */
    private void onLogoutSuccess() {
        g.a.a_2.a("success logout");
        hideProgress().a(
                ContainerView::onSessionRefreshed
        );
    }

    @Override
    public void detachView() {
        if (disposables != null && !disposables.b()) {
            g.a.a_2.a("cancel disposables");
            disposables.c();
        }
        super.detachView();
    }

    public void loadActiveEvent() {
        hideProgress().a(MvpView::showProgress);
        String bearerToken = repository.getBearerToken();
        // Fetches the host event from the server when online, and uses the stored one when
        // offline.
        c.b.b.c_2 disposable = (AppUtils.isInternetAvailable() ? repository.fetchHostEvent(bearerToken) : repository.getHostEvent())
                .a(c.b.a.b.a_2.a())
                .a(this::showActiveEvent, this::showError);
        disposables.a(disposable);
    }

    private void showActiveEvent(HostEvent event) {
        hideProgress().a(view -> {
            view.hideProgress();
            // A host event that does not exist shows an info dialog instead of the host screen.
            if (event.isExists()) {
                view.showActiveEvent(event);
            } else {
                view.showInfoDialog(R.string.you_dont_have_an_active_event);
            }
        });
    }

    private void showError(Throwable throwable) {
        g.a.a_2.a(throwable.toString());

        // An empty message shows no toast, but the error is still logged.
        final String message = AppUtils.getErrorMessage(throwable);
        hideProgress().a(view -> {
            if (!message.equals("")) {
                view.showToast(message);
            }
        });
    }
}
