/*
 * Subtype of AppException with the same two constructors and no added state.
 */
package com.nordenor.common.error;

public class DerivedAppException extends AppException {

    public DerivedAppException() {
    }


    public DerivedAppException(String detailMessage) {
        super(detailMessage);
    }
}
