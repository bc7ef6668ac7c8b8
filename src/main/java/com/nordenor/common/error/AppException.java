/*
 * Unchecked exception type for app errors, with an optional detail message.
 */
package com.nordenor.common.error;

public class AppException extends RuntimeException {

    public AppException() {
    }


    public AppException(String detailMessage) {
        super(detailMessage);
    }
}
