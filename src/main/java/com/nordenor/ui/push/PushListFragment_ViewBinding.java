/*
 * Binds the fragment's recycler view from the inflated layout and clears it again on unbind. The
 * lookup fails if the layout has no recycler_view id.
 */
package com.nordenor.ui.push;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class PushListFragment_ViewBinding implements Unbinder {

    private PushListFragment fragment;

    public PushListFragment_ViewBinding(PushListFragment fragment, View view) {
        this.fragment = fragment;

        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PushListFragment fragment = this.fragment;
        // Because the fragment reference is nulled next, a second unbind throws here.
        if(fragment == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        fragment.recyclerView = null;
    }
}
