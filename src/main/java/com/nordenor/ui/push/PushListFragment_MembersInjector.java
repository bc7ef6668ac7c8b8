package com.nordenor.ui.push;

import com.nordenor.common.MainNavigator;
import com.nordenor.utils.UserPreferences;

/**
 * Static setters for the fragment's injected fields, with no null check. The fields are
 * package-private, so this class must stay in com.nordenor.ui.push.
 */
public final class PushListFragment_MembersInjector  {

    public static void injectPresenter(PushListFragment pushListFragment,
            PushPresenterImpl pushPresenter) {
        pushListFragment.presenter = pushPresenter;
    }

    public static void injectNavigator(PushListFragment pushListFragment,
            MainNavigator navigator) {
        pushListFragment.navigator = navigator;
    }

    public static void injectPreferences(PushListFragment pushListFragment,
            UserPreferences preferences) {
        pushListFragment.preferences = preferences;
    }
}
