/*
 * Loads nearby map events, the user's host event and join requests through DataRepository, and
 * pushes the results to the attached EventsMapView. Each request reads the bearer token, delivers
 * its result on the Android main thread and adds its Disposable to one shared CompositeDisposable,
 * which detachView clears. The last coordinates and category query are kept, so a reload after a
 * host-event error or a missing active event repeats the previous nearby search. View updates go
 * through getViewOptional, so results that arrive with no view attached are dropped.
 */
package com.nordenor.ui.map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.nordenor.R;
import com.nordenor.common.base.BasePresenter;
import com.nordenor.common.base.MvpView;
import com.nordenor.model.EventMap;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Success;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;

import java.util.ArrayList;

import timber.log.Timber;

public class EventsMapPresenterImpl extends BasePresenter<EventsMapView> implements EventsMapPresenter {

  private DataRepository repository;

  /**
   * The presenter clears this container rather than disposing it, so it stays usable and later
   * requests can still be added after a reattach.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Stored by loadNearbyEvents for reloadNearbyEvents to reuse; both are 0.0 until the first load.
   */
  private double latitude;
  private double longitude;

  /**
   * Null until onCategoriesChanged is called; it is sent as is with each nearby-events request.
   */
  private String query;

  EventsMapPresenterImpl(DataRepository repository) {
    this.repository = repository;
  }

  public void loadNearbyEvents(final double latitude, final double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;

    String bearer = repository.getBearerToken();
    // Doubles format through %s as their plain string form, for example 59.9 and 10.75 become
    // "59.9,10.75".
    String location = String.format("%s,%s",  latitude, longitude);
    Disposable disposable = repository.fetchEventMap(bearer, location, query)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showEvents, getErrorConsumer());
    disposables.add(disposable);
  }

  /**
   * Called when map events have loaded.
   */
  private void showEvents(final ArrayList<EventMap> events) throws Exception {
    getViewOptional().ifPresent((final EventsMapView view) -> {
      view.showEvents(events);
      view.hideLoading();
    });
  }

  /**
   * Reloads nearby events and clear host event data.
   *
   * @param view EventsMapView object for accessing view objects
   */
  private void reloadNearbyEvents(EventsMapView view) {
    // The order is to clear the stored event state, blank the view's current event, and then
    // reload with the saved coordinates and query.
    repository.clearEventState();
    view.showCurrentEvent(null);
    loadNearbyEvents(latitude, longitude);
  }

  public void loadHostEvent() {
    String bearer = repository.getBearerToken();
    Disposable disposable = repository.fetchHostEvent(bearer)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((final HostEvent event) -> showHostEvent(event),
            (final Throwable e) -> handleHostEventError(e));
    disposables.add(disposable);
  }

  /**
   * Called when host event has loaded. The event is shown only if it exists.
   */
  private void showHostEvent(final HostEvent event) throws Exception {
    getViewOptional().ifPresent((final EventsMapView view) -> {
      view.hideLoading();
      // Show current host event on map
      view.showCurrentEvent(event.isExists() ? event : null);
    });
  }

  /**
   * Loading host event error handler.
   */
  private void handleHostEventError(final Throwable error) throws Exception {
    Timber.d(error.toString());
    final String errorMessage = AppUtils.getErrorMessage(error);
    getViewOptional().ifPresent((final EventsMapView view) -> {
      view.hideLoading();
      // An empty message means nothing is shown and no reload happens; only the loading indicator
      // is hidden.
      if (!errorMessage.equals("")) {
        view.showToast(errorMessage);
        clearHostEventAndReload();
      }
    });
  }

  public void joinEvent(final int eventId) {
    String bearer = repository.getBearerToken();
    Disposable disposable = repository.joinEvent(bearer, eventId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((final Success result) -> showJoinResult(result),
            (final Throwable e) -> handleJoinError(e));
    disposables.add(disposable);
  }

  /**
   * Called when user joins to event.
   */
  private void showJoinResult(final Success successResult) throws Exception {
    getViewOptional().ifPresent((final EventsMapView view) -> {
      view.showJoinResult(successResult);
      view.hideLoading();
    });
  }

  /**
   * Join to selected event error handler.
   */
  private void handleJoinError(final Throwable error) throws Exception {
    Timber.d(error.toString());
    final String errorMessage = AppUtils.getErrorMessage(error);
    getViewOptional().ifPresent((final EventsMapView view) -> {
      view.hideLoading();
      if (!errorMessage.equals("")) {
        view.showError(errorMessage);
      }
    });
  }

  /**
   * Loading active host event error handler.
   */
  private void handleCurrentEventError(final Throwable error) throws Exception {
    Timber.d(error.toString());
    final String errorMessage = AppUtils.getErrorMessage(error);
    getViewOptional().ifPresent((final EventsMapView view) -> {
      view.hideProgress();
      if (!errorMessage.equals("")) {
        view.showToast(errorMessage);
        clearHostEventAndReload();
      }
    });
  }

  @Override
  public void detachView() {
    // clear disposes pending requests but keeps the container open, so this presenter can start
    // new requests if a view attaches again.
    if (disposables != null && !disposables.isDisposed()) {
      Timber.d("cancel disposables");
      disposables.clear();
    }
    super.detachView();
  }

  /**
   * Loads the active host event, from the network when it is available, otherwise from local data.
   */
  public void loadActiveEvent() {
    String bearer = repository.getBearerToken();
    Flowable<HostEvent> observable;
    // When online, the request goes to the network and progress is shown; the offline branch shows
    // no progress, although the handlers still call hideProgress.
    if (AppUtils.isInternetAvailable()) {
      getViewOptional().ifPresent(MvpView::showProgress);
      observable = repository.fetchHostEvent(bearer);
    } else {
      // take(1) keeps only the first locally stored event, so this subscription completes instead
      // of following later local changes.
      observable = repository.getHostEvent().take(1);
    }
    Disposable disposable = observable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((final HostEvent event) -> showCurrentEvent(event),
            (final Throwable t) -> handleCurrentEventError(t));
    disposables.add(disposable);
  }

  /**
   * Called when the active host event is loaded.
   */
  private void showCurrentEvent(final HostEvent event) throws Exception {
    getViewOptional().ifPresent((EventsMapView view) -> {
      view.hideProgress();
      // When there is no active event, the stored state is cleared and nearby events reload before
      // the info dialog is shown.
      if (event.isExists()) {
        view.showHostEvent(event);
      } else {
        clearHostEventAndReload();
        view.showInfoDialog(R.string.you_dont_have_an_active_event);
      }
    });
  }

  /**
   * Sets the category filter passed along when loading nearby events.
   *
   * @param query category filter
   */
  public void onCategoriesChanged(final String query) {
    // This does not reload; the new filter only takes effect on the next loadNearbyEvents call.
    this.query = query;
  }

  /**
   * Asks the view to show an empty map directly, unlike clearHostEventAndReload, which reloads.
   */
  public void clearMap() {
    getViewOptional().ifPresent(EventsMapView::showEmptyMap);
  }

  private void clearHostEventAndReload() {
    // Does nothing when no view is attached, so the stored event state is then left as it is.
    getViewOptional().ifPresent(this::reloadNearbyEvents);
  }
}
