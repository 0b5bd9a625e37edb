/*
 * Shows the stickers of one pack in a three-column grid and handles adding new stickers and adding
 * the pack to WhatsApp. onViewCreated chooses currentPack from StickerPackStore.stickerPacks,
 * builds a StickerPreviewAdapter with this fragment as its CreateStickerListener, and wires the
 * add-to-WhatsApp bar. A request from the adapter through onCreateSticker opens a camera or
 * gallery chooser, and launchImageSource starts the chosen screen. onActivityResult passes those
 * results on to CreateStickerActivity and refreshes the grid when the new sticker comes back.
 * Results that change a pack here (codes 200 and 3000) are followed by
 * DataArchiver.saveStickerPacks over the whole store list, and the bar is made visible only for a
 * pack with at least three stickers that is not whitelisted.
 */
package com.fentaro.stickermaker.WhatsAppBasedCode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentaro.stickermaker.DataArchiver;
import com.fentaro.stickermaker.R;
import com.fentaro.stickermaker.camera.CameraActivity;

import app.sticker.core.StickerPackStore;
import app.sticker.core.analytics.AnalyticsLogger;
import app.sticker.core.pack.AddToWhatsAppRunnable;
import app.sticker.core.pack.CloseDialogListener;
import app.sticker.core.pack.CreateStickerListener;
import app.sticker.core.pack.OkButtonListener;
import app.sticker.core.pack.StickerPack;
import app.sticker.core.pack.StickerPackPresets;
import app.sticker.core.pack.StickerPackWhitelistChecker;
import app.sticker.core.pack.StickerPreviewAdapter;
import o2.j.a.b.f2.p;

import resources.ResourceUtils;

public class MyStickerFragment extends Fragment implements CreateStickerListener {


    /**
     * Column count of the grid layout manager built in onViewCreated.
     */
    public int spanCount = 3;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public StickerPreviewAdapter adapter;
    public RelativeLayout addToWhatsappLayout;
    /**
     * Whitelist check started in each onResume and cancelled in onPause.
     */
    public StickerPackCheckTask packCheckTask;
    /**
     * Pack shown in the grid and target of added stickers. It is chosen in onViewCreated, which
     * finishes the activity when none is set, and is replaced by a 7777 result that names a
     * different pack.
     */
    public StickerPack currentPack;
    /**
     * Path of the last camera result, kept after a 6661 result.
     */
    public Uri imageUri;
    /**
     * One dialog created in onViewCreated and reused by onCreateSticker for the camera/gallery
     * chooser. It is dismissed in onPause and onDestroy.
     */
    public Dialog dialog;


    /**
     * Resolves a string through ResourceUtils with the host activity, for the alerts and dialogs
     * in this fragment.
     */
    public final String getResString(@StringRes int id) {
        return ResourceUtils.getString(getActivity(), id);
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of asking WhatsApp to add the pack
        if (requestCode == 200) {
            // A confirmed add hides the bar and shows a message whose button dismisses it and
            // finishes the host activity.
            if (resultCode == Activity.RESULT_OK && data != null) {
                final String successMessage = getResString(R.string.message);
                final String message = getResString(R.string.add_sticker_conf_msg);
                addToWhatsappLayout.setVisibility(View.GONE);
                p.a(getActivity(), successMessage, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
            } else {
                // A cancelled result may carry a validation_error extra, which is only logged.
                if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    final String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {
                        Log.e("StickerPackDetails", "Validation failed:" + validationError);
                    }
                }
            }

            // The whitelist flag follows the result code even when data is null. Other result
            // codes leave it unchanged, and the store list is saved in every case.
            if (resultCode == Activity.RESULT_OK) {
                currentPack.isWhitelisted = true;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                currentPack.isWhitelisted = false;
            }
            DataArchiver.saveStickerPacks(StickerPackStore.stickerPacks, getActivity());
        } else if (requestCode == 3000) {
            // one or more images picked to add as stickers
            if (data != null) {
                // Several picks arrive as ClipData and each item is added in order, while a single
                // pick arrives through getData. Both paths save the whole store list once
                // afterward.
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        Uri res = mClipData.getItemAt(i).getUri();
                        currentPack.addSticker(res, getActivity());
                    }
                    DataArchiver.saveStickerPacks(StickerPackStore.stickerPacks, getActivity());
                } else {
                    Uri res = data.getData();
                    currentPack.addSticker(res, getActivity());
                    DataArchiver.saveStickerPacks(StickerPackStore.stickerPacks, getActivity());
                }

            }
        } else if (requestCode == 6661) {
            // photo taken by the camera screen
            if (data != null) {

                // The camera screen returns its file in the Path extra. It is forwarded as
                // IMAGE_URI with FROM_DETAIL_ACTIVITY set, and the created sticker comes back
                // under request code 7777.
                imageUri = Uri.parse(data.getStringExtra("Path"));
                Intent i = new Intent(getActivity(), CreateStickerActivity.class);
                i.putExtra("IMAGE_URI", imageUri.toString());
                i.putExtra("FROM_DETAIL_ACTIVITY", true);
                startActivityForResult(i, 7777);
            }
        } else if (requestCode == 6660) {
            // image picked from the gallery
            if (data != null) {
                // This local shadows the imageUri field, so a gallery pick leaves the field
                // unchanged.
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    Intent i = new Intent(getActivity(), CreateStickerActivity.class);
                    i.putExtra("IMAGE_URI", imageUri.toString());
                    i.putExtra("FROM_DETAIL_ACTIVITY", true);
                    startActivityForResult(i, 7777);
                }
            }
        } else if (requestCode == 7777) {
            // sticker created, reload the pack it was added to
            if (data != null) {
                // The created sticker may belong to another pack, so currentPack is replaced by
                // the pack named in the result, when it is known, before the list is refreshed.
                String packId = data.getStringExtra("sticker_pack");
                StickerPack resultPack = StickerPackStore.getStickerPack(packId);
                // When no pack is found for the id, or it is already the current one, only the
                // existing adapter is notified.
                if (resultPack != null && resultPack != currentPack) {
                    currentPack = resultPack;
                    // A new adapter is built because the old one was built over the previous
                    // pack's sticker list.
                    adapter = new StickerPreviewAdapter(getActivity(), currentPack.stickers, this, currentPack);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                // With fewer than three stickers the bar keeps whatever visibility it had.
                if (currentPack.stickers.size() >= 3) {
                    if (!currentPack.isWhitelisted) {
                        addToWhatsappLayout.setVisibility(View.VISIBLE);
                    } else {
                        addToWhatsappLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both views found here are used later by onViewCreated and the result handlers.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_sticker_fragments, container, false);
        addToWhatsappLayout = (RelativeLayout) view.findViewById(R.id.rlAddToWhatsapp);
        recyclerView = view.findViewById(R.id.recycler_view_follower);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the chooser so it is not left attached to a window that is going away.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling with interruption stops a check that is still running when the fragment
        // leaves the foreground, and onResume starts a new one.
        if (packCheckTask != null && !packCheckTask.isCancelled()) {
            packCheckTask.cancel(true);
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // currentPack can be null here only when onViewCreated found no pack, and in that case the
        // activity is already finishing.
        if (currentPack != null) {
            refreshAdapter();

            // A new task is built on each resume because an AsyncTask instance can run only once.
            packCheckTask = new StickerPackCheckTask(getActivity());
            packCheckTask.execute(currentPack);

            // Checks the bar again after returning from other screens, using the same
            // three-sticker rule as the 7777 result.
            if (currentPack.stickers.size() >= 3) {
                if (!currentPack.isWhitelisted) {
                    addToWhatsappLayout.setVisibility(View.VISIBLE);
                } else {
                    addToWhatsappLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chooser dialog is created before the possible early return, so onCreateSticker,
        // onPause and onDestroy find it set.
        dialog = new Dialog(getActivity());
        boolean available = false;
        // With ten or more packs, the first pack in list order with fewer than 30 stickers is
        // used. For packs holding 30, 30 and 12 stickers, the third is chosen. When none
        // qualifies, an alert is shown and currentPack is not set here.
        if (StickerPackStore.stickerPacks.size() >= 10) {
            // use the first pack that still has room for stickers
            for (int i = 0; i < StickerPackStore.stickerPacks.size(); i++) {
                if (StickerPackStore.stickerPacks.get(i).stickers.size() < 30) {
                    available = true;
                    currentPack = StickerPackStore.getStickerPack(StickerPackStore.stickerPacks.get(i).identifier);
                    break;
                }
            }

            if (!available) {
                String message = ResourceUtils.getString(getActivity(), R.string.ten_pack_msg);
                p.a(getActivity(), ResourceUtils.getString(getActivity(), R.string.alert),
                        message, (dialog, which) -> dialog.dismiss());
            }
        } else {
            // Below ten packs, position is the pack count. For an empty store, index 0 is read
            // after the call with preset 0, so the store must hold a pack by then.
            int position = StickerPackStore.stickerPacks.size();
            if (position == 0) {
                p.a(getActivity(), StickerPackPresets.presets[0]);
                currentPack = StickerPackStore.getStickerPack(StickerPackStore.stickerPacks.get(0).identifier);
            } else {
                StickerPack latestPack;
                // When the last pack holds exactly 30 stickers, presets[position] is passed and
                // index position is read next, so the list must have grown by one. For three packs
                // with the last one full, this passes presets[3] and reads stickerPacks.get(3).
                // Otherwise the last pack is used.
                if (StickerPackStore.getStickerPack(StickerPackStore.stickerPacks.get(position - 1).identifier).stickers.size() == 30) {
                    p.a(getActivity(), StickerPackPresets.presets[position]);
                    latestPack = StickerPackStore.stickerPacks.get(position);
                } else
                    latestPack = StickerPackStore.stickerPacks.get(position - 1);

                currentPack = StickerPackStore.getStickerPack(latestPack.identifier);
            }

        }
        // With no pack the host activity is finished, because the rest of the setup needs one.
        if (currentPack == null) {
            getActivity().finish();
            return;
        }
        // The bar starts hidden, and the check at the end of this method shows it only for a pack
        // that qualifies.
        addToWhatsappLayout.setVisibility(View.GONE);
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // This fragment is passed as the CreateStickerListener, so the adapter can call
        // onCreateSticker.
        adapter = new StickerPreviewAdapter(getActivity(), currentPack.stickers, this, currentPack);
        recyclerView.setAdapter(adapter);

        // For a pack with at least three stickers that is not whitelisted, the add starts after
        // 100 ms through AddToWhatsAppRunnable, and a whitelisted pack does nothing. Below three
        // stickers, an alert with an OkButtonListener button is shown instead.
        addToWhatsappLayout.setOnClickListener(v -> {
            if (currentPack.stickers.size() >= 3) {
                if (!currentPack.isWhitelisted) {
                    new Handler().postDelayed(new AddToWhatsAppRunnable(MyStickerFragment.this, currentPack), 100);
                }
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setNegativeButton(getResString(R.string.okwhat), new OkButtonListener(MyStickerFragment.this)).create();
                alertDialog.setTitle(getResString(R.string.invalid_action));
                alertDialog.setMessage(getResString(R.string.min_3_sticker_msg));
                alertDialog.show();
            }
        });

        if (currentPack.stickers.size() >= 3) {
            if (!currentPack.isWhitelisted) {
                addToWhatsappLayout.setVisibility(View.VISIBLE);
            } else {
                addToWhatsappLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Notifies the adapter, once it is built, that the pack's sticker list may have changed.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the grid when this page becomes visible. This can run before the view exists,
        // so the adapter is checked for null, and any exception from the notify is ignored.
        if (isVisibleToUser) {
            try {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception ignored) {
                ignored.getMessage();
            }
        }
    }


    /**
     * Asks StickerPackWhitelistChecker on a background thread whether a pack is whitelisted.
     * Because the class is static, it holds only the activity passed in and not the fragment.
     */
    public static class StickerPackCheckTask extends AsyncTask<StickerPack, Void, Boolean> {

        public Context context;

        public StickerPackCheckTask(FragmentActivity context) {
            this.context = context;
        }

        @Override
        public Boolean doInBackground(StickerPack... dataModels) {
            // Only the first pack argument is checked, and onResume passes exactly one.
            return StickerPackWhitelistChecker.isWhitelisted(context, dataModels[0].identifier);
        }

        @Override
        public void onPostExecute(Boolean isEnabled) {

        }
    }

    /**
     * Starts the camera or gallery screen, whose results come back to onActivityResult as 6661 and
     * 6660.
     */
    public final void launchImageSource(StickerConstants.IMAGE_FROM fromSource) {
        switch (fromSource) {
            case CAMERA:
                int id = p.c();
                // An id of -1 shows the no-camera alert instead of starting the camera. Any other
                // id is passed on as camera_id.
                if (id == -1) {
                    String message = getResString(R.string.no_camera);
                    p.a(getActivity(), getResString(R.string.alert),
                            message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    // The photo is written to a fixed name in the app's private files directory,
                    // so every capture reuses the same path.
                    String filePath = getActivity().getFilesDir().getPath() + "/MyImageSticker.jpg";
                    Intent cameraActivity = new Intent(getActivity(), CameraActivity.class);
                    cameraActivity.putExtra("filePath", filePath);
                    cameraActivity.putExtra("camera_id", id);
                    startActivityForResult(cameraActivity, 6661);
                }
                break;
            case GALLERY:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), 6660);
                break;
        }
    }

    // create sticker
    @Override
    public void onCreateSticker(int pos) {
        // Opens the chooser only when it is not already showing, so repeated taps do not reset or
        // stack it.
        if (dialog != null && !dialog.isShowing()) {

            if (dialog != null) {
                dialog.setContentView(R.layout.choose_cam_gallery);
                // The window size and transparent background are set after setContentView, so the
                // custom layout spans the screen width without the default dialog frame.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                dialog.show();

                TextView tvCamera = (TextView) dialog.findViewById(R.id.tv_camera);
                TextView tvGallery = (TextView) dialog.findViewById(R.id.tv_gallery);
                ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);


                ivClose.setOnClickListener(new CloseDialogListener(this));

                tvCamera.setOnClickListener(v -> {
                    // The camera is launched and the event logged only when p.e returns true for
                    // the activity. The chooser is dismissed either way.
                    if (p.e(getActivity())) {
                        launchImageSource(StickerConstants.IMAGE_FROM.CAMERA);
                        AnalyticsLogger.getInstance().logEvent("create_sticker_from_camera");
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });

                tvGallery.setOnClickListener(v -> {
                    // Same flow as the camera option, gated by p.g and logging the gallery event.
                    if (p.g(getActivity())) {
                        launchImageSource(StickerConstants.IMAGE_FROM.GALLERY);
                        AnalyticsLogger.getInstance().logEvent("create_sticker_from_gallery");
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
            }
        }

    }

    /**
     * Static form of getResString for callers that hold a fragment reference.
     */
    public static String resolveString(MyStickerFragment fragment, int id) {
        return ResourceUtils.getString(fragment.getActivity(), id);
    }
}
