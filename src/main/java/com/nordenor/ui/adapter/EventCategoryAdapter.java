/*
 * Shows categories as a list of EventCategoryView rows, each with a title, an image and a check
 * state the user can toggle. bindCategory copies one category into its row and wires the view's
 * listener to the category's setCheck, so the check state lives in the model objects rather than
 * in the views. updateCategories swaps in a new list and redraws every row. getCategories hands
 * back the current list together with the user's checks.
 */
package com.nordenor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordenor.R;
import com.nordenor.common.view.EventCategoryView;
import com.nordenor.model.Categories;

import java.util.ArrayList;

public class EventCategoryAdapter extends RecyclerView.Adapter {
    /*** Declarations*/
    private ArrayList<Categories> categories;
    private Context context;

    public EventCategoryAdapter(ArrayList<Categories> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_category, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    /**
     * Sets the title, image, listener and tick on every call, because the row view may have shown
     * another category before.
     */
    public void bindCategory(ViewHolder holder, int position) {
        final Categories category = categories.get(position);
        /** get all data from model*/
        final String name = category.getName();

        /** set data to the view */
        EventCategoryView eventCategoryView = holder.eventCategoryView;
        eventCategoryView.setTitle(name);
        eventCategoryView.setEventImage(category.getImage());
        // Passes this category's setCheck as the view's listener, so each toggle on this row is
        // written to this category object.
        eventCategoryView.setListener(category::setCheck);

        // A recycled row may show an earlier category's tick, so unchecked ones are unticked.
        if (category.isCheck()) eventCategoryView.check();
        else eventCategoryView.uncheck();
    }

    /**
     * Keeps the new list by reference and redraws all rows, since no per-item change is known.
     */
    public void updateCategories(ArrayList<Categories> categories){
        this.categories = categories;
        notifyDataSetChanged();
    }

    public ArrayList<Categories> getCategories(){
        return this.categories;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.event_category_view)
        EventCategoryView eventCategoryView;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
