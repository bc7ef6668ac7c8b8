/*
 * Binds the six profile widgets from the inflated layout into the fragment's fields and nulls them
 * again on unbind. Each lookup fails if the layout lacks the id or the view has a different type,
 * so these ids must exist in the layout the fragment inflates.
 */
package com.nordenor.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class UserFragment_ViewBinding implements Unbinder {

    private UserFragment fragment;

    public UserFragment_ViewBinding(UserFragment fragment, View view) {
        this.fragment = fragment;

        // The string names the field in the failure message.
        fragment.imageProfile = Utils.findRequiredViewAsType(view, R.id.image_profile, "field 'imageProfile'", ImageView.class);
        fragment.textUserName = Utils.findRequiredViewAsType(view, R.id.text_user_name, "field 'textUserName'", TextView.class);
        fragment.textUserYear = Utils.findRequiredViewAsType(view, R.id.text_user_year, "field 'textUserYear'", TextView.class);
        fragment.textUserGender = Utils.findRequiredViewAsType(view, R.id.text_user_gender, "field 'textUserGender'", TextView.class);
        fragment.textUserDescription = Utils.findRequiredViewAsType(view, R.id.text_user_description, "field 'textUserDescription'", TextView.class);
        fragment.recycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserFragment fragment = this.fragment;
        // Because the fragment reference is nulled before the fields, a second unbind throws
        // instead of running twice.
        if(fragment == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        // After this the fragment no longer holds any of the widgets.
        fragment.imageProfile = null;
        fragment.textUserName = null;
        fragment.textUserYear = null;
        fragment.textUserGender = null;
        fragment.textUserDescription = null;
        fragment.recycleView = null;
    }
}
