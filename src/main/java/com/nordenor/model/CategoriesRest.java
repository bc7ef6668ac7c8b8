package com.nordenor.model;

import java.io.Serializable;

/**
 * Category as the server sends it. image is the name of a drawable. Serializable because it
 * travels inside HostEvent.
 */
public class CategoriesRest implements Serializable {

    private int id;
    private String name;
    private String image;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }
}
