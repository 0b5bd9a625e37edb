// Stand-in for Play Core's asset-pack local testing error (Play Core is not served).
package com.google.android.play.core.common;

public class LocalTestingException extends Exception {

    public LocalTestingException(String message) {
        super(message);
    }
}
