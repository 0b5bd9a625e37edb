// Stand-in for a Facebook SDK internal (the served facebook-core's request error keeps this constructor private): a request error.
package com.facebook;

public class h_2 {
    public h_2(int requestStatusCode, int errorCode, int subErrorCode, String errorType, String errorMessage,
            String errorUserTitle, String errorUserMessage, boolean transientError, Object requestResult, Object batchRequestResult) {
    }
}
