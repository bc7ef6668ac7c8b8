/*
 * Collects the details of a new event (name, short description, phone, typed address, coordinates,
 * categories, start time and duration) and hands them to the presenter as one EventCreateRequest.
 * A location name and coordinates can arrive as arguments from newInstance. Picking a Places
 * autocomplete suggestion replaces the coordinates once the place lookup returns. Start time
 * defaults to two hours from now, and the duration spinner position maps to whole hours, so the
 * end time is the start plus that many hours. The presenter answers through the view methods to
 * fill categories, flag invalid fields and show errors or progress, and showEvent closes the
 * screen once a non-null event comes back.
 */
package com.nordenor.ui.event;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.nordenor.R;
import com.nordenor.common.OtherNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.data.PlacesSearch;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.Categories;
import com.nordenor.model.Event;
import com.nordenor.model.EventCreateRequest;
import com.nordenor.model.UserLocation;
import com.nordenor.ui.adapter.PlacesAutocompleteAdapter;
import com.nordenor.ui.auth.profile.ProfileCategoryAdapter;
import com.nordenor.ui.dialog.EventCategoryDialogFragment;
import com.nordenor.utils.AppUtils;
import com.annimon.stream.Optional;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Also acts as the Google API client connection callbacks, which only log, apart from a toast when
 * the connection fails.
 */
public class EventCreateFragment extends MvpFragment implements GoogleApiClient.OnConnectionFailedListener,
    GoogleApiClient.ConnectionCallbacks, FragmentInjectable, EventCreateView {

  /**
   * Argument keys written by newInstance and read back in onCreate.
   */
  private static final String EVENT_CREATE_LOCATION_NAME = "extra_event_create_location_name";
  private static final String EVENT_CREATE_LOCATION = "extra_event_create_location";

  @Inject OtherNavigator navigator;
  @Inject EventCreatePresenter presenter;
  @Inject PlacesSearch placesClient;

  @BindView(R.id.event_name_input_layout) CustomTextInputLayout eventNameInputLayout;
  @BindView(R.id.event_short_descr_input_layout) CustomTextInputLayout eventShortDescrInputLayout;
  @BindView(R.id.phone_input_layout) CustomTextInputLayout phoneInputLayout;
  @BindView(R.id.location_input_layout) CustomTextInputLayout locationInputLayout;
  @BindView(R.id.edit_text_event_short_descr) TextInputEditText editTextEventShortDescr;
  @BindView(R.id.location_edit_text) AutoCompleteTextView locationEditText;
  @BindView(R.id.edit_text_phone) TextInputEditText editTextPhone;
  @BindView(R.id.image_category) ImageView imageCategory;
  @BindView(R.id.text_start_time) TextView textStartTime;
  @BindView(R.id.text_event_desc_size) TextView textEventDescSize;
  @BindView(R.id.button_confirm) Button buttonConfirm;
  @BindView(R.id.button_cancel) Button buttonCancel;
  @BindView(R.id.recycle_view) RecyclerView recycleView;
  @BindView(R.id.sp_event_duration) Spinner spEventDuration;

  /**
   * Current category list, replaced by showCategories and by the category dialog result; only
   * items with isUserSelect true are sent on confirm. It is null until one of those runs, and
   * confirm then sends an empty id list.
   */
  private ArrayList<Categories> categories;
  private ProfileCategoryAdapter categoryAdapter;
  private PlacesAutocompleteAdapter placesAdapter;
  /**
   * Coordinates sent with the request: they start from the arguments and are replaced by a new
   * UserLocation when a picked suggestion resolves to a LatLng. They stay null if neither supplies
   * one.
   */
  private UserLocation location;
  /**
   * Event start in epoch milliseconds, set in setupDurationAndTime and changed afterwards only by
   * an accepted time pick.
   */
  private long startTimeMillis;
  private String locationName;
  /**
   * Duration in whole hours, always spinner position plus one; the default 1 matches position 0.
   */
  private int durationHours = 1;

  /**
   * Runs when a suggestion is tapped: it starts an asynchronous place fetch, hides the keyboard at
   * once and logs fetch errors through Timber. The location field changes only when the fetch
   * later succeeds.
   */
  private AdapterView.OnItemClickListener locationItemClickListener =
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
          AutocompletePrediction item = placesAdapter.getPrediction(position);
          // With no prediction at that position, nothing is fetched and the keyboard stays open.
          if (item == null) {
            return;
          }
          placesClient.fetchPlace(item.getPlaceId(), this::onPlaceFetched, Timber::e);

          InputMethodManager imm =
              (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
          Timber.i("Autocomplete item selected: %s", item.getPrimaryText(null));
        }

        private void onPlaceFetched(FetchPlaceResponse response) {
          // A place without coordinates leaves the previous location as it was.
          Optional.ofNullable(response.getPlace().getLatLng()).ifPresent(this::onLatLngResolved);
        }

        private void onLatLngResolved(LatLng latLng) {
          Timber.d("LatLang is %s", latLng.toString());
          location = new UserLocation();
          location.setLat(latLng.latitude);
          location.setLng(latLng.longitude);
        }
      };

  @Override protected MvpPresenter createPresenter() {
    return getPresenter();
  }

  /**
   * Both values may be null; onCreate copies them into locationName and location, and a null name
   * leaves the location field empty.
   */
  public static EventCreateFragment newInstance(String locationName,
      UserLocation userLocation) {
    EventCreateFragment fragment = new EventCreateFragment();

    Bundle args = new Bundle();
    args.putString(EVENT_CREATE_LOCATION_NAME, locationName);
    args.putParcelable(EVENT_CREATE_LOCATION, userLocation);
    fragment.setArguments(args);

    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both location fields stay null, so confirm sends no coordinates unless a
    // suggestion is picked.
    if (getArguments() != null) {
      locationName = getArguments().getString(EVENT_CREATE_LOCATION_NAME);
      location = getArguments().getParcelable(EVENT_CREATE_LOCATION);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The selectable categories are requested only when online, while loadAllCategories runs in
    // every case.
    if (AppUtils.isInternetAvailable()) {
      presenter.loadCategories();
    }
    presenter.loadAllCategories();
    if (locationName != null) {
      locationEditText.setText(locationName);
    }

    setupDescriptionCounter();
    setupLocationField();
    setupDurationAndTime();
  }

  protected EventView getPresenter() {
    return presenter;
  }

  /**
   * Shows the error code in a short toast as well as in the log.
   */
  @Override public void onConnectionFailed(ConnectionResult connectionResult) {
    Timber.d("onConnectionFailed: ConnectionResult.getErrorCode() = %s", connectionResult.getErrorCode());

    Toast.makeText(getContext(),
        "Could not connect to Google API Client: Error " + connectionResult.getErrorCode(),
        Toast.LENGTH_SHORT).show();
  }

  @Override public void onConnected(Bundle bundle) {
    // Called after the API Client is connected
    Timber.d("Google API client connected");
  }

  @Override public void onConnectionSuspended(int i) {
    // Called if the API Client is suspended
    Timber.d("Google API client suspended");
  }

  /**
   * The adapter asks placesClient for predictions, which start to appear after 3 typed characters.
   */
  private void setupLocationField() {
    locationEditText.setOnItemClickListener(locationItemClickListener);
    placesAdapter = new PlacesAutocompleteAdapter(this.placesClient, getContext());
    locationEditText.setThreshold(3);
    locationEditText.setAdapter(placesAdapter);
  }

  private void setupDurationAndTime() {
    // Example: at 14:30 the default start is 16:30 the same day; at 23:00 Calendar.add carries the
    // date over and gives 01:00 the next day.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    // add 2 hour from now
    calendar.add(Calendar.MINUTE, 120);
    startTimeMillis = calendar.getTimeInMillis();
    ArrayAdapter<CharSequence> adapter =
        ArrayAdapter.createFromResource(getContext(), R.array.event_durations,
            R.layout.duration_spinner_item);
    adapter.setDropDownViewResource(R.layout.duration_spinner_dropdown_item);
    spEventDuration.setAdapter(adapter);
    // The position is the hours minus one, so the default 1 selects the first entry of
    // event_durations; the listener reverses this, so position 2 gives 3 hours.
    spEventDuration.setSelection(durationHours - 1);
    spEventDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        durationHours = position + 1;
      }

      // Nothing selected keeps the previous duration.
      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    textStartTime.setText(AppUtils.formatTime(calendar.getTimeInMillis()));
  }

  @OnClick(R.id.text_start_time)
  public void setupStartTime() {
    // The dialog opens at the hour and minute of the current start, in 12-hour mode because the
    // last argument is false.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(startTimeMillis));

    new TimePickerDialog(getActivity(), (timePicker, hour, minute) -> updateStartTime(timePicker, hour, minute),
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
  }

  private void updateStartTime(TimePicker timePicker, int hours, int minutes) {
    // Only the hour and minute are set, so the result keeps today's date and the current seconds.
    // Example: at 10:00, picking 09:00 is in the past, so the error shows and the old start stays.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, hours);
    calendar.set(Calendar.MINUTE, minutes);
    // Checks user choose right time
    if (calendar.getTimeInMillis() >= System.currentTimeMillis()) {
      startTimeMillis = calendar.getTimeInMillis();
      textStartTime.setText(AppUtils.formatTime(startTimeMillis));
    } else {
      showError(getString(R.string.choose_the_correct_time));
    }
  }

  @OnClick(R.id.button_confirm)
  public void eventConfirm() {
    // The raw text is read with no checks here; errors show up through the presenter's set...Valid
    // callbacks.
    String eventName = eventNameInputLayout.getEditText().getText().toString();
    String eventDescription = eventShortDescrInputLayout.getEditText().getText().toString();
    String phone = phoneInputLayout.getEditText().getText().toString();
    String address = locationInputLayout.getEditText().getText().toString();
    // Stays empty while no category list has been received.
    ArrayList<Integer> categoryIds = new ArrayList<>();
    if (categories != null) {
      categoryIds = getSelectedCategoryIds();
    }
    /*
    duration is the time amount after the start time (startTimeMillis + hoursMillis). Hour value is
    1 by default. */
    long duration = TimeUnit.HOURS.toMillis(durationHours);
    // Example: a 16:30 start with durationHours 3 ends at 19:30, 10,800,000 ms later. The address
    // is the typed text, while location comes from the arguments or a picked suggestion, so the
    // two can differ.
    EventCreateRequest request =
        new EventCreateRequest(eventName, eventDescription, phone, categoryIds, startTimeMillis,
            startTimeMillis + duration, address, location);

    presenter.createEvent(request);
  }

  @OnClick(R.id.button_cancel)
  public void eventCancel() {
    navigator.closeScreen();
  }

  /**
   * The dialog gets the current list, which may still be null. Its result replaces that list and
   * redraws the chips.
   */
  @OnClick(R.id.image_category)
  public void openCategory() {
    EventCategoryDialogFragment eventCategoryDialogFragment =
        EventCategoryDialogFragment.newInstance(categories);
    eventCategoryDialogFragment.show(getFragmentManager(),
        EventCategoryDialogFragment.class.getSimpleName());
    eventCategoryDialogFragment.setListener(categories -> setCategories(categories));
  }

  private void setCategories(ArrayList<Categories> categories) {
    this.categories = categories;
    showSelectedCategories(this.categories);
  }

  /**
   * Starts the counter at 0, adds phone-number formatting to the phone field and refreshes the
   * counter on each change to the description.
   */
  private void setupDescriptionCounter() {
    Resources resources = getResources();
    textEventDescSize.setText(String.format(resources.getString(R.string.text_count), 0));
    SpannableString spannableString = AppUtils.buildCountSpan(resources, 0);
    textEventDescSize.setText(spannableString);
    editTextPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    editTextEventShortDescr.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the whole new text, so its length is the full character count, not the size of
        // the edit.
        SpannableString spannableString = AppUtils.buildCountSpan(resources, s.length());
        textEventDescSize.setText(spannableString);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * Needs categories to be non-null; eventConfirm checks this before it calls here.
   */
  private ArrayList<Integer> getSelectedCategoryIds() {
    ArrayList<Integer> ids = new ArrayList<>();
    for (Categories category : categories) {
      if (category.isUserSelect()) {
        ids.add(category.getId());
      }
    }
    return ids;
  }

  /**
   * A null event leaves the form open.
   */
  @Override public void showEvent(Event event) {
    if (event != null) {
      navigator.closeScreen();
    }
  }

  /**
   * A null or empty list is ignored, and the earlier chips and list stay. Selected items are
   * marked checked and only those become chips. The stored list keeps every item, so confirm can
   * still read isUserSelect.
   */
  public void showSelectedCategories(List<Categories> categories) {
    int count = categories == null ? 0 : categories.size();

    if (categories == null || count == 0) {
      return;
    }

    this.categories = new ArrayList<>(categories);

    ArrayList<Categories> chosenCategories = new ArrayList<>();
    for (Categories cat : categories) {
      if (cat.isUserSelect()) {
        cat.setCheck(true);
        chosenCategories.add(cat);
      }
    }

    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
        .setOrientation(RecyclerView.VERTICAL)
        .build();
    recycleView.setLayoutManager(chipsLayoutManager);
    categoryAdapter = new ProfileCategoryAdapter(chosenCategories, getContext());
    recycleView.setAdapter(categoryAdapter);
  }

  /**
   * Clears both flags on each received item so the form starts with nothing chosen. The stored
   * list holds the same objects, so it shows the reset too. No chips are drawn here; they appear
   * after the dialog returns a selection.
   */
  @Override public void showCategories(List<Categories> categories) {
    int count = categories == null ? 0 : categories.size();

    if (categories == null || count == 0) {
      return;
    }

    this.categories = new ArrayList<>(categories);

    for (Categories cat : categories) {
      cat.setUserSelect(false);
      cat.setCheck(false);
    }
  }

  /**
   * On false the message shows under the field; on true the error is turned off, which also
   * removes a message from an earlier failed attempt.
   */
  @Override public void setDescriptionValid(boolean isDescrValid) {
    if (!isDescrValid) {
      eventShortDescrInputLayout.setError(getString(R.string.event_short_description_text));
    } else {
      eventShortDescrInputLayout.setErrorEnabled(false);
    }
  }

  @Override public void setNameValid(boolean isNameValid) {
    if (!isNameValid) {
      eventNameInputLayout.setError(getString(R.string.event_create_event_name_error));
    } else {
      eventNameInputLayout.setErrorEnabled(false);
    }
  }

  @Override public void setPhoneValid(boolean isPhoneValid) {
    if (!isPhoneValid) {
      phoneInputLayout.setError(getString(R.string.event_create_phone_error));
    } else {
      phoneInputLayout.setErrorEnabled(false);
    }
  }

  @Override public void setAddressValid(boolean isAddressValid) {
    if (!isAddressValid) {
      locationInputLayout.setError(getString(R.string.event_create_location_error));
    } else {
      locationInputLayout.setErrorEnabled(false);
    }
  }

  /**
   * Categories have no input field, so a failure opens a dialog and success does nothing.
   */
  @Override public void setCategoriesValid(boolean isCategoriesValid) {
    if (!isCategoriesValid) {
      showError(getString(R.string.select_not_more_than_2_categories));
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

  @Override public int getLayoutResId() {
    return R.layout.fragment_event_create;
  }
}
