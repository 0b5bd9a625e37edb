/*
 * Reacts to a status listener's active and inactive signals by acting on one of three host
 * screens, chosen by the mode given at construction; target must be of the type that mode casts
 * to, or the cast fails.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Activity;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class EarningsActionCallback implements StatusListener {
    public final int mode;

    public final Object target;

    @Override
    public void onActive() {


        switch (mode) {
            case 0: {
                ((LoadWalletGenericWebViewActivity) target).finish();
                break;
            }


            // Closes the pre-sale screen's activity when it is still attached, then asks the
            // dashboard to open tab 2 using the application instance rather than the closing
            // activity.
            case 1: {
                Activity activity = ((PreSaleFragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                AppUtils2.openDashboardTab(PayBoardIndicApplication.getInstance(), 2, null);
                break;
            }


            default: {


                if (((EarningsFragment) target).getActivity() != null) {

                    ((EarningsFragment) target).loadSupportedDocuments();

                }

                break;
            }


        }


    }

    @Override
    public void onInactive() {

        switch (mode) {
            case 0: {
                ((LoadWalletGenericWebViewActivity) target).finish();
                break;
            }


            case 1: {


                break;
            }


            default: {


                // For the earnings screen, the inactive signal closes its activity while the
                // active one reloads supported documents; both first check that the fragment is
                // still attached.
                if (((EarningsFragment) target).getActivity() != null) {
                    ((EarningsFragment) target).requireActivity().finish();

                }

                break;
            }


        }

    }

    public EarningsActionCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;

    }


}
