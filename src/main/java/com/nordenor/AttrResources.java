package com.nordenor;

/**
 * Attribute sets read by the app's custom views.
 */
public final class AttrResources {

    private AttrResources() {
    }

    public static final class Styleable {

        /**
         * [0] is the drawable and [1] the title (attributes are sorted by name).
         */
        public static final int[] EventCategoryView = R.styleable.EventCategoryView;

        private Styleable() {
        }
    }
}
