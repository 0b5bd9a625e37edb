package app.background

import app.music.SongsScanner
import android.os.AsyncTask
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.callbacks.SearchRequest
import app.checks.AesDecryptor
import android.content.Context
import com.money91.R
import com.elrevik.common.models.AudioMsgNotificationModel
import com.elrevik.common.models.MusicSelectionDTO
import com.elrevik.common.models.app_home.HomeDataActionType
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.AudioMsgActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicSelectionList

/**
 * One AsyncTask whose behaviour is chosen by kind; target holds the object that kind expects, and
 * every branch casts target without checking, so kind and target type must always be paired as the
 * constructors pair them: 1 the sticker pack WhatsApp check (a FragmentActivity), 7 the audio
 * message download (AudioMsgActivity), 9 the song scan (MusicSelectionList).
 */
class DelegateTask(val target: Any, var kind: Int) :
  AsyncTask<Any?, Any?, Any?>() {

  /**
   * Kind 1 keeps a strong reference and is cast straight to Context in checkWhatsAppInstalled.
   */
  constructor(fragment: FragmentActivity) : this(fragment as Any, 1)

  /**
   * Each branch prepares its own screen before doInBackground runs; kinds not listed only call the
   * base implementation.
   */
  override fun onPreExecute() {
    when (kind) {
      9 -> {
        super.onPreExecute()
        (target as MusicSelectionList).progressBarLayout?.visibility = View.VISIBLE
      }

      // Hides the play icon and the check-now text while the audio and mini app details load;
      // onPostExecute for kind 7 shows them again only when loading succeeded.
      7 -> {
        super.onPreExecute()
        val activity = target as AudioMsgActivity
        activity.mediaActionIcon?.visibility = View.GONE
        activity.progressBar?.visibility = View.VISIBLE
        activity.waitingText?.visibility = View.VISIBLE
        activity.checkNowText?.visibility = View.GONE
      }

      // Hides the play icon and the check-now text while the audio and mini app details load;
      // onPostExecute for kind 7 shows them again only when loading succeeded.
      7 -> {
        super.onPreExecute()
        val activity = target as AudioMsgActivity
        activity.mediaActionIcon?.visibility = View.GONE
        activity.progressBar?.visibility = View.VISIBLE
        activity.waitingText?.visibility = View.VISIBLE
        activity.checkNowText?.visibility = View.GONE
      }

      else -> super.onPreExecute()
    }
  }

  /**
   * Returns a value whose type depends on kind, and onPostExecute casts it back.
   */
  override fun doInBackground(vararg params: Any?): Any? {
    when (kind) {
      1 -> {
        return checkWhatsAppInstalled(*(params as Array<SearchRequest>))
      }

      // Loads mini app details when an id is present, then downloads the audio file unless it
      // already exists. Success is reported through fields on the activity, and the method always
      // returns null.
      7 -> {
        var audioMsgActivity = target as AudioMsgActivity
        var connection: HttpURLConnection? = null
        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
          try {
            if (audioMsgActivity.notificationModel?.miniAppId != null) {
              var api = RetrofitProvider.getClient(PayBoardIndicApplication.getInstance()).create(
                PayBoardApi::class.java
              )
              var call = api.getMiniAppDetails(audioMsgActivity.notificationModel?.miniAppId)
              var response = call.execute()
              audioMsgActivity.miniAppModel = response.body()
              // isDataReady is false when a mini app id was given but no details came back, which
              // onPostExecute turns into an error.
              audioMsgActivity.isDataReady = (null != audioMsgActivity.miniAppModel)
            } else
              audioMsgActivity.isDataReady = true

            // An audio file already on disk is reused. The return still runs the finally block and
            // leaves the activity state set above unchanged.
            if (audioMsgActivity.audioFile != null && audioMsgActivity.audioFile!!.exists()) {
              return null
            }

            var audioUrl = params[0] as String
            val fileName = audioUrl.trim { it <= ' ' }
            val url = URL(audioUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.connect()

            // Input stream to read file
            input = connection.inputStream

            // Output stream to write file
            val f: File =
              File(
                audioMsgActivity.getExternalFilesDir(null),
                "M91/Audio/Notification"
              )
            // mkdirs creates every missing parent directory in the notification audio path.
            if (!f.exists()) f.mkdirs() // Creates unavailable dirs if needed

            // The file name is the trimmed URL, so a name holding ".." or separators could resolve
            // outside the folder; the canonical-path check rejects any file that falls outside it.
            val outputFile: File = File(f, fileName)
            val basePath = f.canonicalPath + File.separator
            if (!outputFile.canonicalPath.startsWith(basePath)) {
              throw IOException("Invalid audio file name")
            }
            output = FileOutputStream(outputFile)
            val data = ByteArray(4096)
            var count = 0
            // The loop stops at end of stream or when the task is cancelled. A cancelled download
            // keeps the bytes written so far but does not set audioFile.
            while (
              input!!.read(data).also { count = it } != -1 &&
              !isCancelled
            ) {
              output.write(data, 0, count);
            }
            audioMsgActivity.audioFile = outputFile
          } catch (e: java.lang.Exception) {
            e.printStackTrace();
          } finally {
            if (input != null) {
              input.close()
            }
            if (output != null) {
              output.close()
            }
            if (connection != null) {
              connection.disconnect()
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
        return null
      }

      // Scans external storage for songs; the result is a list of maps read in onPostExecute.
      9 -> {
        var musicSelectionList = target as MusicSelectionList
        var helper = SongsScanner()
        var songs =
          helper.getPlayList(Environment.getExternalStorageDirectory().absolutePath)

        return songs;
      }
    }
    return null
  }

  override fun onPostExecute(result: Any?) {
    when (kind) {
      // For kind 1 the Boolean is computed but goes unused.
      1 -> {
      }

      // Each map supplies "file_name" and "file_path". Songs are appended to the existing list
      // without clearing it, and the adapter's filtered list is rebuilt from its full song list.
      9 -> {
        var songs: ArrayList<*>? = result as ArrayList<*>?
        super.onPostExecute(songs)
        var musicSelectionList: MusicSelectionList = target as MusicSelectionList
        musicSelectionList.progressBarLayout?.visibility = View.GONE
        if (songs != null && songs.size > 0) {

          for (i in 0 until songs.size) {
            var songModal = MusicSelectionDTO(
              (songs.get(i) as HashMap<String, String>).get("file_name"),
              (songs.get(i) as HashMap<String, String>).get("file_path")
            )
            musicSelectionList.songs.add(songModal)
          }
          musicSelectionList.adapter?.apply {
            this.filteredSongs.clear()
            this.filteredSongs.addAll(this.songs)
            this.notifyDataSetChanged()
          }
        }
      }

      // The player is shown only when the mini app data is ready and the audio file exists;
      // otherwise an error message is shown.
      7 -> {
        super.onPostExecute(result as Void?);
        val audioMsgActivity = target as AudioMsgActivity?;
        if (audioMsgActivity!!.isDataReady && audioMsgActivity.audioFile != null && audioMsgActivity.audioFile!!.exists()) {
          AudioMsgActivity.randomizeVisualizer(audioMsgActivity);
          audioMsgActivity.durationText?.setText("00:00 / 00:00")
          audioMsgActivity.mediaActionIcon?.visibility = View.VISIBLE
          audioMsgActivity.progressBar?.visibility = View.GONE
          audioMsgActivity.waitingText?.visibility = View.GONE
          val notificationModel: AudioMsgNotificationModel? = audioMsgActivity.notificationModel;
          // The check-now action is wired up only for a notification action type other than NONE.
          if (notificationModel != null && notificationModel?.notificationActionType != null && notificationModel?.notificationActionType != HomeDataActionType.NONE) {

            audioMsgActivity.checkNowText?.visibility = View.VISIBLE

            AppUtils.openHomeAction(
              audioMsgActivity,
              audioMsgActivity.checkNowText,
              audioMsgActivity.miniAppModel,
              notificationModel?.notificationActionType,
              notificationModel?.clickUrl,
              notificationModel?.eventName, notificationModel?.datamap,
              false
            );
          }
        } else {
          // The message stays empty unless the application context is ScrollStateAware; the cast
          // to PayBoardIndicApplication assumes that type.
          var sString: String = "";

          val mContext1 = audioMsgActivity.applicationContext;
          if (mContext1 != null && mContext1 is ScrollStateAware) {
            val sLanguageItem =
              (mContext1 as ScrollStateAware as PayBoardIndicApplication).languageStrings;
            sString = StringResolver.getLocalizedString(mContext1, R.string.something_went_wrong, sLanguageItem) as String?
              ?: audioMsgActivity.resources.getString(R.string.something_went_wrong);
          }

          // Turns a literal backslash-n in the stored string into a real line break.
          sString = sString.replace("\\n", "\n");

          audioMsgActivity.showError(sString, true);
        }
      }

      else -> super.onPostExecute(result)
    }
  }

  /**
   * Returns true only when both com.whatsapp and com.whatsapp.w4b pass the check. Any exception,
   * or a task of another kind, gives false.
   */
  fun checkWhatsAppInstalled(vararg filters: SearchRequest): Boolean {
    val searchRequest = filters[0];
    var bool: Boolean = true;
    try {
      val containsWA = when (kind) {
        1 -> {
          val isPackageInstalled = AesDecryptor.isWhitelisted(
            target as Context,
            searchRequest.identifier, "com.whatsapp"
          )

          val isBusinessPackageInstalled = AesDecryptor.isWhitelisted(
            target as Context, searchRequest.identifier,
            "com.whatsapp.w4b"
          )

          isPackageInstalled && isBusinessPackageInstalled
        }

        else -> false
      }
      bool = containsWA
    } catch (e: Exception) {
      bool = false
    }
    return bool;
  }
}
