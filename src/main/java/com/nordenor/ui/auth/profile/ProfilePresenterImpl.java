/*
 * Drives the profile screen: it loads the user and categories, validates and saves profile edits,
 * and turns picked images into photo previews. Each request comes from DataRepository as an Rx
 * stream, is observed on the Android main thread, and its Disposable goes into one
 * CompositeDisposable that detachView clears. Callbacks reach the view only through
 * getViewOptional, so results arriving after detach change nothing on screen. A loaded user leads
 * on to loadCachedCategories, and each field validator both returns its verdict and marks that
 * field valid or invalid on the view.
 */
package com.nordenor.ui.auth.profile;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.nordenor.R;
import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.Categories;
import com.nordenor.model.CategoriesRest;
import com.nordenor.model.User;
import com.nordenor.model.UserRequest;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;
import com.nordenor.utils.ImagePathHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterImpl extends BasePresenter<ProfileView> implements ProfilePresenter {

    private final DataRepository repository;
    private final ImagePathHelper imagePathHelper;
    /**
     * Holds every subscription this presenter starts; clear() in detachView disposes them but
     * leaves the container usable, so calls made after the view is reattached can still add
     * subscriptions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    ProfilePresenterImpl(DataRepository repository, ImagePathHelper imagePathHelper) {
        this.repository = repository;
        this.imagePathHelper = imagePathHelper;
    }

    /**
     * Runs the five validators in field order and sends the request only if all pass. Because &&
     * short-circuits, checking stops at the first failure: with an empty firstname only the
     * firstname field is marked, and the lastname, age, description and email markings keep their
     * earlier state. Only email tolerates null; a null firstname, lastname or description throws
     * NullPointerException from isEmpty().
     */
    public void saveProfile(UserRequest userRequest) {
        String email = userRequest.getEmail();
        String firstname = userRequest.getFirstname();
        String lastname = userRequest.getLastname();
        int age = userRequest.getAge();
        String description = userRequest.getDescription();

        if (validateFirstname(firstname)
                && validateLastname(lastname)
                && validateAge(age)
                && validateDescription(description)
                && validateEmail(email)) {
            getViewOptional().ifPresent(ProfileView::showLoading);
            // The update uses the token the repository holds; observeOn puts both callbacks on the
            // main thread so they can touch the view.
            String bearerToken = repository.getBearerToken();
            Disposable disposable = repository.updateUser(bearerToken, userRequest).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            user -> onSaveSuccess(user),
                            error -> onSaveError(error));

            disposables.add(disposable);

        }

    }

    private void onSaveSuccess(User user) throws Exception {
        getViewOptional().ifPresent(view -> {
            renderSavedUser(user, view);
        });
    }

    private static void renderSavedUser(User user, ProfileView view) {
        view.hideLoading();
        view.showUser(user);
    }

    /**
     * The error is logged and turned into text before the view check, so logging happens even when
     * no view is attached.
     */
    private void onSaveError(Throwable error) throws Exception {
        Timber.d(error.toString());
        String errorMessage = AppUtils.getErrorMessage(error);
        getViewOptional().ifPresent(view -> {
            renderSaveError(error, errorMessage, view);
        });
    }

    /**
     * When handleUnauthorized returns true nothing more is shown; otherwise an empty message from
     * AppUtils.getErrorMessage means only the loading indicator is hidden, with no error text.
     */
    private static void renderSaveError(Throwable error, String errorMessage, ProfileView view) {
        view.hideLoading();
        if (handleUnauthorized(error, view)) return;
        if (!errorMessage.equals("")) view.showError(errorMessage);
    }

    /**
     * Fetches the user with the stored bearer token; success shows the details and then triggers
     * loadCachedCategories, failure goes to onLoadError.
     */
    public void loadUser() {
        getViewOptional().ifPresent(ProfileView::showLoading);
        String bearerToken = repository.getBearerToken();
        Disposable disposable = repository.fetchUser(bearerToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onUserLoaded(user), error -> onLoadError(error));

        disposables.add(disposable);
    }

    private void onUserLoaded(User user) throws Exception {
        getViewOptional().ifPresent(view -> {
            renderLoadedUser(user, view);
        });
    }

    /**
     * loadCachedCategories only subscribes, so the loading indicator is hidden right away, before
     * the categories arrive at showCategories.
     */
    private void renderLoadedUser(User user, ProfileView view) {
        view.showUserDetails(user);
        loadCachedCategories();
        view.hideLoading();
    }

    private void onLoadError(Throwable error) throws Exception {
        Timber.d(error.toString());
        String errorMessage = AppUtils.getErrorMessage(error);
        getViewOptional().ifPresent(view -> {
            renderLoadError(error, errorMessage, view);
        });
    }

    /**
     * Unlike the save path, the message is shown even when it is empty, once the unauthorized case
     * has been ruled out.
     */
    private static void renderLoadError(Throwable error, String errorMessage, ProfileView view) {
        view.hideLoading();
        if (handleUnauthorized(error, view)) return;
        view.showError(errorMessage);
    }

    /**
     * Errors are logged and, unless handleUnauthorized takes them, shown; this path neither shows
     * nor hides the loading indicator.
     */
    public void fetchCategories() {
        String bearerToken = repository.getBearerToken();
        Disposable disposable = repository.fetchCategories(bearerToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        categories -> discardCategories(categories),
                        error -> onCategoriesError(error)
                );

        disposables.add(disposable);
    }

    private static void discardCategories(ArrayList<CategoriesRest> categories) throws Exception {
    }

    private void onCategoriesError(Throwable error) throws Exception {

        Timber.d(error.toString());
        String errorMessage = AppUtils.getErrorMessage(error);
        getViewOptional().ifPresent(view -> {
            renderCategoriesError(error, errorMessage, view);

        });
    }

    private static void renderCategoriesError(Throwable error, String errorMessage, ProfileView view) {
        if (handleUnauthorized(error, view)) return;
        view.showError(errorMessage);
    }

    /**
     * Reads the current user from the repository without a token; errors go to the base class
     * getErrorConsumer().
     */
    public void loadCurrentUser() {
        Disposable disposable = repository.getCurrentUser().observeOn(AndroidSchedulers.mainThread()).subscribe(user -> onCurrentUserLoaded(user), getErrorConsumer());
        disposables.add(disposable);
    }

    /**
     * A null user is ignored entirely. For a non-null user, categories are loaded even when no
     * view is attached, because loadCachedCategories sits outside the ifPresent block.
     */
    private void onCurrentUserLoaded(User user) throws Exception {
        if (user != null) {
            getViewOptional().ifPresent(view -> {
                renderUser(user, view);

            });
            loadCachedCategories();
        }
    }

    private static void renderUser(User user, ProfileView view) {
        view.showUserDetails(user);
    }

    /**
     * Uses repository.getCategories() with no token, not fetchCategories, and passes the list
     * straight to showCategories; errors go to getErrorConsumer().
     */
    public void loadCachedCategories() {
        Disposable disposable = repository.getCategories().observeOn(AndroidSchedulers.mainThread()).subscribe(categories -> onCategoriesLoaded(categories), getErrorConsumer());
        disposables.add(disposable);
    }

    private void onCategoriesLoaded(List<Categories> categories) throws Exception {
        getViewOptional().ifPresent(view -> {
            renderCategories(categories, view);
        });

    }

    private static void renderCategories(List<Categories> categories, ProfileView view) {
        view.showCategories(categories);
    }

    /**
     * Only emptiness is checked, so a single space passes. The field is re-marked on every call,
     * so a field marked invalid is cleared once it becomes non-empty.
     */
    public boolean validateFirstname(String firstname) {
        if (firstname.isEmpty()) {
            getViewOptional().ifPresent(view -> {
                markFirstnameInvalid(view);
            });
            return false;
        }
        getViewOptional().ifPresent(view -> {
            markFirstnameValid(view);
        });
        return true;
    }

    private static void markFirstnameInvalid(ProfileView view) {
        view.setFirstnameValid(false);
    }

    private static void markFirstnameValid(ProfileView view) {
        view.setFirstnameValid(true);
    }

    public boolean validateLastname(String lastname) {
        if (lastname.isEmpty()) {
            getViewOptional().ifPresent(view -> {
                markLastnameInvalid(view);
            });
            return false;
        }
        getViewOptional().ifPresent(view -> {
            markLastnameValid(view);
        });
        return true;
    }

    private static void markLastnameInvalid(ProfileView view) {
        view.setLastnameValid(false);
    }

    private static void markLastnameValid(ProfileView view) {
        view.setLastnameValid(true);
    }

    /**
     * Zero is the only rejected value, so -5 and 200 both pass.
     */
    public boolean validateAge(int age) {
        if (age == 0) {
            getViewOptional().ifPresent(view -> {
                markAgeInvalid(view);
            });
            return false;
        }

        getViewOptional().ifPresent(view -> {
            markAgeValid(view);
        });
        return true;
    }

    private static void markAgeInvalid(ProfileView view) {
        view.setAgeValid(false);
    }

    private static void markAgeValid(ProfileView view) {
        view.setAgeValid(true);
    }

    public boolean validateDescription(String description) {
        if (description.isEmpty()) {
            getViewOptional().ifPresent(view -> {
                markDescriptionInvalid(view);
            });
            return false;
        }
        getViewOptional().ifPresent(view -> {
            markDescriptionValid(view);
        });

        return true;
    }

    private static void markDescriptionInvalid(ProfileView view) {
        view.setDescriptionValid(false);
    }

    private static void markDescriptionValid(ProfileView view) {
        view.setDescriptionValid(true);
    }

    /**
     * The only validator here that checks for null; there is no format check, so any non-empty
     * string passes.
     */
    public boolean validateEmail(String email) {
        if (email == null || email.isEmpty()) {
            getViewOptional().ifPresent(view -> {
                markEmailInvalid(view);
            });
            return false;
        }
        getViewOptional().ifPresent(view -> {
            markEmailValid(view);
        });
        return true;
    }

    private static void markEmailInvalid(ProfileView view) {
        view.setEmailValid(false);
    }

    private static void markEmailValid(ProfileView view) {
        view.setEmailValid(true);
    }

    /**
     * Disposes pending requests before super.detachView(), while the presenter still holds its
     * state.
     */
    @Override
    public void detachView() {
        if (disposables != null && !disposables.isDisposed()) {
            Timber.d("cancel disposables");
            disposables.clear();
        }
        super.detachView();
    }

    /**
     * A single Uri in getData() takes precedence; ClipData is read only when getData() is null.
     * Each Uri is resolved to a file path by ImagePathHelper and each resolved path is shown on
     * its own. For three clip items where one cannot be resolved, showPhoto runs twice and one
     * toast follows the loop. If both are null nothing happens; a null Intent throws
     * NullPointerException.
     */
    public void handleImageResult(Intent data) {

        if (data.getData() != null) {
            String path = imagePathHelper.getPathFromUri(data.getData());
            if (path == null) {
                getViewOptional().ifPresent(view -> {
                    renderUnrecognizedSource(view);
                });
            } else {
                displayPhoto(path);
            }

        } else if (data.getClipData() != null) {
            // Collects unresolvable items so the toast appears once rather than once per item.
            boolean hasUnrecognizedSource = false;
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {

                ClipData.Item pathData = data.getClipData().getItemAt(i);
                // Null items are skipped and count neither as shown nor as unrecognized.
                if (pathData != null) {
                    String path = imagePathHelper.getPathFromUri(pathData.getUri());
                    if (path == null) {
                        hasUnrecognizedSource = true;
                    } else {
                        displayPhoto(path);
                    }
                }
            }
            if (hasUnrecognizedSource) {
                getViewOptional().ifPresent(view -> {
                    renderUnrecognizedSource(view);
                });
            }
        }
    }

    private static void renderUnrecognizedSource(ProfileView view) {
        view.showToast(R.string.photo_has_unrecognized_source);
    }

    /**
     * Builds a file Uri from the resolved path, so the view gets a local file reference rather
     * than the picked content Uri.
     */
    private static void renderPhotoFile(String path, ProfileView view) {
        view.showPhoto(Uri.fromFile(new File(path)));
    }

    private void displayPhoto(String path) {
        getViewOptional().ifPresent(view -> {
            renderPhotoFile(path, view);
        });
    }
}
