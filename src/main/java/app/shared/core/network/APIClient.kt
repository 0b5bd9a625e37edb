package app.shared.core.network

import android.content.Context
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import retrofit2.Retrofit

/** The app's Retrofit client (rest.ApiClient) as the shop screens ask for it. */
object APIClient {
    @JvmStatic
    fun getInstance(context: Context): Retrofit = ApiClient.getClient(context)
}
