package upi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.daldenix.ResolveAppAdapter;
import callbacks.ActionCallback;

/**
 * Lets the user pick the UPI app a mini app's payment link (upiIntent) opens in, from the apps
 * that handle it. The picked app is started for a result (request code 1990, see
 * ResolveAppAdapter) and the chooser closes.
 */
public class UpiAppChooserDialog extends DialogFragment {
    public final Intent upiIntent;
    public final List<ResolveInfo> apps;

    public UpiAppChooserDialog(Intent upiIntent, List<ResolveInfo> apps) {
        this.upiIntent = upiIntent;
        this.apps = apps;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        Dialog dialog = new AlertDialog.Builder(requireActivity()).setTitle("Pay with").setView(list).create();
        // ActionCallback kind 18 closes the dialog it is given once an app was started.
        list.setAdapter(new ResolveAppAdapter(requireActivity(), apps, upiIntent, new ActionCallback(dialog, 18)));
        return dialog;
    }
}
