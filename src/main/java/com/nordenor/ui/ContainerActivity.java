/*
 * Main screen host. On launch it sends the user to authentication when the stored access token is
 * empty; otherwise it sets up the drawer, registers the push token once, opens the events map if
 * location permission is granted and starts loading categories. ContainerPresenter does the
 * network and storage work and answers through the ContainerView callbacks, and MainNavigator
 * performs every screen change. Category choices go from the dialog into preferences and to the
 * one registered CategoriesListener. The menu reference is kept so the home item can be toggled
 * later.
 */
package com.nordenor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import com.nordenor.R;
import com.nordenor.common.MainNavigator;
import com.nordenor.common.base.MvpActivity;
import com.nordenor.model.Categories;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Success;
import com.nordenor.ui.dialog.EventCategoryDialogFragment;
import com.nordenor.ui.map.EventsMapFragment;
import com.nordenor.utils.AppUtils;
import com.nordenor.utils.PermissionUtils;
import com.nordenor.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ContainerActivity extends MvpActivity<ContainerView, ContainerPresenterContract>
        implements ContainerView, HasSupportFragmentInjector {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.button_profile)
    Button buttonProfile;
    @BindView(R.id.button_events)
    Button buttonEvents;

    /**
     * Assigned by ContainerActivityInjector along with navigator, fragmentInjector and
     * preferences; createPresenter returns this same instance.
     */
    ContainerPresenter presenter;

    MainNavigator navigator;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Captured in onCreateOptionsMenu and null before that, which is why showHomeButton and
     * hideHomeButton check it.
     */
    private Menu menu;

    UserPreferences preferences;

    /**
     * Built by showCategories and handed to the category dialog; null until stored categories have
     * arrived.
     */
    private ArrayList<Categories> categories;

    private CategoriesListener categoriesListener;


    @Override
    protected ContainerPresenterContract createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String pushToken = preferences.getPushToken();
        Timber.d("push token present: " + (pushToken != null && !pushToken.isEmpty()));

        // An empty token hands off to onSessionRefreshed, which restarts the auth activity, and
        // the return skips drawer setup and every presenter call.
        if (preferences.getAccessToken().equals("")) {
            onSessionRefreshed();
            return;
        }

        if (intent != null) {
            // Zero is the default when the intent carries no push event id, and the check below
            // treats zero as no event to open.
            int eventId = intent.getIntExtra("key_push_event_id", 0);
            setupDrawer();
            registerPushTokenIfNeeded();
            if (PermissionUtils.checkOrRequestLocationPermission(this)) {
                openHome();
            }

            // Fresh categories are requested only when online, but loadStoredCategories always
            // runs, and it is the call that delivers a list to showCategories.
            if (AppUtils.isInternetAvailable()) {
                presenter.loadCategories();
            }
            presenter.loadStoredCategories();
            // An event id from a push notification opens that event
            if (eventId != 0) {
                // Example: a push for event 42 while the stored host event id is also 42 loads the
                // user's own active event, ending in showActiveEvent; any other id opens that
                // event's info screen.
                if (preferences.getHostEventExistId() != eventId) {
                    navigator.showEventInfo(eventId);
                } else {
                    loadActiveEvent();
                }
            }
        }
    }

    public void loadActiveEvent() {
        presenter.loadActiveEvent();
    }

    @Override
    public void showActiveEvent(HostEvent event) {
        navigator.showEventHost(event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_container, menu);
        MenuItem homeMenuItem = menu.findItem(R.id.action_home);
        // The home item starts hidden until showHomeButton is called.
        homeMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                openHome();
                return true;
            case R.id.action_categorie:
                showCategoryDialog();
                return true;
            case R.id.action_notification:
                navigator.showPushList();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Timber.e("request permission");
        // When the helper reports a grant, the map opens here, covering launches where onCreate
        // had to request permission instead of opening the map.
        if (PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults,
                true)) {
            openHome();
        }
    }

    /**
     * The toolbar becomes the support action bar before the toggle is built on it. The navigation
     * click listener is set after the toggle is added, so openDrawer is the listener that stays.
     */
    private void setupDrawer() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_hamburger_menu);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Disabling the toggle's indicator keeps it from replacing the hamburger icon set above.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.addDrawerListener(drawerToggle);
        toolbar.setNavigationOnClickListener(this::openDrawer);
        drawerToggle.syncState();
    }

    private void openDrawer(View view) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void registerPushTokenIfNeeded() {
        String pushToken = preferences.getPushToken();
        boolean pushTokenUpdated = preferences.isPushTokenUpdated();

        // Only a non-empty token that is not yet marked as updated is sent. showSuccess sets that
        // flag when the server reports success, so later launches skip the request.
        if (!pushToken.equals("") && !pushTokenUpdated) {
            presenter.registerPushToken(pushToken);
        }
    }

    private void openHome() {
        navigator.showEventsMap();
    }

    @OnClick(R.id.button_profile)
    public void showProfile() {
        drawerLayout.closeDrawer(GravityCompat.START);
        navigator.openEventProfile();
    }

    @OnClick(R.id.button_events)
    public void showUserEvents() {
        drawerLayout.closeDrawer(GravityCompat.START);
        navigator.showEventList();
    }

    @OnClick(R.id.button_exit)
    public void buttonLogout() {
        // The presenter clears the session and then calls onSessionRefreshed, which returns the
        // user to authentication.
        presenter.logout();
    }

    public void showCategoryDialog() {
        EventCategoryDialogFragment dialogFragment = EventCategoryDialogFragment.newInstance(categories);
        dialogFragment.show(getSupportFragmentManager(), EventCategoryDialogFragment.class.getSimpleName());
        // The listener receives the dialog's list, and saveSelectedCategories turns it into stored
        // ids.
        dialogFragment.setListener(this::saveSelectedCategories);
    }

    private void saveSelectedCategories(ArrayList<Categories> data) {
        // Joins the ids of checked categories with commas, using the empty builder to spot the
        // first id. Checked ids 3 and 7 give "3,7", and no checked category gives an empty string.
        StringBuilder idsBuilder = new StringBuilder();
        for (Categories category : data) {
            if (category.isCheck()) {
                int id = category.getId();
                if (idsBuilder.toString().equals("")) {
                    idsBuilder.append(id);
                } else {
                    idsBuilder.append(",").append(id);
                }
            }
        }
        // The listener is told before the ids are saved; with no listener the ids are still saved.
        if (categoriesListener != null) {
            categoriesListener.onCategoriesChanged(idsBuilder.toString());
        }
        preferences.setEventCategoriesIds(idsBuilder.toString());
    }

    public void showHomeButton() {
        if (menu != null) {
            MenuItem homeMenuItem = menu.findItem(R.id.action_home);
            homeMenuItem.setVisible(true);
        }
    }

    public void hideHomeButton() {
        if (menu != null) {
            MenuItem homeMenuItem = menu.findItem(R.id.action_home);
            homeMenuItem.setVisible(false);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void showCategories(List<Categories> data) {
        String eventCategoriesIds = preferences.getEventCategoriesIds();
        List<Integer> saveCategoriesIds = new ArrayList<>();

        // An empty saved string leaves the id list empty, so no category gets marked.
        if (!eventCategoriesIds.equals("")) {
            saveCategoriesIds = AppUtils.parseIntegerList(eventCategoriesIds);
        }
        ArrayList<Categories> categoriesList = new ArrayList<>();
        // Example: saved "3,7" with categories 1, 3 and 7 checks 3 and 7. Category 1 keeps the
        // check state it arrived with, because nothing is unchecked here. The incoming objects are
        // changed in place and copied into a new list.
        for (Categories category : data) {
            for (int id : saveCategoriesIds) {
                if (category.getId() == id) {
                    category.setCheck(true);
                }
            }
            categoriesList.add(category);
        }
        this.categories = categoriesList;
    }

    @Override
    public void onSessionRefreshed() {
        navigator.restartAuthActivity();
    }

    @Override
    public void showSuccess(Success data) {
        // Only a successful result marks the token as sent; otherwise registerPushTokenIfNeeded
        // tries again on the next launch.
        if (data.isSuccess()) {
            preferences.setPushTokenUpdated(true);
        }
    }

    /**
     * The map fragment becomes the categories listener; only one listener is held, so a later call
     * replaces it.
     */
    public void setMapFragment(EventsMapFragment mapFragment) {
        setCategoriesListener(mapFragment);
    }

    public void setCategoriesListener(CategoriesListener categoriesListener) {
        this.categoriesListener = categoriesListener;
    }

    /**
     * Receives the comma-separated ids of the checked categories, or an empty string when none is
     * checked.
     */
    public interface CategoriesListener {
        void onCategoriesChanged(String categories);
    }

}
