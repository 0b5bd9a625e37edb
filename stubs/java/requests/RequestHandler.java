// Stand-in for a library internal under an invented name: takes a request and answers its
// callback; b tells a waiting caller that the answer will not come (or came).
package requests;

import core.Completion;
import core.RequestCallback;

public interface RequestHandler {

    void d(RequestSpec spec, RequestCallback callback);

    void b(boolean unavailable, Completion completion);
}
