// Stand-in for the TopOn SDK's AdError: no ad network exists here.
package com.anythink.core.api;

public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getFullErrorInfo() {
        // Returns only the constructor's text, whereas TopOn's full info also lists the error
        // codes.
        return this.message;
    }
}
