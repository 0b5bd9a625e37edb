/*
 * Puts the views of the authentication layout into the fragment's fields and wires three of them
 * to click listeners that all call onViewClicked. The constructor looks up each required view
 * under the source view and fills the matching field. unbind undoes this by nulling the fields and
 * detaching the listeners. The views that carry listeners are also kept in private fields, so
 * unbind can still reach them after the fragment's fields are cleared. A binding can be unbound
 * only once.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
    private AuthenticationFragment target;

    /**
     * Each of these three fields holds a view that was given a click listener, so unbind can
     * remove that listener later.
     */
    private View view2131362000;

    private View view2131361910;

    private View view2131362734;

    @UiThread
    public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
        this.target = target;

        View view;
        // Utils throws if the id is missing from the source view or the view has the wrong type.
        // The quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.edit_country, "field 'editCountry' and method 'onViewClicked'");
        target.editCountry = Utils.castView(view, R.id.edit_country, "field 'editCountry'", TextView.class);
        view2131362000 = view;
        // All three listeners call the same onViewClicked. The fragment tells them apart by the
        // view it receives.
        view.setOnClickListener(new AuthenticationFragment_ViewBinding$1(this, target));
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131361910 = view;
        view.setOnClickListener(new AuthenticationFragment_ViewBinding$2(this, target));
        target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_terms_conditions, "field 'tvTermsConditions' and method 'onViewClicked'");
        target.tvTermsConditions = Utils.castView(view, R.id.txt_terms_conditions, "field 'tvTermsConditions'", TextView.class);
        view2131362734 = view;
        view.setOnClickListener(new AuthenticationFragment_ViewBinding$3(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationFragment target = this.target;
        // A second call throws because the first one cleared target. The local copy keeps the
        // fragment reachable so its fields can be nulled after this.target is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editCountry = null;
        target.editMobile = null;
        target.cbAgree = null;
        target.btnNext = null;
        target.rlProgressBar = null;
        target.tvAppName = null;
        target.tvTermsConditions = null;

        // Listeners are removed through the stored views and not through the fragment's fields,
        // which are already null at this point.
        view2131362000.setOnClickListener(null);
        view2131362000 = null;
        view2131361910.setOnClickListener(null);
        view2131361910 = null;
        view2131362734.setOnClickListener(null);
        view2131362734 = null;
    }
}
