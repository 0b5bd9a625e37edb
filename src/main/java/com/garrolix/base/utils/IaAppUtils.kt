/*
 * Gathers stateless helpers for the instant app. They check connectivity, test a URL's extension,
 * open a mini app as a fragment over the home screen, show a toast, log the Google account count,
 * force a locale and post a tracking event. fireInstatAppEvent calls isNetworkAvailable first and
 * stops when offline. openMiniApp acts only when given a HomeScreenInstantApp, and it stores the
 * new fragment on that activity.
 */
package com.garrolix.base.utils

import android.accounts.AccountManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.widget.Toast
import android.util.Log
import com.garrolix.R
import com.garrolix.base.dashboard.HomeScreenInstantApp
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment as IaOneAppWebViewFragment
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.PBEventModel
import org.jalnefen.inputmethod.payboard.rest.ApiClient as IaApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService as IaApiService
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IaAppUtils {
    companion object {

        /**
         * Returns false for a null context or when there is no active network; a network that is
         * still connecting counts as available.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }

        /**
         * Checks the text from the last dot onward for "gif", ignoring case, so "img/Anim.GIF"
         * gives ".GIF" and true; a query after the extension is included, so "a.png?x=gif" gives
         * ".png?x=gif" and also true.
         */
        fun isGifUrl(url: String): Boolean {
            val substring = url.substring(url.lastIndexOf("."))
            return substring.toLowerCase().contains("gif")
        }


        fun openMiniApp(context: Context, miniAppModel: MiniAppModel, openInActivity: Boolean) {
            // Any other kind of context makes this a no-op.
            if (context is HomeScreenInstantApp) {
                val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                // The fragment's class simple name serves as its tag, so while one is already
                // added a second call returns here instead of stacking a duplicate.
                if (fragmentManager.findFragmentByTag(IaOneAppWebViewFragment::class.java.simpleName) != null) {
                    return
                }
                val homeScreenInstantApp = context as HomeScreenInstantApp
                // The new fragment replaces the activity's field, and the model travels serialized
                // under the key MINI_APP_MODEL, which the fragment must read with that same key.
                homeScreenInstantApp.oneAppWebViewFragment = IaOneAppWebViewFragment()
                val args = Bundle()
                args.putSerializable("MINI_APP_MODEL", miniAppModel)
                if (homeScreenInstantApp.oneAppWebViewFragment != null) {
                    homeScreenInstantApp.oneAppWebViewFragment!!.arguments = args
                }
                val fragmentTransaction = fragmentManager.beginTransaction()
                // The first two animations play on add, and the last two play when the back stack
                // pops; the fragment is added over R.id.container's content rather than replacing
                // it.
                fragmentTransaction
                        .setCustomAnimations(
                                R.anim.enter_from_bottom,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_bottom)
                        .add(R.id.container, homeScreenInstantApp.oneAppWebViewFragment!!,
                                IaOneAppWebViewFragment::class.java.simpleName)
                // Pressing Back therefore removes the fragment, which frees the tag so a later
                // openMiniApp call can add one again.
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }

        fun showInstallAppToast(context: Context) {
            Toast.makeText(context, context.getString(R.string.install_app_for_this), Toast.LENGTH_SHORT).show()
        }

        /**
         * Only logs how many "com.google" accounts exist, at error level; nothing is returned.
         */
        fun getAccounts(context: Context) {
            val accountManager = AccountManager.get(context)
            val accounts = accountManager.getAccountsByType("com.google")
            Log.e("accounts", accounts.size.toString())
        }

        /**
         * Changes the shared resources configuration in place to locale "hi", so strings loaded
         * through these resources afterwards follow it.
         */
        fun setLocale(context: Context) {
            val localeRes = context.resources
            val displayMatrix = localeRes.displayMetrics
            val configurationRes = localeRes.configuration
            configurationRes.locale = Locale("hi")
            localeRes.updateConfiguration(configurationRes, displayMatrix)
        }

        /**
         * Does nothing when offline; otherwise it stamps the event with the current time and posts
         * it asynchronously through firePbEvent.
         */
        fun fireInstatAppEvent(context : Context) {

            if (!isNetworkAvailable(context)) {
                return
            }
            // Builds a fresh service proxy from IaApiClient's client on every call.
            val api = IaApiClient.getClient(context).create(IaApiService::class.java)

            val pbEventModel = PBEventModel()
            pbEventModel.eventFiredTime = System.currentTimeMillis()
            pbEventModel.eventName = "TRIED_INSTANT_APP"
            pbEventModel.notificationType = 48
            pbEventModel.userXAuthId = "YOUR_USER_X_AUTH_ID"


            // The event is fire-and-forget; the result is ignored.
            api.firePbEvent(pbEventModel).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
        }


    }


}
