/*
 * Static setter that assigns the injected presenter to the fragment's field.
 */
package com.nordenor.ui.user;

public final class UserFragment_MembersInjector  {

    public static void injectPresenter(UserFragment fragment, UserPresenterImpl presenter) {
        fragment.presenter = presenter;
    }
}
