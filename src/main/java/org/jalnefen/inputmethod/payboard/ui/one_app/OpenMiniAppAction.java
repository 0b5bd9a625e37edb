/*
 * Opens a mini app in OneAppWebViewActivity from the values given at construction. perform builds
 * a MiniAppModel from the id, URL, name and icon and passes it as the MINI_APP_MODEL extra.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.Intent;

import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;

public final class OpenMiniAppAction implements ActionListener
{
    public final OneAppWebViewFragment fragment;
    public final long appId;
    public final String applicationUrl;
    public final String name;
    public final String iconUrl;

    public OpenMiniAppAction(OneAppWebViewFragment fragment, long appId, String applicationUrl, String name, String iconUrl)
    {
        this.fragment = fragment;
        this.appId = appId;
        this.applicationUrl = applicationUrl;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    @Override
    public void perform()
    {
        // Nothing is opened once the fragment is detached.
        if (fragment.getActivity() == null)
        {
            return;
        }
        MiniAppModel miniAppModel = new MiniAppModel();
        miniAppModel.setId(appId);
        miniAppModel.setApplicationURL(applicationUrl);
        miniAppModel.setName(name);
        miniAppModel.setIconImageURL(iconUrl);
        Intent intent = new Intent(fragment.context, OneAppWebViewActivity.class);
        intent.putExtra("MINI_APP_MODEL", miniAppModel);
        // NEW_TASK lets startActivity work even when fragment.context is not an Activity.
        // SINGLE_TOP reuses an instance that is already on top of the task instead of stacking a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.context.startActivity(intent);
    }
}
