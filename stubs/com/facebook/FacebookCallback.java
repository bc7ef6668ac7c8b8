/*
 * Stand-in for Facebook's FacebookCallback (com.facebook): how a Facebook sign-in reports back.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
