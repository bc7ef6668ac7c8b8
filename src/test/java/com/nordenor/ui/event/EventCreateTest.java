/*
 * Tests for the event create form in ContainerOtherActivity, opened by
 * MainNavigator.openEventCreate from a main ContainerActivity. openForm sets screen, fragment and
 * form, then waits until the fragment's categories have arrived. The tests type into fields, pick
 * a location suggestion and tick categories in a dialog, then press confirm. A valid form finishes
 * the screen and puts the event on the server with the form's times, and the checks fail in a
 * fixed field order. A start time earlier today is refused, and a server refusal shows a dialog
 * and keeps the form open.
 */
package com.nordenor.ui.event;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.common.MainNavigator;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.model.EventCreateRequest;
import com.nordenor.model.EventMap;
import com.nordenor.model.UserLocation;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.ContainerOtherActivity;
import com.nordenor.ui.dialog.EventCategoryDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 34: the create form in ContainerOtherActivity, opened the way the map's create sheet opens it. */
public class EventCreateTest extends JobTest {

    private ContainerOtherActivity screen;
    private Fragment fragment;
    private View form;

    /**
     * Opens the form as the map's create sheet does, and waits for the categories that the form
     * fetches (the main screen is opened offline, so it fetches none that could come later).
     */
    private void openForm() {
        setOnline(false);
        ContainerActivity main = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        // Network is restored before the form opens, so the form's own category fetch can succeed.
        setOnline(true);
        UserLocation at = new UserLocation();
        at.setLat(52.2);
        at.setLng(21.0);
        // The address string given here is what the form shows in its location field.
        new MainNavigator(main).openEventCreate("Main St 1", at);
        screen = startNext(main, ContainerOtherActivity.class);
        fragment = shown(screen, R.id.fragment_container);
        form = fragment.getView();
        // Reflection reads a private field named categories, so renaming that field breaks this
        // wait.
        waitUntil(() -> ReflectionHelpers.getField(fragment, "categories") != null);
    }

    private void type(int layoutId, String text) {
        ((CustomTextInputLayout) form.findViewById(layoutId)).getEditText().setText(text);
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private CharSequence error(int layoutId) {
        return ((CustomTextInputLayout) form.findViewById(layoutId)).getError();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    /** Ticks the categories at the given rows in the category dialog and presses OK. */
    private void chooseCategories(int... rows) {
        click(form.findViewById(R.id.image_category));
        View dialog = ((EventCategoryDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(EventCategoryDialogFragment.class.getSimpleName())).getView();
        RecyclerView grid = dialog.findViewById(R.id.recycle_view);
        // getChildAt uses positions among laid-out children, so only rows currently on screen can
        // be ticked.
        for (int row : rows) click(grid.getChildAt(row).findViewById(R.id.layout_event));
        click(dialog.findViewById(R.id.button_ok));
    }

    @Test
    public void confirmCreatesEventAndClosesForm() throws Exception {
        signUp(true, 1);
        // Recorded before opening and used as the base for the start-time check.
        long opened = System.currentTimeMillis();
        openForm();
        assertEquals("Main St 1", text(R.id.location_edit_text));
        type(R.id.event_short_descr_input_layout, "Chess night");
        // "Chess night" is 11 characters, which the counter shows.
        assertEquals("11 characters", text(R.id.text_event_desc_size));
        type(R.id.phone_input_layout, "2125550123");
        // The ten typed digits come back formatted as a phone number.
        assertEquals("(212) 555-0123", text(R.id.edit_text_phone));
        ((Spinner) form.findViewById(R.id.sp_event_duration)).setSelection(2);
        AutoCompleteTextView location = form.findViewById(R.id.location_edit_text);
        Filter filter = ((Filterable) location.getAdapter()).getFilter();
        // filter is called from a separate thread that is joined; idle then lets the results reach
        // the adapter before row 0 is picked.
        Thread search = new Thread(() -> filter.filter("Opera"));
        search.start();
        search.join();
        idle();
        // Calls the listener as a tap on suggestion 0 would, with a null parent.
        location.getOnItemClickListener().onItemClick(null, location, 0, 0);
        // Rows 0 and 2 are ticked, so two categories are chosen, which is within the limit.
        chooseCategories(0, 2);
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        type(R.id.event_name_input_layout, "Chess");

        click(form.findViewById(R.id.button_confirm));
        waitUntil(() -> screen.isFinishing());
        // The server is searched at a point other than the 52.2, 21.0 the form opened with.
        List<EventMap> near = repository().fetchEventMap(repository().getBearerToken(), "59.9,10.75", null).blockingFirst();
        assertEquals(1, near.size());
        EventMap event = near.get(0);
        assertEquals(event.getId(), preferences().getHostEventExistId());
        assertEquals("Chess", event.getName());
        assertEquals(2, event.getCategories().size());
        // The start must be about two hours after opening: with opening at T, it must fall between
        // T+7,140,000 and T+7,260,000 ms.
        assertTrue(Math.abs(event.getStartTime() - opened - 7_200_000) < 60_000);
        // 3 × 3,600,000 ms is 10,800,000 ms, the three hours chosen on the spinner.
        assertEquals(3 * 3_600_000, event.getEndTime() - event.getStartTime());
    }

    @Test
    public void confirmChecksFieldsInOrder() {
        signUp(true, 1);
        openForm();
        // Location is emptied first, yet its error appears last, which gives the order name,
        // description, categories, phone, location.
        type(R.id.location_input_layout, "");
        click(form.findViewById(R.id.button_confirm));
        assertEquals("Enter the event name", error(R.id.event_name_input_layout));
        assertNull(error(R.id.event_short_descr_input_layout));

        type(R.id.event_name_input_layout, "Chess");
        click(form.findViewById(R.id.button_confirm));
        assertNull(error(R.id.event_name_input_layout));
        assertEquals("Enter a short description", error(R.id.event_short_descr_input_layout));

        type(R.id.event_short_descr_input_layout, "Chess night");
        // Three ticked categories exceed the limit of two, so a dialog appears and the phone check
        // is never reached.
        chooseCategories(0, 1, 2);
        click(form.findViewById(R.id.button_confirm));
        assertEquals("Select no more than 2 categories", dialogText(fragment.getChildFragmentManager()));
        assertNull(error(R.id.phone_input_layout));

        // A second pass over row 2 brings the choice within the limit, so the check moves on to
        // the phone.
        chooseCategories(2);
        click(form.findViewById(R.id.button_confirm));
        assertEquals("Enter a phone number", error(R.id.phone_input_layout));

        type(R.id.phone_input_layout, "2125550123");
        click(form.findViewById(R.id.button_confirm));
        assertNull(error(R.id.phone_input_layout));
        assertEquals("Enter the location", error(R.id.location_input_layout));
        // No confirm passed every check, so the server has no hosted event.
        assertFalse(repository().fetchHostEvent(repository().getBearerToken()).blockingFirst().isExists());
    }

    @Test
    public void startTimeEarlierTodayIsRejected() {
        signUp(true, 1);
        openForm();
        String start = text(R.id.text_start_time);
        click(form.findViewById(R.id.text_start_time));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 00:00 lies before any time later today, so the picked time is refused.
        picker.updateTime(0, 0);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Choose a time later today", dialogText(fragment.getChildFragmentManager()));
        // The refused time leaves the shown start unchanged.
        assertEquals(start, text(R.id.text_start_time));
    }

    @Test
    public void serverErrorShowsDialogAndCancelCloses() {
        signUp(true, 1);
        UserLocation at = new UserLocation();
        long now = System.currentTimeMillis();
        // The user already hosts an active event, so the form passes its own checks and the server
        // refuses it.
        repository().createEvent(repository().getBearerToken(), new EventCreateRequest("Running", "5 km", "123",
                new ArrayList<>(), now, now + 3_600_000, "Park", at)).blockingFirst();
        openForm();
        type(R.id.event_name_input_layout, "Chess");
        type(R.id.event_short_descr_input_layout, "Chess night");
        type(R.id.phone_input_layout, "2125550123");
        click(form.findViewById(R.id.button_confirm));
        waitUntil(() -> dialogText(fragment.getChildFragmentManager()) != null);
        assertEquals("You already host an active event", dialogText(fragment.getChildFragmentManager()));
        // A server refusal keeps the form open; only cancel finishes the screen.
        assertFalse(screen.isFinishing());

        click(form.findViewById(R.id.button_cancel));
        assertTrue(screen.isFinishing());
    }
}
