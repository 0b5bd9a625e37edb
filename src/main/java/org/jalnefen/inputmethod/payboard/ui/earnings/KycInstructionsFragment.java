/*
 * Shows the KYC instructions screen. onCreateView inflates the layout and builds a
 * MultiLayoutBinding from its required views, throwing with the resource name of the first view it
 * cannot find. The terms row is a nested layout, so its checkbox and text are first wrapped in a
 * ProfileToolbarBinding, which is then passed into the outer binding. onViewCreated then uses that
 * binding. It makes the terms label inside the formatted sentence a tappable blue span and sets a
 * click listener on the ButtonLocalized held in container. The two EarningsClickListener instances
 * differ only by the code passed: 0 for the span and 1 for the button.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.ProfileToolbarBinding;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceUtils;

@StabilityInferred(parameters = 0)
public final class KycInstructionsFragment extends ScreenTrackingFragment {
   /**
    * Assigned only when onCreateView finds every required view, and read again by onViewCreated.
    */
   public MultiLayoutBinding binding;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_kyc_instructions, container, false);
      // missingId always holds the ID about to be looked up, so when a lookup returns null the
      // exception names that view; for example, if tv_step1 is absent the message carries
      // R.id.tv_step1's resource name.
      int missingId = R.id.btn_complete_kyc;
      ButtonLocalized completeKycButton = (ButtonLocalized) ViewBindings.findChildViewById(view, R.id.btn_complete_kyc);
      // Labelled block: a missing outer view either falls out of the nested ifs or leaves through
      // the break, and both paths reach the throw after the block.
      missing: {
         if (completeKycButton != null) {
            missingId = R.id.iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
            if (imageView != null) {
               missingId = R.id.termsCondition;
               View termsView = ViewBindings.findChildViewById(view, R.id.termsCondition);
               if (termsView != null) {
                  // The terms children are looked up inside termsView rather than view, and are
                  // tracked in their own missingTermsId so a failure there is reported through
                  // termsView's resources.
                  int missingTermsId = R.id.cb_agree;
                  CheckBox agreeBox = (CheckBox) ViewBindings.findChildViewById(termsView, R.id.cb_agree);
                  if (agreeBox != null) {
                     // The terms root is cast to LinearLayout and passed to the nested binding
                     // both as its root and as a child argument.
                     LinearLayout termsLayout = (LinearLayout) termsView;
                     missingTermsId = R.id.tv_t_n_c;
                     TextViewLocalized termsText = (TextViewLocalized) ViewBindings.findChildViewById(termsView, R.id.tv_t_n_c);
                     if (termsText != null) {
                        ProfileToolbarBinding termsBinding = new ProfileToolbarBinding(termsLayout, agreeBox, termsLayout, termsText, 7);
                        missingId = R.id.tv_description;
                        TextViewLocalized description = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_description);
                        if (description != null) {
                           missingId = R.id.tv_step1;
                           TextViewLocalized step1 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_step1);
                           if (step1 != null) {
                              missingId = R.id.tv_step2;
                              TextViewLocalized step2 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_step2);
                              if (step2 != null) {
                                 missingId = R.id.tv_step_number1;
                                 TextViewLocalized stepNumber1 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_step_number1);
                                 if (stepNumber1 != null) {
                                    missingId = R.id.tv_step_number2;
                                    TextViewLocalized stepNumber2 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_step_number2);
                                    if (stepNumber2 != null) {
                                       missingId = R.id.tv_title;
                                       TextViewLocalized title = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_title);
                                       if (title != null) {
                                          missingId = R.id.tv_title_steps;
                                          TextViewLocalized titleSteps = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tv_title_steps);
                                          if (titleSteps != null) {
                                             // Stores the binding for onViewCreated and returns
                                             // its root; the cast requires the layout's root
                                             // element to be a ConstraintLayout.
                                             return (this.binding = new MultiLayoutBinding((ConstraintLayout) view, completeKycButton, imageView, termsBinding, description, step1, step2, stepNumber1, stepNumber2, title, titleSteps)).getConstraintRoot();
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                        // Reached when a view after the terms row is missing; breaking out skips
                        // the terms-specific throw, so the message uses missingId instead of
                        // missingTermsId.
                        break missing;
                     }
                  }

                  // A view inside the terms layout is missing
                  String resourceName = termsView.getResources().getResourceName(missingTermsId);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }
            }
         }
      }

      // Reports the last outer ID tried; for example, R.id.btn_complete_kyc if the very first
      // lookup fails.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      String termsLabel = ResourceUtils.getString(R.string.terms_n_conditions_small, getActivity());
      String completeText = ResourceUtils.getString(R.string.tnc_complete_text, getActivity());
      // completeText is used as a format string with termsLabel as its argument, and
      // makeClickableSpan receives termsLabel again to mark that substring with the blue colour
      // and the listener tagged 0.
      SpannableString spannable = AppUtils.makeClickableSpan(
         String.format(completeText, termsLabel),
         termsLabel, getResources().getColor(R.color.blue_color), new EarningsClickListener(this, 0));
      MultiLayoutBinding binding = this.binding;
      TextView termsTextView = null;
      ProfileToolbarBinding headerBinding;
      TextView linkTextView;
      // Each view is reached through this.binding and its nested header binding, and every step is
      // skipped when a link is null rather than throwing.
      if (binding != null && (headerBinding = (ProfileToolbarBinding) binding.headerView) != null) {
         linkTextView = (TextViewLocalized) headerBinding.tvTitle;
      } else {
         linkTextView = null;
      }

      if (linkTextView != null) {
         // LinkMovementMethod makes the TextView pass taps to clickable spans; without it the span
         // set below would not react to touches.
         linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
      }

      MultiLayoutBinding textBinding = this.binding;
      if (textBinding != null) {
         ProfileToolbarBinding textHeaderBinding = (ProfileToolbarBinding) textBinding.headerView;
         if (textHeaderBinding != null) {
            termsTextView = (TextViewLocalized) textHeaderBinding.tvTitle;
         }
      }

      if (termsTextView != null) {
         termsTextView.setText(spannable);
      }

      MultiLayoutBinding buttonBinding = this.binding;
      if (buttonBinding != null) {
         View completeKycButton = (ButtonLocalized) buttonBinding.container;
         if (completeKycButton != null) {
            // The button gets its own EarningsClickListener with code 1, separate from the span's
            // code 0.
            completeKycButton.setOnClickListener(new EarningsClickListener(this, 1));
         }
      }
   }
}
