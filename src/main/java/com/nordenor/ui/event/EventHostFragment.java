/*
 * Shows a read-only summary of an event the user hosts, taken from the HostEvent passed to
 * newInstance, and offers two actions: listing participants and deleting the event. Both actions
 * check connectivity and show an error dialog when offline. Deletion first passes through a
 * non-cancelable confirmation dialog, and a successful presenter result pops this screen off the
 * back stack.
 */
package com.nordenor.ui.event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordenor.R;
import com.nordenor.common.MainNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Success;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.utils.AppUtils;

import javax.inject.Inject;

public class EventHostFragment extends MvpFragment implements FragmentInjectable, EventHostView {

  private final static String EXTRA_HOST_EVENT = "extra_host_event";

  @Inject EventHostPresenter presenter;
  @Inject MainNavigator navigator;

  @BindView(R.id.text_event_name) TextView textEventName;
  @BindView(R.id.text_category) TextView textCategory;
  @BindView(R.id.text_location) TextView textLocation;
  @BindView(R.id.text_start_time) TextView textStartTime;
  @BindView(R.id.text_end_time) TextView textEndTime;
  @BindView(R.id.text_description) TextView textDescription;
  @BindView(R.id.button_list_participants) Button buttonListParticipants;
  @BindView(R.id.button_delete_event) Button buttonDeleteEvent;

  @Override protected MvpPresenter createPresenter() {
    return getPresenter();
  }

  /**
   * The event travels as a Serializable argument and is read back in onViewCreated.
   */
  public static EventHostFragment newInstance(HostEvent event) {
    EventHostFragment fragment = new EventHostFragment();

    Bundle args = new Bundle();
    args.putSerializable(EXTRA_HOST_EVENT, event);
    fragment.setArguments(args);

    return fragment;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The home button is shown only when the host is ContainerActivity.
    if (getActivity() instanceof ContainerActivity) {
      ((ContainerActivity) getActivity()).showHomeButton();
    }
    // getArguments is used without a null check, so the fragment has to be created through
    // newInstance.
    HostEvent event = (HostEvent) getArguments().getSerializable(EXTRA_HOST_EVENT);
    showEvent(event);
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_event_host;
  }

  protected EventHostPresenterContract getPresenter() {
    return presenter;
  }

  @OnClick(R.id.button_list_participants)
  public void showListParticipants() {
    if (AppUtils.isInternetAvailable()) {
      navigator.showParticipants();
    } else {
      showError(getResources().getString(R.string.no_internet_connection));
    }
  }

  @OnClick(R.id.button_delete_event)
  public void deleteEvent() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(R.string.are_you_sure_delete_event);
    // Not cancelable, so the dialog closes only through yes or no.
    builder.setCancelable(false);
    builder.setPositiveButton(R.string.yes_text, this::onDeleteConfirmed);
    builder.setNegativeButton(R.string.no_text, (dialog, id) -> dismissDialog(dialog, id));

    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Connectivity is checked when the user confirms, not when the dialog opened.
   */
  private void onDeleteConfirmed(DialogInterface dialog, int id) {
    if (AppUtils.isInternetAvailable()) {
      presenter.deleteEvent();
    } else {
      showError(getResources().getString(R.string.no_internet_connection));
    }
  }

  private static void dismissDialog(DialogInterface dialog, int id) {
    dialog.dismiss();
  }

  /**
   * A null event leaves the layout's default texts. Both times use the same formatter as the
   * create screen, and the category names are joined into one string.
   */
  public void showEvent(HostEvent event) {
    if (event != null) {
      String eventName = event.getName();
      String categories = AppUtils.joinCategoryNames(event.getCategories());
      String location = event.getAddress();
      String description = event.getDescription();
      String startTime = AppUtils.formatTime(event.getStartTime());
      String endTime = AppUtils.formatTime(event.getEndTime());
      textEventName.setText(eventName);
      textCategory.setText(categories);
      textLocation.setText(location);
      textDescription.setText(description);
      textStartTime.setText(startTime);
      textEndTime.setText(endTime);
    }
  }

  /**
   * A false result leaves the screen open.
   */
  @Override public void showSuccess(Success success) {
    if (success.isSuccess()) {
      navigator.popBackStack();
    }
  }

  @Override public void showError(String message) {
    showInfoDialog(message);
  }

  @Override public void hideLoading() {
    this.hideProgress();
  }

  @Override public void showLoading() {
    this.showProgress();
  }
}
