package org.jalnefen.inputmethod.payboard.firebasechat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.winners.ChatVideoResponse;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * A tap on a document message (ChatAdapter's document rows). Modes 4 and 5 open the file kept on
 * the device (5: one without an extension); mode 6 downloads it first into the chat's document
 * folder under its name, keeps the path on the message and then opens it.
 */
public final class DocMessageClickListener implements View.OnClickListener {
    public final ChatMessageViewHolder holder;
    public final FBChatMessage message;
    public final String path;
    public final String type;
    public final ChatAdapter adapter;
    public final int mode;

    public DocMessageClickListener(ChatMessageViewHolder holder, FBChatMessage message, String path, String type, ChatAdapter adapter, int mode) {
        this.holder = holder;
        this.message = message;
        this.path = path;
        this.type = type;
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode != 6) {
            open(new File(path));
            return;
        }
        String url;
        try {
            url = new Gson().fromJson(message.getMessage(), ChatVideoResponse.class).getMediaUrl();
        } catch (Exception e) {
            return;
        }
        if (url == null) {
            return;
        }
        if (holder.oppDocDownloadIcon != null) holder.oppDocDownloadIcon.setVisibility(View.GONE);
        if (holder.oppDocDownloadProgress != null) holder.oppDocDownloadProgress.setVisibility(View.VISIBLE);
        File file = new File(FirebaseChatViewModel.docFolder(), new File(path).getName());
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                saved = true;
            } catch (Exception e) {
                saved = false;
            }
            boolean done = saved;
            main.post(() -> {
                if (done) {
                    message.setDocPath(file.getAbsolutePath());
                }
                adapter.notifyDataSetChanged();
                if (done) {
                    open(file);
                }
            });
        }).start();
    }

    private void open(File file) {
        Context context = adapter.getContext();
        try {
            Uri uri = FileProvider.getUriForFile(context, "com.garrolix.inputcontent", file);
            String mime = type == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toLowerCase());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime == null ? "*/*" : mime);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, file.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
