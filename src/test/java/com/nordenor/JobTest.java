package com.nordenor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nordenor.model.EventCreateRequest;
import com.nordenor.model.Registration;
import com.nordenor.model.UserLocation;
import com.nordenor.model.UserRequest;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.UserPreferences;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in on loopback for the test class (its system property
 * points the app's NetworkModule at it), and helpers to run the main looper while the app's
 * RxJava work on io threads finishes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * ButterKnife's click debouncing is one static flag, turned back on by a post to the main
     * looper; a test that ends on a click leaves it off for the next test, whose looper is new.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets answers still in flight reach the main looper in this test: posted after it, they
     * would run in the next test's setup, before its application exists.
     */
    @After
    public void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 15; quiet++) {
            Thread.sleep(20);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                idle();
                quiet = 0;
            }
        }
    }

    /** Runs posted main-thread work until the condition holds; fails after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not reached");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static DataRepository repository() {
        return InstanceApp.getAppComponent().getDataManager();
    }

    protected static UserPreferences preferences() {
        return new UserPreferences(RuntimeEnvironment.getApplication());
    }

    protected static String newEmail() {
        return UUID.randomUUID().toString().substring(0, 8) + "@test.example";
    }

    /**
     * Registers a new user through the app's own repository, as the registration screen does, past
     * the terms and guide; with a complete profile when asked.
     */
    protected static String signUp(boolean completeProfile, Integer... categories) {
        String email = newEmail();
        repository().register(new Registration(email, "Ann", "Lee", "password1", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET")).blockingFirst();
        if (completeProfile) {
            repository().updateUser(repository().getBearerToken(), new UserRequest(email, "Ann", "Lee", 30, "Likes events", 2,
                    new ArrayList<>(Arrays.asList(categories)))).blockingFirst();
        }
        preferences().setAcceptUserRules(true);
        preferences().setReadGuideShown(true);
        return email;
    }

    /** Creates an event hosted by the signed-in user through the app's repository; its id. */
    protected static int hostEvent() {
        UserLocation at = new UserLocation();
        at.setLat(59.91);
        at.setLng(10.75);
        long start = System.currentTimeMillis() + 7_200_000;
        return repository().createEvent(repository().getBearerToken(), new EventCreateRequest("Picnic", "In the park",
                "+4712345678", new ArrayList<>(Arrays.asList(1)), start, start + 3_600_000, "Oslo", at)).blockingFirst().getId();
    }

    /** Starts the activity that the given one started last, with its intent. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The fragment in the given container. */
    protected static Fragment shown(FragmentActivity activity, int containerId) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** The text of a TextView in the fragment's view. */
    protected static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The texts of a list of chips (one TextView a row), bound through its adapter. */
    protected static List<String> chips(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView).getText().toString());
        }
        return texts;
    }

    /** The text of the info dialog (InformDialogFragment) shown in the given fragment manager, or null. */
    protected static String dialogText(FragmentManager manager) {
        idle();
        Fragment dialog = manager.findFragmentByTag("InformDialogFragment");
        return dialog == null ? null : dialog.getArguments().getString("extra_inform_dialog_title");
    }

    /** Turns the network that AppUtils.isInternetAvailable sees on or off. */
    protected static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
