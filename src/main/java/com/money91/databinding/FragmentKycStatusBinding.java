package com.money91.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.money91.R;

/**
 * View binding of fragment_kyc_status: the "without KYC" and "with KYC" tiles and the re-upload /
 * pending banner (icon, title, description, arrow) of KycStatusFragment.
 */
public final class FragmentKycStatusBinding implements ViewBinding {
    private final View rootView;
    public final RelativeLayout rlWithoutKyc;
    public final RelativeLayout rlWithKyc;
    public final RelativeLayout rlReupload;
    public final ImageView ivFailed;
    public final TextView tvStatusTitle;
    public final TextView tvStatusDescription;
    public final ImageView ivArrowRight3;

    private FragmentKycStatusBinding(View rootView, RelativeLayout rlWithoutKyc, RelativeLayout rlWithKyc,
                                     RelativeLayout rlReupload, ImageView ivFailed, TextView tvStatusTitle,
                                     TextView tvStatusDescription, ImageView ivArrowRight3) {
        this.rootView = rootView;
        this.rlWithoutKyc = rlWithoutKyc;
        this.rlWithKyc = rlWithKyc;
        this.rlReupload = rlReupload;
        this.ivFailed = ivFailed;
        this.tvStatusTitle = tvStatusTitle;
        this.tvStatusDescription = tvStatusDescription;
        this.ivArrowRight3 = ivArrowRight3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentKycStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kyc_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentKycStatusBinding bind(View rootView) {
        int id = R.id.rl_without_kyc;
        RelativeLayout rlWithoutKyc = ViewBindings.findChildViewById(rootView, id);
        if (rlWithoutKyc != null) {
            id = R.id.rl_with_kyc;
            RelativeLayout rlWithKyc = ViewBindings.findChildViewById(rootView, id);
            if (rlWithKyc != null) {
                id = R.id.rl_reupload;
                RelativeLayout rlReupload = ViewBindings.findChildViewById(rootView, id);
                if (rlReupload != null) {
                    id = R.id.iv_failed;
                    ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
                    if (ivFailed != null) {
                        id = R.id.tv_status_title;
                        TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvStatusTitle != null) {
                            id = R.id.tv_status_description;
                            TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
                            if (tvStatusDescription != null) {
                                id = R.id.iv_arrow_right3;
                                ImageView ivArrowRight3 = ViewBindings.findChildViewById(rootView, id);
                                if (ivArrowRight3 != null) {
                                    return new FragmentKycStatusBinding(rootView, rlWithoutKyc, rlWithKyc,
                                            rlReupload, ivFailed, tvStatusTitle, tvStatusDescription, ivArrowRight3);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
