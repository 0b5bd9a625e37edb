// Stand-in for a sign-in SDK's callback (the WhatsApp sign-in SDK is not served): told the user's
// details the sign-in server answered, or why they could not be had (code 0: the server said no,
// code 1: the request failed).
package session;

import app.session.ResponseListener;

public interface SessionCallback extends ResponseListener {

    void onFailure(Exception error, int code);
}
