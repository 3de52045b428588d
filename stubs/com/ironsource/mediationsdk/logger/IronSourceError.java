package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the IronSource SDK's error.
 */
public class IronSourceError {

    private final String errorMessage;

    /**
     * Has no error code, unlike the SDK's error.
     */
    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
