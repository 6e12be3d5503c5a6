// Stand-in for Facebook Audience Network's ad error.
package com.facebook.ads;

public class AdError {
    /** Set by tests only: Facebook answers every request with no fill. */
    public static boolean noFill;
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
