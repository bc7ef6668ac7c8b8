/*
 * Stand-in for Facebook's FacebookException (com.facebook), a failed Facebook sign-in.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
