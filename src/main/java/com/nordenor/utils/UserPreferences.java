/*
 * Keeps the session tokens, push-token state, chosen categories and onboarding flags in one
 * private preferences file. Each getter reads one key with a fixed default (empty string, false or
 * 0), and each setter writes one key through apply(). Separate UserPreferences objects, such as
 * the injected one and those the tests create, see each other's writes, because
 * getSharedPreferences returns one shared instance per file name within a process.
 */
package com.nordenor.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session and settings values kept in SharedPreferences. String values default to "", and a null
 * value removes the key, so it also reads back as "".
 */
public class UserPreferences {

    /**
     * Changing this name would leave the values stored under the old name behind, so existing
     * users would read every default and appear signed out.
     */
    private static final String PREFERENCES_NAME = "instance_preferences";

    /**
     * These strings are the stored identifiers; renaming one makes its saved value read back as
     * the default.
     */
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_PUSH_TOKEN_UPDATED = "push_token_updated";
    private static final String KEY_EVENT_CATEGORIES_IDS = "event_categories_ids";
    private static final String KEY_HOST_EVENT_EXIST = "host_event_exist";
    private static final String KEY_HOST_EVENT_EXIST_ID = "host_event_exist_id";
    private static final String KEY_ACCEPT_USER_RULES = "accept_user_rules";
    private static final String KEY_READ_GUIDE_SHOWN = "read_guide_shown";
    private static final String KEY_PROFILE_COMPLETE = "profile_complete";

    private final SharedPreferences preferences;

    public UserPreferences(Application application) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get right after the set returns the new value.
        preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public String getRefreshToken() {
        return preferences.getString(KEY_REFRESH_TOKEN, "");
    }

    public void setRefreshToken(String refreshToken) {
        preferences.edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    public String getPushToken() {
        return preferences.getString(KEY_PUSH_TOKEN, "");
    }

    public void setPushToken(String pushToken) {
        preferences.edit().putString(KEY_PUSH_TOKEN, pushToken).apply();
    }

    public boolean isPushTokenUpdated() {
        // False until first set, so after a token refresh clears it the token counts as not yet
        // sent.
        return preferences.getBoolean(KEY_PUSH_TOKEN_UPDATED, false);
    }

    public void setPushTokenUpdated(boolean pushTokenUpdated) {
        preferences.edit().putBoolean(KEY_PUSH_TOKEN_UPDATED, pushTokenUpdated).apply();
    }

    /**
     * Comma-separated category ids, e.g. "3,7".
     */
    public String getEventCategoriesIds() {
        // Gives "" rather than null when nothing is stored, so splitting it on commas yields one
        // empty element instead of throwing.
        return preferences.getString(KEY_EVENT_CATEGORIES_IDS, "");
    }

    public void setEventCategoriesIds(String eventCategoriesIds) {
        preferences.edit().putString(KEY_EVENT_CATEGORIES_IDS, eventCategoriesIds).apply();
    }

    public void setHostEventExist(boolean hostEventExist) {
        preferences.edit().putBoolean(KEY_HOST_EVENT_EXIST, hostEventExist).apply();
    }

    public int getHostEventExistId() {
        // 0 when never set, so an unset id cannot be told apart from a stored 0.
        return preferences.getInt(KEY_HOST_EVENT_EXIST_ID, 0);
    }

    public void setHostEventExistId(int hostEventExistId) {
        preferences.edit().putInt(KEY_HOST_EVENT_EXIST_ID, hostEventExistId).apply();
    }

    public boolean isAcceptUserRules() {
        return preferences.getBoolean(KEY_ACCEPT_USER_RULES, false);
    }

    public void setAcceptUserRules(boolean acceptUserRules) {
        preferences.edit().putBoolean(KEY_ACCEPT_USER_RULES, acceptUserRules).apply();
    }

    public boolean isReadGuideShown() {
        return preferences.getBoolean(KEY_READ_GUIDE_SHOWN, false);
    }

    public void setReadGuideShown(boolean readGuideShown) {
        preferences.edit().putBoolean(KEY_READ_GUIDE_SHOWN, readGuideShown).apply();
    }

    public boolean isProfileComplete() {
        return preferences.getBoolean(KEY_PROFILE_COMPLETE, false);
    }

    public void setProfileComplete(boolean profileComplete) {
        preferences.edit().putBoolean(KEY_PROFILE_COMPLETE, profileComplete).apply();
    }
}
