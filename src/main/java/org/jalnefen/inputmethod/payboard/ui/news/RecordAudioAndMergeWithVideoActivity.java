/*
 * Hosts CreateAudioWithVideoFragment: it sets the layout, passes the launching Intent's extras to
 * the fragment as its arguments, and places the fragment in the container.
 */
package org.jalnefen.inputmethod.payboard.ui.news;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import app.media.CreateAudioWithVideoFragment;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;

@StabilityInferred(parameters = 0)
public final class RecordAudioAndMergeWithVideoActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_news);

        Fragment fragment = new CreateAudioWithVideoFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

        // Arguments have to be set before the commit; when the Intent has no extras, the fragment
        // simply gets no arguments.
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "fragmentManager.beginTransaction()");

        // replace, not add, so a fragment restored into the container after recreation gives way
        // to this new one.
        fragmentTransaction.replace(R.id.container, fragment);

        fragmentTransaction.commit();
    }
}
