/*
 * Shows plain Android dialogs. A lazily created shared instance builds cancelable alerts with a
 * single OK button, and the no-internet variant loads its title and message from string resources
 * first; a static helper separately shows a titleless, full-width dialog from a layout.
 */
package com.garrolix.base.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.garrolix.R;

public class IaAppDialogs {

    private static IaAppDialogs instance;

    private IaAppDialogs() {
    }

    public static IaAppDialogs getInstance() {
        if (instance == null) {
            instance = new IaAppDialogs();
        }
        return instance;
    }

    public void displayNoInternetDialog(Context context) {
        // A null context shows nothing rather than failing at the resource lookup.
        if (context != null) {
            String titile = context.getResources().getString(R.string.no_internet_title);
            String message = context.getResources().getString(R.string.no_internet_message);
            displayAlert(context, titile, message);
        }
    }

    public void displayAlert(Context context, String titile, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titile);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getResources().getString(R.string.ok), new IaAppDialogs$1(this));
        builder.show();
    }


    public static void showTermsConditionsDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earn_bcoins);
        // Match-parent width overrides the default dialog width; height still follows the layout.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

}
