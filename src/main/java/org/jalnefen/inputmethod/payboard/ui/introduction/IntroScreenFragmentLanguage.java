/*
 * Intro page for languages: once its view exists, it sets the bold font from FontManager on both
 * text views and then reads its page index from the arguments that IntroScreenAdapter supplied.
 */
package org.jalnefen.inputmethod.payboard.ui.introduction;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import fonts.FontManager;

public class IntroScreenFragmentLanguage extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_all_langs)
    TextView tvAllLangs;
    /**
     * Stays -1 unless the arguments carry POSITION.
     */
    private int fragmentPosition = -1;

    public static final String POSITION = "POSITION";

    public IntroScreenFragmentLanguage() {}


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        tvTitle.setTypeface(FontManager.getInstance().getAlbaBoldFont(getActivity()));
        tvAllLangs.setTypeface(FontManager.getInstance().getAlbaBoldFont(getActivity()));

        Bundle bundle = getArguments();
        // setData is called only after the index has been read, so it never runs with the -1
        // default.
        if (bundle.containsKey(POSITION)) {
            fragmentPosition = bundle.getInt(POSITION);
            setData();
        }
    }


    private void setData() {

    }

    @Override
    protected int getRootLayoutId() {
        // Layout used for this page's root view, as reported to BaseFragment.
        return R.layout.intro_slide_language;
    }
}
