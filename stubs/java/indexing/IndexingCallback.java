// Stand-in for a Facebook SDK internal (facebook-core's codeless indexing callback is private):
// the answer to a view tree upload is read by the caller, so this one only logs it.
package indexing;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class IndexingCallback implements GraphRequest.Callback {

    @Override
    public void onCompleted(GraphResponse response) {
        Log.d("ViewIndexer", "App index sent: " + response);
    }
}
