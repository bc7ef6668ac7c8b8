package com.nordenor.di;

import b.a.b_2;

import com.nordenor.ui.auth.terms.GuideFragment;

/**
 * Abstract holder with no members; it only nests Factory and Builder for GuideFragment.
 */
public abstract class GuideFragmentModule {
    public interface Factory extends b_2<GuideFragment> {
        abstract class Builder extends b_2.a_2<GuideFragment> {
        }
    }
}
