/*
 * Connects the profile fragment's view fields to views found in the inflated layout, and routes
 * clicks on the profile image, category image and save button to pickPhoto, openCategory and
 * saveProfile. The constructor fills the fields and attaches the listeners. unbind reverses that:
 * it clears the fields and detaches the listeners from the three clickable views it kept. unbind
 * may run once per binding; a second call throws IllegalStateException because target is already
 * null by then.
 */
package com.nordenor.ui.auth.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;

/**
 * Binds the profile form fields and three click handlers. A missing id or a wrong view type makes
 * the constructor throw.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ProfileFragment target;

    /**
     * The clickable views are kept here as well as in the fragment because unbind nulls the
     * fragment's fields before it removes the listeners.
     */
    private View viewImageProfile;

    private View viewImageCategory;

    private View viewButtonSave;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        // Reused for each of the three clickable views, which are looked up once so that the same
        // instance is stored in the field and given the listener.
        View view;
        target.firstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.first_name_input_layout, "field 'firstNameInputLayout'", CustomTextInputLayout.class);
        target.lastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.last_name_input_layout, "field 'lastNameInputLayout'", CustomTextInputLayout.class);
        target.ageInputLayout = Utils.findRequiredViewAsType(source, R.id.age_input_layout, "field 'ageInputLayout'", CustomTextInputLayout.class);
        target.descriptionInputLayout = Utils.findRequiredViewAsType(source, R.id.description_input_layout, "field 'descriptionInputLayout'", CustomTextInputLayout.class);
        target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", CustomTextInputLayout.class);
        target.spGender = Utils.findRequiredViewAsType(source, R.id.sp_gender, "field 'spGender'", Spinner.class);
        // The description string only feeds the exception message when the id is missing from the
        // layout; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.image_profile, "field 'imageProfile' and method 'pickPhoto'");
        target.imageProfile = Utils.castView(view, R.id.image_profile, "field 'imageProfile'", ImageView.class);
        viewImageProfile = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap does not call pickPhoto twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the constructor parameter captured by the listener, not the field, so
                // it would still reach the fragment after unbind; removing the listener in unbind
                // is what stops that.
                target.pickPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_category, "field 'imageCategory' and method 'openCategory'");
        target.imageCategory = Utils.castView(view, R.id.image_category, "field 'imageCategory'", ImageView.class);
        viewImageCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCategory();
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'saveProfile'");
        target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
        viewButtonSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveProfile();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // Guards against a second unbind; without it, the listener calls below would throw
        // NullPointerException on the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer holds the fragment even if a later step throws.
        this.target = null;

        target.firstNameInputLayout = null;
        target.lastNameInputLayout = null;
        target.ageInputLayout = null;
        target.descriptionInputLayout = null;
        target.emailInputLayout = null;
        target.spGender = null;
        target.imageProfile = null;
        target.imageCategory = null;
        target.recycleView = null;
        target.buttonSave = null;

        // The saved views are used because target.imageProfile and the others were nulled just
        // above; after this the views no longer reference the anonymous listeners that capture the
        // fragment.
        viewImageProfile.setOnClickListener(null);
        viewImageProfile = null;
        viewImageCategory.setOnClickListener(null);
        viewImageCategory = null;
        viewButtonSave.setOnClickListener(null);
        viewButtonSave = null;
    }
}
