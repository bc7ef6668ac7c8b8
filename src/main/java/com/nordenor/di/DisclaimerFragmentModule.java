package com.nordenor.di;

import b.a.b_2;

import com.nordenor.ui.auth.terms.DisclaimerFragment;

/**
 * Abstract holder with no members; it only nests Factory and Builder for DisclaimerFragment.
 */
public abstract class DisclaimerFragmentModule {
    public interface Factory extends b_2<DisclaimerFragment> {
        abstract class Builder extends b_2.a_2<DisclaimerFragment> {
        }
    }
}
