/*
 * Shows a searchable contact list for inviting friends, with a live count of ticked contacts and
 * an invite button. onCreate sets up the toolbar, list and search watcher. If contacts permission
 * is already held, it starts a StatusDownloadTask at once; otherwise it asks for the permission.
 * onRequestPermissionsResult starts the same task on grant and closes the screen on denial. select
 * shifts selectedCount and its label by a given change, and onClick reads that count to choose
 * between a toast and a confirm dialog.
 */
package org.jalnefen.inputmethod.payboard.ui.invite_friends;

import contacts.ContactAdapter;
import contacts.SearchTextWatcher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;

import app.status.StatusDownloadTask;

import resources.ResourceUtils;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import permissions.PermissionUtils;

@Deprecated
public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle, tvInvite, tvSelected;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.edit_search)
    EditText etSearch;

    public ArrayList contacts = new ArrayList();


    public static final int INITIAL_COUNT = 1 - 1;


    public ContactAdapter dialog;
    /**
     * Number of ticked contacts. It starts at zero and changes here only through select. While it
     * is zero, onClick refuses to open the invite dialog.
     */
    public int selectedCount = 1 - 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tvTitle.setText(ResourceUtils.getString(R.string.invite_friends, this));


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        final Drawable dividerLight =
                getResources().getDrawable(R.drawable.divider_light_gray);
        // Draws a light gray divider between the rows of the vertical list.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(dividerLight));
        etSearch.addTextChangedListener(new SearchTextWatcher(this));


        // With permission already held, the load starts right away; otherwise the answer to the
        // request arrives later in onRequestPermissionsResult.
        if (PermissionUtils.hasContactsPermission(this)) {

            // The progress overlay is shown before the task starts; nothing in this class hides it
            // again.
            rlProgressBar.setVisibility(View.VISIBLE);


            InviteFriendsListener listener = new InviteFriendsListener(this);
            ArrayList contactLists = AppUtils.contactList;
            if (PermissionUtils.hasContactsPermission(this)) {
                // The shared static AppUtils.contactList is cleared before the task runs, so any
                // list left there from earlier is dropped first.
                AppUtils.contactList = null;

                StatusDownloadTask taskRunner = new StatusDownloadTask(this, listener);
                taskRunner.execute();

            }

        } else {

            // Request code 145 is never compared in onRequestPermissionsResult, which checks the
            // permission itself instead.
            PermissionUtils.requestContactsPermission(this, null, 145, new InviteFriendsListener(this));

        }
        selectedCount += 0;
        // Fills the label from the selected format string, with the current count as its argument.
        tvSelected.setText(String.format(ResourceUtils.getText(R.string.selected, this).toString(),  selectedCount));
    }


    /** A contact ticked (+1) or unticked (-1) in the list: the count and its label follow. */
    public void select(int change) {
        selectedCount += change;
        tvSelected.setText(String.format(ResourceUtils.getText(R.string.selected, this).toString(), selectedCount));
    }

    /**
     * The toolbar home item acts as back, and the super result is still returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The result is judged by asking for the permission again, not by requestCode or
        // grantResults. Any request answered here therefore starts the load whenever contacts
        // access is held.
        if (PermissionUtils.hasContactsPermission(getApplicationContext())) {

            rlProgressBar.setVisibility(View.VISIBLE);

            InviteFriendsListener listener = new InviteFriendsListener(this);
            ArrayList contactLists = AppUtils.contactList;
            if (PermissionUtils.hasContactsPermission(this)) {
                AppUtils.contactList = null;

                StatusDownloadTask taskRunner = new StatusDownloadTask(this, listener);
                taskRunner.execute();

            }

        } else {
            // On denial, the denied case is handled and the screen is closed, since the list
            // cannot be built.
            PermissionUtils.handlePermissionDenied();
            finish();
        }

    }

    /**
     * Only the tv_invite id is handled; a click on any other view reaches the break and does
     * nothing.
     */
    @OnClick
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_invite: {

                // With nothing ticked, a short toast is shown and no dialog opens.
                if (selectedCount == 1 - 1) {

                    Toast.makeText(this, ResourceUtils.getString(R.string.no_contact_selected, this), Toast.LENGTH_SHORT).show();


                } else {
                    // Opens a yes/no confirm dialog and passes it an InviteClickAction built from
                    // this activity and 0 as its action.
                    DialogUtils.getInstance().showConfirmDialog(this, ResourceUtils.getString(R.string.confirm_with_exclamation, this),
                            ResourceUtils.getString(R.string.confirm_invite_send_message, this),
                            ResourceUtils.getString(R.string.yes, this), ResourceUtils.getString(R.string.no, this), new InviteClickAction(this, 0), true);

                }


            }


            break;
        }

    }
}
