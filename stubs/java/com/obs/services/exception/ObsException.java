// Stand-in for the object-storage (OBS) client SDK's error.
package com.obs.services.exception;

public class ObsException extends RuntimeException {
    public ObsException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
