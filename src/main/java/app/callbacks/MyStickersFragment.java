/*
 * Shows one sticker pack as a three-column grid and lets the user add images to it. When the view
 * is created, it picks the pack to show, reusing one with room or creating a new one, and finishes
 * the host activity if none is found. New images come from the camera (request 6661) or the
 * gallery (6660) and go to CreateStickerActivity (7777), whose result swaps in or redraws the
 * shown pack. In three places the add-to-app bar is shown for a pack with at least three stickers
 * and addedToWhatsApp false, and hidden when that flag is true.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentaro.stickermaker.StickerBook;
import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerConstants;
import com.fentaro.stickermaker.camera.CameraActivity;
import com.money91.R;

import app.background.DelegateTask;
import app.dispatch.ViewClickListener;
import app.background.StringResolver;
import resources.ResourceUtils;

import java.util.ArrayList;

public class MyStickersFragment extends Fragment implements ImageSourcePicker {
    public final int spanCount = 3;
    public RecyclerView stickerRecycler;
    public StickerDetailAdapter stickerAdapter;
    public RelativeLayout addToWhatsAppLayout;
    /**
     * Replaced on each resume with a new task for the current pack; onPause cancels the one in
     * flight.
     */
    public DelegateTask loadTask;
    /**
     * Created in onViewCreated and reused for each camera-or-gallery prompt; it is dismissed on
     * pause and on destroy.
     */
    public Dialog pickerDialog;
    public static final int REQUEST_NONE = 0;
    /**
     * The pack the grid shows; null until onViewCreated finds one, and replaced when a 7777 result
     * names a different known pack.
     */
    public SearchRequest stickerPack;
    /**
     * Holds the camera image path returned under request 6661 before it is sent to
     * CreateStickerActivity.
     */
    public Uri imageUri;

    public final String resolveString(int resId) {
        return StringResolver.resolve(resId, getActivity());
    }

    @Override
    public final void showImageSourceDialog() {
        // Does nothing before onViewCreated has made the dialog or while it is already on screen;
        // the content view and listeners are set again on every opening.
        if (pickerDialog != null && !pickerDialog.isShowing()) {
            if (pickerDialog != null) {
                pickerDialog.setContentView(R.layout.choose_cam_gallery);
                pickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pickerDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                pickerDialog.show();
                TextView tv_cam = pickerDialog.findViewById(R.id.tv_camera);
                TextView tv_gal = pickerDialog.findViewById(R.id.tv_gallery);
                ImageView iv_close = pickerDialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new ViewClickListener(this, 6));
                // Codes 1 and 2 on StickerOptionClickListener tell camera from gallery; the same
                // listener with code 0 serves the add-to-app bar.
                tv_cam.setOnClickListener(new StickerOptionClickListener(this, 1));
                tv_gal.setOnClickListener(new StickerOptionClickListener(this, 2));
            }
        }
    }

    public final void launchImageSource(StickerConstants.IMAGE_FROM imageFrom) {
        String fileName;
        switch (imageFrom) {
            case CAMERA: {
                // When the lookup returns -1, an alert about the missing camera is shown instead
                // of launching CameraActivity.
                int frontCameraId = StickerUtils.findFrontCameraId();
                if (frontCameraId == -1) {
                    String message = resolveString(R.string.no_camera);
                    String title = resolveString(R.string.alert);
                    StickerUtils.showSimpleDialog(getActivity(), title, message, new DialogButtonListener2(this, 1));
                    return;
                } else {
                    // CameraActivity is given a fixed file name in the app's files directory, and
                    // the path it reports comes back as the Path extra under request 6661.
                    String imgName = "MyImageSticker.jpg";
                    fileName = getActivity().getFilesDir().getPath();
                    String filePath = fileName + "/" + imgName;
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("camera_id", frontCameraId);
                    startActivityForResult(intent, 6661);
                    return;
                }
            }
            case GALLERY: {
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(Intent.createChooser(pickIntent, "Select File"), 6660);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 200 result updates the pack's added flag: OK sets it, CANCELED clears it, any other
        // code leaves it unchanged, and all packs are saved in every case.
        if (requestCode == 200) {
            // An OK result with data also hides the add-to-app bar and asks for confirmation
            // through DialogButtonListener2 with code 2.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String title = resolveString(R.string.message);
                String message = resolveString(R.string.add_sticker_conf_msg);
                addToWhatsAppLayout.setVisibility(View.GONE);
                StickerUtils.showSimpleDialog(getActivity(), title, message, new DialogButtonListener2(this, 2));
            } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                data.getStringExtra("validation_error");
            }
            if (resultCode == Activity.RESULT_OK) {
                stickerPack.addedToWhatsApp = true;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                stickerPack.addedToWhatsApp = false;
            }

            ArrayList stickersList = StickerBook.stickers;
            com.fentaro.stickermaker.StickerUtils.saveStickers(getActivity(), stickersList);


        } else if (requestCode == 3000) {
            if (data != null) {
                Uri stickerUri;
                // Several picked items arrive as ClipData and a single one through getData; each
                // Uri is added to the current pack, then all packs are saved once.
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();

                    for (int i = 0; i < clipData.getItemCount(); ++i) {
                        stickerUri = clipData.getItemAt(i).getUri();
                        stickerPack.addSticker(getActivity(), stickerUri);
                    }
                } else {
                    stickerUri = data.getData();
                    stickerPack.addSticker(getActivity(), stickerUri);
                }

                ArrayList<SearchRequest> allStickers = StickerBook.stickers;
                com.fentaro.stickermaker.StickerUtils.saveStickers(getActivity(), allStickers);
            }
        } else if (requestCode == 6661) {
            if (data != null) {
                String uriString = data.getStringExtra("Path");
                // Camera and gallery results both go to CreateStickerActivity under request 7777
                // with FROM_DETAIL_ACTIVITY set.
                imageUri = Uri.parse(uriString);
                Intent intent = new Intent(getActivity(), CreateStickerActivity.class);
                intent.putExtra("IMAGE_URI", imageUri.toString());
                intent.putExtra("FROM_DETAIL_ACTIVITY", true);
                startActivityForResult(intent, 7777);
            }
        } else if (requestCode == 6660) {
            if (data != null) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    Intent intent = new Intent(getActivity(), CreateStickerActivity.class);
                    intent.putExtra("IMAGE_URI", selectedImageUri.toString());
                    intent.putExtra("FROM_DETAIL_ACTIVITY", true);
                    startActivityForResult(intent, 7777);
                }
            }
        } else if (requestCode == 7777) {
            if (data != null) {
                // The pack named in the result, when it is known, replaces the current one, and the
                // grid is given that pack's stickers.
                final SearchRequest searchRequest = StickerBook.findSticker(data.getStringExtra("sticker_pack"));
                if (searchRequest != null && searchRequest != stickerPack) {
                    stickerPack = searchRequest;
                    stickerAdapter = new StickerDetailAdapter(getActivity(), stickerPack.stickers, this, stickerPack);
                    stickerRecycler.setAdapter(stickerAdapter);
                } else {
                    // For the same pack or an unknown one, the current adapter just redraws from
                    // the pack's list.
                    stickerAdapter.notifyDataSetChanged();
                }
                // Below three stickers the bar keeps whatever visibility it already had.
                if (stickerPack.stickers.size() >=3) {
                    if (!stickerPack.addedToWhatsApp) {
                        addToWhatsAppLayout.setVisibility(View.VISIBLE);
                    } else
                        addToWhatsAppLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to container, and the bar and grid found here are
        // used by onViewCreated, which runs after this.
        LayoutInflater vi = LayoutInflater.from(getActivity());
        View vi_view = vi.inflate(R.layout.my_sticker_fragments, container, false);
        addToWhatsAppLayout = vi_view.findViewById(R.id.rlAddToWhatsapp);
        stickerRecycler = vi_view.findViewById(R.id.recycler_view_follower);
        return vi_view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }

        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (stickerPack != null) {
            if (stickerAdapter != null) {
                stickerAdapter.notifyDataSetChanged();
            }

            // A fresh DelegateTask is started on every resume with the current pack, after the
            // adapter has been redrawn.
            loadTask = new DelegateTask(getActivity());
            loadTask.execute(new SearchRequest[]{stickerPack});
            if (stickerPack.stickers.size() >= 3) {
                if (!stickerPack.addedToWhatsApp) {
                    addToWhatsAppLayout.setVisibility(View.VISIBLE);
                } else
                    addToWhatsAppLayout.setVisibility(View.GONE);
            }
        }



    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pickerDialog = new Dialog(getActivity());
        ArrayList stickersPackList = StickerBook.stickers;
        String packName;
        // With ten or more packs none is created; if all of them hold thirty stickers, the alert
        // is shown and stickerPack stays null on first creation, so the check below finishes the
        // activity.
        if (stickersPackList.size() >= 10) {
            // reuse the first pack that still has room
            boolean match = false;
            for (int i = 0; i < stickersPackList.size(); ++i) {
                packName = ((SearchRequest) stickersPackList.get(i)).identifier;
                if (((SearchRequest) stickersPackList.get(i)).stickers.size() < 30) {
                    stickerPack = StickerBook.findSticker(packName);
                    match = true;
                    break;
                }
            }

            if (!match) {
                packName = ResourceUtils.getString(R.string.ten_pack_msg, this.getActivity());
                StickerUtils.showSimpleDialog(getActivity(), ResourceUtils.getString(R.string.alert, this.getActivity()), packName, new ConfirmDialogListener(0));
            }
        } else {

            int packSize = stickersPackList.size();
            if (packSize == 0) {
                // Relies on createSticker adding the new pack to StickerBook.stickers, since index 0 is
                // read right after.
                packName = StickerShapes.packNames[0];
                StickerUtils.createSticker(getActivity(), packName);
                stickerPack = StickerBook.findSticker(((SearchRequest) stickersPackList.get(0)).identifier);
            } else {
                // start a new pack once the last one is full
                SearchRequest sticker= (SearchRequest) stickersPackList.get(packSize -1);
                packName = sticker.identifier;
                // Example: with four packs and the last at 30 stickers, packNames[4] is created
                // and read back at index 4, which relies on createSticker appending to
                // StickerBook.stickers.
                if (StickerBook.findSticker(packName).stickers.size() == 30) {
                    packName = StickerShapes.packNames[packSize];
                    StickerUtils.createSticker(getActivity(), packName);
                   sticker= (SearchRequest) stickersPackList.get(packSize);
                }
                stickerPack = StickerBook.findSticker(sticker.identifier);
            }
        }

        // The host activity closes whenever no pack could be chosen or created here.
        if (stickerPack == null) {
            this.getActivity().finish();
        } else {
            // The bar starts hidden and is shown only for a pack with at least three stickers that
            // is not yet flagged as added.
            addToWhatsAppLayout.setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            stickerRecycler.setLayoutManager(layoutManager);
            stickerAdapter = new StickerDetailAdapter(getActivity(), stickerPack.stickers, this, stickerPack);
            stickerRecycler.setAdapter(stickerAdapter);
            addToWhatsAppLayout.setOnClickListener(new StickerOptionClickListener(this, 0));
            if (stickerPack.stickers.size() >= 3) {
                if (!stickerPack.addedToWhatsApp) {
                    addToWhatsAppLayout.setVisibility(View.VISIBLE);
                } else
                    addToWhatsAppLayout.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws when the fragment becomes visible; this hint can arrive before onViewCreated, so
        // the adapter may still be null, and any exception from the redraw is caught and dropped.
        if (isVisibleToUser) {
            try {
                if (stickerAdapter != null) {
                    stickerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }
}
