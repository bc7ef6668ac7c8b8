/*
 * Profile form driven by ProfilePresenterImpl: when the view is created it fills the gender
 * spinner and either fetches categories and the user from the server or loads the stored user when
 * offline. The presenter calls back through ProfileView to fill the fields, show the chosen
 * categories, mark invalid inputs and report the saved user. The categories field holds the full
 * list shared by the category dialog and saveProfile, which sends the ids of those with
 * isUserSelect set. After a save, backstackType decides whether the main screen opens or this
 * screen closes.
 */
package com.nordenor.ui.auth.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordenor.R;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.common.error.CircleTransform;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.Categories;
import com.nordenor.model.User;
import com.nordenor.model.UserRequest;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.dialog.EventCategoryDialogFragment;
import com.nordenor.utils.AppUtils;
import com.nordenor.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile form: names, age, gender, description, email, photo and categories. The auth flow
 * shows it to complete a new profile, the drawer (container type) to edit it.
 */
public class ProfileFragment extends MvpFragment implements FragmentInjectable, ProfileView {

    /**
     * Arguments key written in newInstance and read back in onCreate.
     */
    private static final String EXTRA_BACKSTACK_TYPE = "extra_profile_backstack_type";
    /**
     * Request code that onActivityResult matches to recognise the photo picker's result.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * ButterKnife binds these views from fragment_profile; presenter callbacks that touch them
     * must come after the view is bound.
     */
    @BindView(R.id.first_name_input_layout)
    CustomTextInputLayout firstNameInputLayout;
    @BindView(R.id.last_name_input_layout)
    CustomTextInputLayout lastNameInputLayout;
    @BindView(R.id.age_input_layout)
    CustomTextInputLayout ageInputLayout;
    @BindView(R.id.description_input_layout)
    CustomTextInputLayout descriptionInputLayout;
    @BindView(R.id.email_input_layout)
    CustomTextInputLayout emailInputLayout;
    @BindView(R.id.sp_gender)
    Spinner spGender;
    @BindView(R.id.image_profile)
    ImageView imageProfile;
    @BindView(R.id.image_category)
    ImageView imageCategory;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.button_save)
    Button buttonSave;

    /**
     * Assigned by ProfileFragment_MembersInjector before the view is created.
     */
    ProfilePresenterImpl presenter;

    /**
     * "backstack_type_auth_container" or "backstack_type_container"; decides where a saved profile
     * leads.
     */
    private String backstackType;
    /**
     * Null until categories arrive from the presenter or the dialog returns; saveProfile treats
     * null as no chosen categories.
     */
    private ArrayList<Categories> categories;

    /**
     * Stores the backstack type in the arguments, which the system keeps when it recreates the
     * fragment.
     */
    public static ProfileFragment newInstance(String backstackType) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_BACKSTACK_TYPE, backstackType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the injected field, so it is null if injection has not run before the base class
        // asks for the presenter.
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments backstackType stays null and showUser takes the closing branch.
        if (getArguments() != null) {
            backstackType = getArguments().getString(EXTRA_BACKSTACK_TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spinner positions are the gender codes: 0 other, 1 male, 2 female.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item,
                new String[]{getString(R.string.other_gender_text),
                        getString(R.string.male_gender_text),
                        getString(R.string.female_gender_text)});
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spGender.setAdapter(genderAdapter);
        // Horizontal so the chosen category chips sit in one row.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Offline, categories are not fetched and the stored user is loaded instead of the one on
        // the server.
        if (AppUtils.isInternetAvailable()) {
            presenter.fetchCategories();
            presenter.loadUser();
        } else {
            presenter.loadCurrentUser();
        }
    }

    @OnClick(R.id.image_profile)
    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image MIME type is accepted; the picked item's Uri comes back in onActivityResult.
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without data are ignored, so the
        // current photo stays.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            presenter.handleImageResult(data);
        }
    }

    /**
     * The dialog returns every category, with isUserSelect set on the chosen ones.
     */
    @OnClick(R.id.image_category)
    public void openCategory() {
        EventCategoryDialogFragment dialogFragment = EventCategoryDialogFragment.newInstance(categories);
        dialogFragment.show(getFragmentManager(), EventCategoryDialogFragment.class.getSimpleName());
        // When the dialog reports its choice, showSelectedCategories replaces the categories field
        // and rebuilds the chips.
        dialogFragment.setListener(this::showSelectedCategories);
    }

    /**
     * An empty age field is sent as 0, which the presenter rejects.
     */
    @OnClick(R.id.button_save)
    public void saveProfile() {
        String firstname = firstNameInputLayout.getEditText().getText().toString();
        String lastname = lastNameInputLayout.getEditText().getText().toString();
        String ageText = ageInputLayout.getEditText().getText().toString();
        String description = descriptionInputLayout.getEditText().getText().toString();
        String email = emailInputLayout.getEditText().getText().toString();
        // Example: "27" gives 27 and an empty field gives 0.
        int age = ageText.isEmpty() ? 0 : Integer.parseInt(ageText);

        // Example: categories with ids 3, 5 and 8 where only 5 and 8 have isUserSelect set send
        // [5, 8]; a null list sends an empty list.
        ArrayList<Integer> categoryIds = new ArrayList<>();
        if (categories != null) {
            for (Categories category : categories) {
                if (category.isUserSelect()) {
                    categoryIds.add(category.getId());
                }
            }
        }
        // The gender code is the spinner position, following the adapter order set in
        // onViewCreated.
        presenter.saveProfile(new UserRequest(email, firstname, lastname, age, description,
                spGender.getSelectedItemPosition(), categoryIds));
    }

    @Override
    public void showUserDetails(User user) {
        firstNameInputLayout.getEditText().setText(user.getFirstname());
        lastNameInputLayout.getEditText().setText(user.getLastname());
        // An unset age (0) leaves the field empty.
        ageInputLayout.getEditText().setText(user.getAge() == 0 ? "" : String.valueOf(user.getAge()));
        descriptionInputLayout.getEditText().setText(user.getDescription());
        emailInputLayout.getEditText().setText(user.getEmail());
        // The stored gender code is used directly as the spinner position, matching the order set
        // in onViewCreated.
        spGender.setSelection(user.getGender());

        // The avatar is cropped to a circle; the placeholder shows while it loads.
        GlideHelper.glideWith(getContext())
                .load(user.getAvatar())
                .transform(new CircleTransform())
                .placeholder(R.drawable.ic_user_placeholder)
                .into(imageProfile);
    }

    /**
     * The user's own categories arrive with isUserSelect set; they start checked in the dialog.
     */
    @Override
    public void showCategories(List<Categories> categories) {
        for (Categories category : categories) {
            // check is overwritten from isUserSelect on every call, so any earlier check state on
            // these objects is lost.
            category.setCheck(category.isUserSelect());
        }
        // Copied into a new ArrayList, the type the field and dialog take; the Categories objects
        // themselves stay shared with the caller's list.
        showSelectedCategories(new ArrayList<>(categories));
    }

    private void showSelectedCategories(ArrayList<Categories> categories) {
        // Keeps every category, not just the chosen ones, so the dialog can list them all and
        // saveProfile can filter by isUserSelect.
        this.categories = categories;
        List<Categories> chosenCategories = new ArrayList<>();
        for (Categories category : categories) {
            if (category.isUserSelect()) {
                chosenCategories.add(category);
            }
        }
        // A new adapter replaces the old chips each time; with nothing selected the row is empty.
        recycleView.setAdapter(new ProfileCategoryAdapter(chosenCategories, getContext()));
    }

    @Override
    public void showPhoto(Uri photoUri) {
        // Shows the picked photo cropped to a circle, the same way as the avatar.
        GlideHelper.glideWith(getContext())
                .load(photoUri)
                .transform(new CircleTransform())
                .into(imageProfile);
    }

    /**
     * In the auth flow a saved profile leads to the main screen, with the auth screens cleared;
     * in the container flow the screen closes.
     */
    @Override
    public void showUser(User user) {
        if ("backstack_type_auth_container".equals(backstackType)) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            // NEW_TASK with CLEAR_TASK finishes the activities of the current task, so Back from
            // the main screen does not return to the auth screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // Taken for the container type and also when backstackType is null or any other value.
            closeScreen();
        }
    }

    @Override
    public void setFirstnameValid(boolean isValid) {
        // The same pattern holds for each field below: an invalid value shows that field's error
        // string, and a valid one turns the error off.
        if (!isValid) {
            firstNameInputLayout.setError(getString(R.string.registration_fist_name_error));
        } else {
            firstNameInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setLastnameValid(boolean isValid) {
        if (!isValid) {
            lastNameInputLayout.setError(getString(R.string.registration_last_name_error));
        } else {
            lastNameInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setAgeValid(boolean isValid) {
        if (!isValid) {
            ageInputLayout.setError(getString(R.string.profile_age_error));
        } else {
            ageInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setDescriptionValid(boolean isValid) {
        if (!isValid) {
            descriptionInputLayout.setError(getString(R.string.profile_description_error));
        } else {
            descriptionInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setEmailValid(boolean isValid) {
        if (!isValid) {
            emailInputLayout.setError(getString(R.string.registration_email_error));
        } else {
            emailInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * An empty message shows nothing.
     */
    @Override
    public void showError(String errorMessage) {
        // errorMessage must not be null, since equals is called on it.
        if (!errorMessage.equals("")) {
            showInfoDialog(errorMessage);
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown with the base fragment's progress display.
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }
}
