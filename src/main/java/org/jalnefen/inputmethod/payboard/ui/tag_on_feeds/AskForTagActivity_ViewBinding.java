/*
 * Binds the views of AskForTagActivity by id from the source view into the target's fields, and
 * each lookup fails when a required view is absent. The Yes and No buttons get an
 * AskForTagClickListener whose index tells the two apart. The button views are also kept in fields
 * of this binding. Unbinding does nothing, so the target keeps its view references and listeners.
 */
package org.jalnefen.inputmethod.payboard.ui.tag_on_feeds;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;

import butterknife.internal.Utils;
import tagfeed.callbacks.AskForTagClickListener;

public class AskForTagActivity_ViewBinding implements Unbinder {


    @UiThread
    public AskForTagActivity_ViewBinding(AskForTagActivity target, View source) {
        target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.tvSuccessMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_success_msg, "field 'tvSuccessMsg'"), R.id.tv_success_msg, "field 'tvSuccessMsg'", TextView.class);
        View view;
        view= Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
        target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
        btnYesView = view;
        // Index 0 marks the Yes button and index 1 the No button for the shared listener class.
        view.setOnClickListener(new AskForTagClickListener(target,0));

        view= Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onViewClicked'");
        target.btnNo = Utils.castView(view, R.id.btn_no, "field 'btnNo'", Button.class);
        btnNoView = view;
        view.setOnClickListener(new AskForTagClickListener(target,1));

        target.group = Utils.castView(Utils.findRequiredView(source, R.id.group, "field 'group'"), R.id.group, "field 'group'", Group.class);
    }

    public final View btnYesView;

    public final View btnNoView;

    /**
     * Fields and click listeners set in the constructor stay in place after this call.
     */
    @Override
    public void unbind() {
    }
}
