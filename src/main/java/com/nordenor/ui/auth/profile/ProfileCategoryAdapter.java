/*
 * Binds a list of categories to chips in a RecyclerView: each row inflates item_profile_category
 * and shows only the category's name. The list is held as given, so changing it needs the adapter
 * to be notified; ProfileFragment instead builds a new adapter whenever the selection changes.
 */
package com.nordenor.ui.auth.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenor.R;
import com.nordenor.model.Categories;

import java.util.List;

/**
 * Shows category names as read-only chips.
 */
public class ProfileCategoryAdapter extends RecyclerView.Adapter {
    /*** Declarations*/
    private List<Categories> categories;
    private Context context;

    public ProfileCategoryAdapter(List<Categories> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).textCategory.setText(categories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor is null.
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row layout is the chip TextView itself.
         */
        TextView textCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast fails at runtime if the row layout's root is not a TextView.
            textCategory = (TextView) itemView;
        }
    }
}
