package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;

/**
 * Small view helpers shared by the screens, and the guest gate: an action a guest asks for waits
 * in {@link #dashboardActionListener} until the sign-in prompt completes.
 */
public final class ViewUtils {

    /** Analytics event logged once a guest signs in from the prompt. */
    public static String pendingLoginEvent;

    /** The action a guest asked for before signing in; run after the sign-in completes. */
    public static ActionListener dashboardActionListener;

    private ViewUtils() {
    }

    /** A character that the barcode's encoding cannot hold. */
    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    /**
     * The DataMatrix encoding that suits the message best from position on, given the current one
     * (the served zxing's HighLevelEncoder decides; it keeps the call package-private).
     */
    public static int lookAheadTest(CharSequence message, int position, int currentEncoding) {
        try {
            java.lang.reflect.Method test = com.google.zxing.datamatrix.encoder.HighLevelEncoder.class
                    .getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            test.setAccessible(true);
            return (Integer) test.invoke(null, message, position, currentEncoding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fails unless the Facebook SDK was initialised (the app does so at its start). */
    public static void ensureInitialized() {
        com.facebook.internal.Validate.sdkInitialized();
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void makeVisible(View view) {
        show(view);
    }

    public static void setVisible(View view) {
        show(view);
    }

    public static void gone(View view) {
        hide(view);
    }

    /** Shows a progress overlay layout. */
    public static void showLoading(View loader) {
        show(loader);
    }

    public static void showProgressBar(View loader) {
        show(loader);
    }

    public static void hideLoader(View loader) {
        hide(loader);
    }

    /** Takes a dialog's root back to its resting state: the overlay is hidden. */
    public static void resetView(View view) {
        hide(view);
    }

    public static void showAdContainer(View container) {
        show(container);
    }

    public static void hideAdContainer(View container) {
        hide(container);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showAlert(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showErrorMessage(Activity activity, String message) {
        showAlert(activity, message);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void applyHeadingStyle(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, Context context, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadProfileImage(ImageView imageView, String url, Context context, int placeholderRes) {
        Glide.with(context).load(url).circleCrop().placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadImageResource(ImageView imageView, int drawableRes, Context context) {
        Glide.with(context).load(drawableRes).into(imageView);
    }

    public static void loadIcon(ImageView imageView, int drawableRes, Context context) {
        loadImageResource(imageView, drawableRes, context);
    }

    public static void setIcon(ImageView imageView, int drawableRes, Context context) {
        imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, drawableRes));
    }

    /**
     * Runs the action for a signed-in user. A guest gets the sign-in prompt instead, and the action
     * runs once the sign-in completes.
     */
    public static void performNavigationAction(FragmentActivity activity, ActionListener action) {
        performNavigationAction(activity, null, action);
    }

    /** Same gate for callers that hold a Context (an adapter's context is the hosting activity). */
    public static void performNavigationAction(Context context, String loginEvent, ActionListener action) {
        if (context instanceof FragmentActivity) {
            performNavigationAction((FragmentActivity) context, loginEvent, action);
            return;
        }
        UserPrefs.getInstance();
        if (!UserPrefs.isGuestLogin(PayBoardIndicApplication.getInstance())) {
            action.perform();
        }
    }

    public static void performNavigationAction(FragmentActivity activity, String loginEvent, ActionListener action) {
        UserPrefs.getInstance();
        if (!UserPrefs.isGuestLogin(PayBoardIndicApplication.getInstance())) {
            action.perform();
            return;
        }
        pendingLoginEvent = loginEvent;
        dashboardActionListener = action;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AuthenticationWhatsAppFragment(),
                        AuthenticationWhatsAppFragment.class.getSimpleName())
                .addToBackStack(AuthenticationWhatsAppFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /** Whether the user has hidden the home header strip with this id (kept in "HIDDEN_HOME_STRIPS"). */
    public static boolean isStripHidden(Context context, String stripId) {
        return stripId != null && context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .getStringSet("HIDDEN_HOME_STRIPS", java.util.Collections.<String>emptySet()).contains(stripId);
    }

    /** Another name for {@link #ensureInitialized()}. */
    public static void ensureSdkInitialized() {
        ensureInitialized();
    }
}
