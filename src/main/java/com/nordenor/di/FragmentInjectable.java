package com.nordenor.di;

/**
 * An empty marker interface for fragments that are injected on creation
 */
public interface FragmentInjectable {
}
