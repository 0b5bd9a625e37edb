package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base for fragments that inflate the layout named by {@link #getRootLayoutId()}; views marked
 * for ButterKnife are bound before onViewCreated runs.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getRootLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getRootLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
