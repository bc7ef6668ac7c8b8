/*
 * Request body holding the editable profile fields, set once through the constructor and never
 * changed, since there are no setters.
 */
package com.nordenor.model;

import java.util.ArrayList;

/**
 * Profile update body. Categories are sent as a list of category ids.
 */
public class UserRequest {

    private String email;
    private String firstname;
    private String lastname;
    private int age;
    private String description;
    private int gender;
    /**
     * Only ids are sent; ProfileFragment fills this with the ids of categories that have
     * isUserSelect set, so an empty list means none chosen.
     */
    private ArrayList<Integer> categories;

    public UserRequest(String email, String firstname, String lastname, int age, String description, int gender, ArrayList<Integer> categories) {
        this.email = email;
        this.firstname = firstname;
        this.lastname = lastname;
        this.age = age;
        this.description = description;
        this.gender = gender;
        // The caller's list is kept, not copied, so later changes to it show up in this body.
        this.categories = categories;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public int getAge() {
        return age;
    }

    public String getDescription() {
        return description;
    }
}
