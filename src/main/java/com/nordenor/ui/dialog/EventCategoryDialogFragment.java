/*
 * Full-screen dialog that shows event categories in a three-column grid and lets the user tick
 * them. The list arrives as an argument from newInstance, is read in onCreate and is handed to the
 * adapter when the view is created. Select all and OK both change those same category objects. OK
 * copies each item's check state into its user-select flag, passes every item, ticked or not, to
 * the listener set through setListener, and then dismisses. With no categories the grid is skipped
 * and an empty view is shown instead.
 */
package com.nordenor.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordenor.R;
import com.nordenor.model.Categories;
import com.nordenor.ui.adapter.EventCategoryAdapter;

import java.util.ArrayList;

public class EventCategoryDialogFragment extends DialogFragment {

    public static EventCategoryDialogFragment newInstance(ArrayList<Categories> categories){
        EventCategoryDialogFragment fragment = new EventCategoryDialogFragment();
        Bundle arg = new Bundle();
        // This key must match the one read back in onCreate.
        arg.putParcelableArrayList("extra_events_category", categories);
        fragment.setArguments(arg);
        return fragment;
    }

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.button_select_all)
    Button buttonSelectAll;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.empty_view)
    View emptyView;

    Unbinder butterKnifeUnbinder;

    /**
     * Set only through setListener and not kept in arguments, so a fragment recreated by the
     * system starts with it null.
     */
    private SelectionListener listener;
    private EventCategoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<Categories> categories;

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        // Stretches the window to fill the parent both ways; onStart is used because the dialog's
        // window exists by then.
        if (dialog != null) dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomEventDialog);

        if (getArguments() != null) {
            categories = getArguments().getParcelableArrayList("extra_events_category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.dialog_event_category, null);
        butterKnifeUnbinder = ButterKnife.bind(this, root);

        setupRecycler(categories);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bindings made in onCreateView; the unbinder throws if it is called twice.
        butterKnifeUnbinder.unbind();
    }

    /**
     * Сеттер интерфейса
     *
     * @param listener   - ссылка на интерфейс
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.button_select_all)
    public void selectAllCategories() {
        // Ticks every item in the fragment's list, then passes the list back to the adapter so the
        // grid redraws.
        for (Categories category : categories) {
            category.setCheck(true);
        }
        adapter.updateCategories(categories);
    }

    @OnClick(R.id.button_ok)
    public void setButtonOk() {

        // The adapter is created only when there is at least one category, so with an empty list
        // OK just dismisses.
        if (adapter != null) {
            ArrayList<Categories> eventCategories = adapter.getCategories();

            if (eventCategories != null) {
                ArrayList<Categories> selectedEventCategoriesList = new ArrayList<>();
                // Example: with three items of which only the second is ticked, the listener gets
                // all three, with userSelect false, true, false.
                for (Categories category : eventCategories) {
                    if (category.isCheck()) {
                        category.setUserSelect(true);
                    } else {
                        category.setUserSelect(false);
                    }
                    selectedEventCategoriesList.add(category);
                }
                listener.onCategoriesSelected(selectedEventCategoriesList);
            }

        }

        dismiss();
    }

    private void setupRecycler(ArrayList<Categories> eventCategoriesList) {
        // A null list counts as zero, so both null and empty lists take the empty-view branch.
        int categoriesCount = eventCategoriesList == null ? 0 : eventCategoriesList.size();

        if (eventCategoriesList != null && categoriesCount != 0) {
            layoutManager = new GridLayoutManager(getContext(), 3);
            recycleView.setLayoutManager(layoutManager);
            adapter = new EventCategoryAdapter(eventCategoriesList, getContext());
            recycleView.setAdapter(adapter);

        } else {
            buttonSelectAll.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Интерфейс для передачи выбранных категорий
     */
    public interface SelectionListener {
        void onCategoriesSelected(ArrayList<Categories> categories);
    }

}
