/*
 * Receives the results of two registration requests made from the WhatsApp authentication
 * fragment: kind 0 is the WhatsApp authentication, and any other kind is the guest login. Each
 * branch first checks that the fragment still has an activity, so a result that arrives after the
 * fragment has detached changes nothing. When guest login succeeds, the response body is parsed
 * into user details and stored in UserPrefs with the guest flag set; then the resend timer is
 * cancelled and the pending deep link opens. A failed request or a failed parse shows the
 * fourthText message and hides the close button.
 */
package app.registration

import android.view.View
import callbacks.ResultCallback3
import com.google.gson.Gson
import com.elrevik.common.models.GuestUserDataModel
import com.elrevik.common.utils.UserPrefs
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Response

// kind 0 handles the WhatsApp authentication result, any other kind the guest login response.
class GuestLoginCallback(
    val registrationFragment: AuthenticationWhatsAppFragment,
    val kind: Int
) : ResultCallback3 {

    override fun onSuccess(result: Any?) {
        val fragment = registrationFragment
        when (kind) {
            0 -> {
                if (fragment.getActivity() != null) {
                    fragment.loadingLayout?.setVisibility(View.GONE)
                    PayBoardIndicApplication.trackCleverTapEvent("whats_app_authenticate")
                    // Login completion is handed to the fragment's static onLoginComplete only
                    // after the loading layout has been hidden.
                    AuthenticationWhatsAppFragment.onLoginComplete(fragment)
                }
            }
            else -> {
                if (fragment.getActivity() != null) {
                    // The in-progress flag is cleared before parsing, so it is reset whether
                    // parsing succeeds or throws.
                    fragment.guestLoginInProgress = false
                    try {
                        val response = result as Response<ResponseBody>
                        // string() reads the body stream once. A null body throws at the !! and
                        // lands in the catch just like a JSON parse error.
                        val model = Gson().fromJson(
                            response.body()!!.string(),
                            GuestUserDataModel::class.java
                        )

                        PayBoardIndicApplication.trackCleverTapEvent("guest_login_click")

                        // Each field is stored through the application instance rather than the
                        // fragment's activity.
                        UserPrefs.setFirstName(PayBoardIndicApplication.getInstance(), model.getFirstName())
                        UserPrefs.setLastName(PayBoardIndicApplication.getInstance(), model.getLastName())
                        UserPrefs.setNickName(PayBoardIndicApplication.getInstance(), model.getNickName())
                        UserPrefs.setProfilePicUrl(PayBoardIndicApplication.getInstance(), model.getProfileImageUrl())
                        UserPrefs.setReferralCode(PayBoardIndicApplication.getInstance(), model.getReferralCode())
                        UserPrefs.setGuestLogin(PayBoardIndicApplication.getInstance(), true)

                        // The resend countdown is cancelled before navigating away; a null timer
                        // is simply skipped.
                        fragment.resendTimer?.cancel()
                        AppUtils.openDeepLink(
                            fragment.deepLinkModel,
                            fragment.getActivity(), false, fragment.referCode
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.binding?.fourthText?.setVisibility(View.VISIBLE)
                        fragment.closeButton?.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * A failure carries no error detail. Kind 0 only hides the loading layout, while the guest
     * branch clears the in-progress flag and shows the same message state as a parse error in
     * onSuccess.
     */
    override fun onFailure() {
        val fragment = registrationFragment
        when (kind) {
            0 -> {
                if (fragment.getActivity() != null)
                    fragment.loadingLayout?.setVisibility(View.GONE)
            }
            else -> {
                if (fragment.getActivity() != null) {
                    fragment.guestLoginInProgress = false
                    fragment.closeButton?.setVisibility(View.GONE)
                    fragment.binding?.fourthText?.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
