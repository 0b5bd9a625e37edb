package com.money91.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;

/**
 * View binding of fragment_kyc_submitted: the success animation and the go-back button shown once
 * the KYC documents are uploaded.
 */
public final class FragmentKycSubmittedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final ButtonLocalized btnGoBack;

    private FragmentKycSubmittedBinding(ConstraintLayout rootView, LottieAnimationView animationView,
                                        ButtonLocalized btnGoBack) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnGoBack = btnGoBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentKycSubmittedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kyc_submitted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentKycSubmittedBinding bind(View rootView) {
        int id = R.id.animation_view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.btn_go_back;
            ButtonLocalized btnGoBack = ViewBindings.findChildViewById(rootView, id);
            if (btnGoBack != null) {
                return new FragmentKycSubmittedBinding((ConstraintLayout) rootView, animationView, btnGoBack);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
