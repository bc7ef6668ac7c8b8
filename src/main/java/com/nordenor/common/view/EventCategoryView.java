/*
 * A checkable category row that inflates its own layout, shows an icon and title, and toggles a
 * check mark on click. The icon and title first come from styled XML attributes and can later be
 * replaced in code. A click flips the check image's selected state and reports the new state to
 * the listener. check and uncheck set the state without notifying.
 */
package com.nordenor.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordenor.AttrResources;
import com.nordenor.R;

import timber.log.Timber;

public class EventCategoryView extends RelativeLayout {
    @BindView(R.id.image_category)
    ImageView imageCategory;

    @BindView(R.id.text_category)
    TextView textCategory;

    @BindView(R.id.image_check)
    ImageView imageCheck;

    @BindView(R.id.layout_event)
    RelativeLayout layoutEvent;

    private CheckListener listener;

    private Drawable drawable;
    private String title;
    private TypedArray attributes;
    /**
     * Not read by any code here; toggleCheck leaves it holding the state before the click.
     */
    private boolean checked = false;

    public EventCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 0 is the drawable and index 1 the title, as read below.
        attributes = context.obtainStyledAttributes(attrs, AttrResources.Styleable.EventCategoryView);
        title = attributes.getString(1);
        drawable = attributes.getDrawable(0);
        // Values are read out before recycling, since the array can't be used afterwards.
        attributes.recycle();
        // Must run before the next two lines, because the bound view fields stay null until then.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_category_item, this));
        imageCategory.setImageDrawable(drawable);
        textCategory.setText(title);
    }

    @OnClick(R.id.layout_event) public void onEventCheck() {
        toggleCheck();
    }

    private void toggleCheck() {
        // The source of truth is the view's selected flag. Example: unselected gives checked
        // false, the image becomes selected, and the listener receives true.
        checked = imageCheck.isSelected();
        imageCheck.setSelected(!checked);
        // setListener must be called before the first click, as this call is unconditional.
        listener.onCheakListener(!checked);
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    public void check() {
        checked = true;
        imageCheck.setSelected(true);
    }

    public void uncheck() {
        checked = false;
        imageCheck.setSelected(false);
    }

    public void setEventImageDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.imageCategory.setImageDrawable(this.drawable);
    }

    /**
     * A null name leaves the current image in place.
     */
    public void setEventImage(String eventImageName) {
        if (eventImageName != null) {
            Timber.d("eventImageName" + eventImageName);
            Resources resources = getContext().getResources();
            // getIdentifier returns 0 for an unknown name, and getDrawable then throws
            // Resources.NotFoundException.
            this.drawable = resources.getDrawable(resources.getIdentifier(eventImageName, "drawable", getContext().getPackageName()));
            this.imageCategory.setImageDrawable(this.drawable);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        textCategory.setText(this.title);
    }

    public interface CheckListener {
        void onCheakListener(boolean checked);
    }
}
