/*
 * Connects the profile-creation layout to its fragment. The constructor finds each required view
 * under the source view and stores it in a fragment field. Seven of those views, plus the next
 * button, get their own listener class, and every listener calls the fragment's single
 * onViewClicked. Each view with a listener is also stored in a private field. unbind can then
 * detach every listener after it has nulled the fragment's fields, and it may be called only once.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class CreateUserProfileFragment_ViewBinding implements Unbinder {
    private CreateUserProfileFragment target;

    /**
     * Each of these eight fields holds a view that was given a click listener, so unbind can clear
     * that listener again.
     */
    private View view2131362606;

    private View view2131362719;

    private View view2131362645;

    private View view2131362600;

    private View view2131362622;

    private View view2131362596;

    private View view2131362652;

    private View view2131361910;

    @UiThread
    public CreateUserProfileFragment_ViewBinding(final CreateUserProfileFragment target, View source) {
        this.target = target;

        View view;
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
        target.editFirstName = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'editFirstName'", EditText.class);
        target.editLastName = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'editLastName'", EditText.class);
        // Lookup, cast, the stored reference and the listener are done in this order for each
        // clickable view. This order is repeated for year, month, date, gender, city and
        // occupation.
        view = Utils.findRequiredView(source, R.id.tv_dob, "field 'tvDOB' and method 'onViewClicked'");
        target.tvDOB = Utils.castView(view, R.id.tv_dob, "field 'tvDOB'", TextView.class);
        view2131362606 = view;
        view.setOnClickListener(new CreateUserProfileFragment_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        view2131362719 = view;
        view.setOnClickListener(new CreateUserProfileFragment_ViewBinding$2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view2131362645 = view;
        view.setOnClickListener(new CreateUserProfileFragment_ViewBinding$3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        view2131362600 = view;
        view.setOnClickListener(new CreateUserProfileFragment_ViewBinding$4(this, target));
        // Bound as a TextView with no listener, so it is cleared in unbind but has no stored view
        // field.
        target.editReferralCode = Utils.findRequiredViewAsType(source, R.id.edit_referral_code, "field 'editReferralCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        view2131362622 = view;
        view.setOnClickListener(new CreateUserProfileFragment_ViewBinding$5(this, target));
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view2131362596 = view;
        view.setOnClickListener(new CreateUserProfileFragment_ViewBinding$6(this, target));
        view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation' and method 'onViewClicked'");
        target.tvOccupation = Utils.castView(view, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
        view2131362652 = view;
        view.setOnClickListener(new CreateUserProfileFragment_ViewBinding$7(this, target));
        target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        // The next button is bound only for its click and is never given a fragment field. Its
        // stored view is therefore the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view2131361910 = view;
        view.setOnClickListener(new CreateUserProfileFragment_ViewBinding$8(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateUserProfileFragment target = this.target;
        // A second unbind throws because the first call set target to null. The local copy lets
        // the fragment's fields still be cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor filled, so the fragment holds no views once its view
        // is gone.
        target.tvAppName = null;
        target.editNickName = null;
        target.editFirstName = null;
        target.editLastName = null;
        target.tvDOB = null;
        target.tvYear = null;
        target.tvMonth = null;
        target.tvDate = null;
        target.editReferralCode = null;
        target.tvGender = null;
        target.tvCity = null;
        target.tvOccupation = null;
        target.rlProgressBar = null;

        // Each listener is removed and its stored view released in pairs. The button at the end
        // has no matching fragment field above.
        view2131362606.setOnClickListener(null);
        view2131362606 = null;
        view2131362719.setOnClickListener(null);
        view2131362719 = null;
        view2131362645.setOnClickListener(null);
        view2131362645 = null;
        view2131362600.setOnClickListener(null);
        view2131362600 = null;
        view2131362622.setOnClickListener(null);
        view2131362622 = null;
        view2131362596.setOnClickListener(null);
        view2131362596 = null;
        view2131362652.setOnClickListener(null);
        view2131362652 = null;
        view2131361910.setOnClickListener(null);
        view2131361910 = null;
    }
}
