/*
 * Shows one user's profile: avatar, name, age, gender, description and interest chips. newInstance
 * stores the user id in the arguments, onCreate reads it back, and onViewCreated asks the injected
 * presenter to load that user. The presenter answers through UserView, and showUserInfo fills the
 * bound widgets and passes the category list to showCategories.
 */
package com.nordenor.ui.user;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.nordenor.R;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.common.error.CircleTransform;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.Categories;
import com.nordenor.model.CategoriesRest;
import com.nordenor.model.UserInfo;
import com.nordenor.ui.auth.profile.ProfileCategoryAdapter;
import com.nordenor.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserFragment extends MvpFragment implements FragmentInjectable, UserView {

    @BindView(R.id.image_profile)
    ImageView imageProfile;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_user_year)
    TextView textUserYear;
    @BindView(R.id.text_user_gender)
    TextView textUserGender;
    @BindView(R.id.text_user_description)
    TextView textUserDescription;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @Inject
    UserPresenterImpl presenter;
    private int userId;
    private ProfileCategoryAdapter adapter;


    /**
     * Gives the base class the injected presenter, the same one onViewCreated calls.
     */
    @Override protected MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_user;
    }

    /**
     * The key written here must match the one onCreate reads. The id travels in the arguments
     * bundle, so it is still there when the fragment is recreated.
     */
    public static UserFragment newInstance(int userId) {
        UserFragment fragment = new UserFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("extra_user_user_id", userId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or without the key, userId stays 0.
        if (getArguments() != null) {
            userId = getArguments().getInt("extra_user_user_id", 0);
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A userId of 0 means none was given, so no load starts.
        if (userId != 0) {
            presenter.loadUser(userId);
        }
    }

    protected UserPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if(userInfo != null){
            int gender = userInfo.getGender();
            int age = userInfo.getAge();
            String firstName = userInfo.getFirstname();
            String lastName = userInfo.getLastname();

            // Names are joined with one space: first name A and last name B give "A B".
            String fullName = String.format("%s %s", firstName, lastName);

            String description = userInfo.getDescription();
            String avatar = userInfo.getAvatar();

            // The avatar is cropped by CircleTransform, and the placeholder drawable shows until
            // the image loads.
            GlideHelper.glideWith(getContext())
                    .load(avatar)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_user_placeholder)
                    .into(imageProfile);

            textUserName.setText(fullName);
            // An age of 25 becomes "25 years".
            textUserYear.setText(String.format("%s years", age));
            textUserDescription.setText(description);

            // Gender codes 0, 1 and 2 map to other, male and female. Any other code leaves the
            // gender text as it was.
            if(gender == 0){
                textUserGender.setText(R.string.other_gender_text);
            }else if(gender == 1){
                textUserGender.setText(R.string.male_gender_text);
            }else if(gender == 2){
                textUserGender.setText(R.string.female_gender_text);
            }

            List<CategoriesRest> categories = userInfo.getCategories();
            showCategories(categories);
        }
    }

    public void showCategories(List<CategoriesRest> categories) {
        // A null or empty list leaves the chips view untouched. Otherwise each CategoriesRest is
        // copied into a new Categories that holds only its name, and a vertical ChipsLayoutManager
        // with a fresh adapter is set.
        int count = (categories == null) ? 0 : categories.size();
        if (categories != null && count != 0) {
            List<Categories> interests = new ArrayList<>();
            for (CategoriesRest rest : categories) {
                Categories category = new Categories();
                category.setName(rest.getName());
                interests.add(category);
            }
            ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(getContext())
                    .setOrientation(RecyclerView.VERTICAL)
                    .build();
            recycleView.setLayoutManager(layoutManager);
            adapter = new ProfileCategoryAdapter(interests, getContext());
            recycleView.setAdapter(adapter);
        }
    }

    @Override
    public void showError(String message) {
        // Errors are shown in the base fragment's info dialog.
        showInfoDialog(message);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

}
