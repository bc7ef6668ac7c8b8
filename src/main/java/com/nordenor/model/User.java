/*
 * Serves as both the Gson-parsed user from the server and a table row; callers read public fields
 * or getters, and only id, email, names and the profile-completed flag have setters.
 */
package com.nordenor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in user, stored in the user table. The public fields are the table columns;
 * categories only arrive from the server and are not stored.
 */
public class User {

    public int id;
    public String email;
    public String firstname;
    public String lastname;
    /**
     * 0 means unset; the profile form then leaves the age field empty.
     */
    public int age;
    public String description;
    public String avatar;
    /**
     * Used directly as the gender spinner position: 0 other, 1 male, 2 female.
     */
    public int gender;
    /**
     * The JSON key is is_profile_completed, which the field name alone would not match.
     */
    @SerializedName("is_profile_completed")
    public boolean isProfileCompleted;
    /**
     * Starts as an empty list, so a User built locally returns a non-null list; Gson can replace
     * it with the parsed list, or with null if the JSON gives null.
     */
    private ArrayList<CategoriesRest> categories = new ArrayList<>();

    public User() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public int getAge() {
        return age;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public boolean isProfileCompleted() {
        return isProfileCompleted;
    }

    public void setProfileCompleted(boolean profileCompleted) {
        this.isProfileCompleted = profileCompleted;
    }

    public ArrayList<CategoriesRest> getCategories() {
        return categories;
    }
}
