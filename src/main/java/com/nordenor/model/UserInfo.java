/*
 * Read-only profile of another user as parsed from JSON; every field is private with only a
 * getter, so nothing in this class changes them.
 */
package com.nordenor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Public profile of another user. Gender is 0 for other, 1 for male and 2 for female.
 */
public class UserInfo {

    private int id;
    private String firstname;
    private String lastname;
    private int age;
    private int gender;
    private String description;
    private String avatar;
    private ArrayList<CategoriesRest> categories;

    public int getId() {
        return id;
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

    public int getGender() {
        return gender;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the held list itself, not a copy, and null when the JSON has no categories.
     */
    public List<CategoriesRest> getCategories() {
        return categories;
    }
}
