/*
 * Runs one of several unrelated background jobs inside a single AsyncTask, picked by the integer
 * kind that is fixed when the task is built. The object in target is the thing the job reads from
 * and updates, and each lifecycle callback casts it to the type that its kind expects.
 * onPreExecute prepares that object's views on the main thread, doInBackground does the blocking
 * work, and onPostExecute or onCancelled applies the result back to it. The kind numbers must
 * match across every switch and the constructors: 0 payment checksum, 1 and 2 package check, 3
 * emoji search, 4 GIF results view, 5 privacy sync, 6 URL request, 7 audio download, 8 session
 * upload, 9 song scan.
 */
package app.background

import a1pay.pgsdk.PGWebView
import a1pay.pgsdk.PaymentActivity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.os.Environment
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.callbacks.SearchRequest
import app.checks.AesDecryptor
import com.google.gson.Gson
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerPackDetailsActivity
import com.selderix.privacy.PrivacyManager2 as PrivacyManager
import app.music.SongsScanner
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.entities.session.SessionWrapMiniModel
import com.elrevik.common.models.AudioMsgNotificationModel
import com.elrevik.common.models.MusicSelectionDTO
import com.elrevik.common.models.app_home.HomeDataActionType
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.support.ContainerHolder
import app.support.EmoticonDatabase
import emoji.EmoticonTag
import gif.SearchResultsView
import io.branch.referral.Defines
import io.branch.referral.c_2
import io.branch.referral.g_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import network.RetrofitProvider
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.AudioMsgActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicSelectionList
import payment.ResourceUtils
import app.receiver.ResultCallback2

/**
 * The primary constructor is the only way to create kinds 4, 7, 8 and 9, so the caller has to pass
 * a target whose type matches the kind, or the casts in the callbacks throw ClassCastException.
 */
class DelegateTask(val target: Any, var kind: Int) :
  AsyncTask<Any?, Any?, Any?>() {
  /**
   * The sticker activity is the one target held through a WeakReference, so kind 2 code must
   * unwrap it with get() and handle a collected activity. checkWhatsAppInstalled returns false in
   * that case.
   */
  constructor(activity: StickerPackDetailsActivity) : this(
    WeakReference(
      activity
    ), 2
  )

  constructor(fragment: FragmentActivity) : this(fragment as Any, 1)
  constructor(holder: ContainerHolder) : this(holder, 3)
  constructor(manager: PrivacyManager) : this(manager, 5)
  constructor(activity: PaymentActivity) : this(activity, 0)
  constructor(loadedGiphyView: c_2) : this(loadedGiphyView, 6)

  /**
   * Runs on the main thread before doInBackground, so each branch only switches views into a
   * loading state for the kinds that show one.
   */
  override fun onPreExecute() {
    when (kind) {
      9 -> {
        super.onPreExecute()
        (target as MusicSelectionList).progressBarLayout?.visibility = View.VISIBLE
      }

      // Hides the play icon and the check-now link while showing the spinner and the waiting text.
      // The success branch of onPostExecute reverses the first three of these changes.
      7 -> {
        super.onPreExecute()
        val activity = target as AudioMsgActivity
        activity.mediaActionIcon?.visibility = View.GONE
        activity.progressBar?.visibility = View.VISIBLE
        activity.waitingText?.visibility = View.VISIBLE
        activity.checkNowText?.visibility = View.GONE
      }

      // Child 0 of the results flipper is the view shown while the search runs. showResults later
      // switches to 1 for results or 2 for a message.
      4 -> {
        super.onPreExecute()
        (target as SearchResultsView).viewFlipper.displayedChild = 0
      }

      else -> super.onPreExecute()
    }
  }

  /**
   * Runs on a worker thread. Each branch either returns a value for onPostExecute or falls through
   * to the final null. Kinds 5 and 8 do their work as a side effect and always return null.
   */
  override fun doInBackground(vararg params: Any?): Any? {
    when (kind) {
      // Kinds 1 and 2 share one method. It branches on kind again to decide whether target is a
      // plain Context or a WeakReference.
      1 -> {
        return checkWhatsAppInstalled(*(params as Array<SearchRequest>))
      }

      2 -> {
        return checkWhatsAppInstalled(*(params as Array<SearchRequest>))
      }

      // Kinds 5 and 8 both go through uploadSessionData, which switches on kind once more to pick
      // the privacy sync or the session upload.
      5 -> {
        uploadSessionData()
      }

      8 -> {
        uploadSessionData()
      }

      3 -> {
        var prefix = params as Array<String>;
        var containerHolder = target as ContainerHolder
        try {
          val emojis: ArrayList<EmoticonTag> = ArrayList()
          val mDatabase: EmoticonDatabase = EmoticonDatabase(containerHolder.context)
          val emoji: String = prefix[0]
          val filter = containerHolder.lookup
          val key: SQLiteDatabase = mDatabase.openDatabase()
          // The trimmed query becomes a prefix match. For input " hap", the pattern is "hap%",
          // which matches any tag that starts with "hap".
          val c: Cursor = key.query("emoticon_tags", arrayOf("tags_unicode"), "tags_tags LIKE ?", arrayOf(emoji.trim { it <= ' ' } + "%"), null, null, null)

          while (c.moveToNext()) {
            val s: String? = c.getString(c.getColumnIndex("tags_unicode"))
            // A null lookup lets every row through. Otherwise a row is kept only when the lookup's
            // K call returns true for it.
            if (filter == null || (filter as retrofit2.b_2).K(s)) {
              // The contains check uses equals, so an entry that equals one already collected is
              // added only once, and the list keeps the order in which rows were first seen.
              if(emojis.contains(EmoticonTag(s))) continue
              emojis.add(EmoticonTag(s))
            }
          }

          c.close()
          key.close()
          return emojis
        } catch (th: Throwable) {
          throw th
        }
      }

      4 -> {
        val filters = params as Array<Void?>
        val inputLength = SearchResultsView.inputLength;
        val searchResultsView = target as SearchResultsView
        throw RuntimeException("Set GIF provider.")
      }

      6 -> {
        val ss = params as Array<g_2>
        val legacyInstrumentedSDK = target as c_2
        // No custom base URL is configured, so the default API base is used
        var baseUrl: String? = null
        if (!URLUtil.isHttpsUrl(null)) {
          baseUrl = "https://api2.branch.io/"
        }
        // The result of this call is handed unchanged to onPostExecute, which for kind 6 only
        // passes it to the superclass.
        var url = legacyInstrumentedSDK.a.J(
          baseUrl +
                  Defines.RequestPath.GetURL.a(),
          Defines.RequestPath.GetURL.a(),
          legacyInstrumentedSDK.b.e(),
          ss[0].a
        );
        return url
      }

      0 -> {
        val ss1 = params as Array<String>;
        var jsonResults: String? = null
        try {
          println("1.......")
          // The first parameter is the endpoint URL. The body that gets posted comes from the
          // payment activity rather than from the task's parameters.
          val url = URL(ss1[0])
          println("1......." + ss1[0])
          val httpConnection = url.openConnection() as HttpURLConnection
          // Both timeouts are 15 seconds, so a stalled server leads to an exception that is caught
          // below, and the method returns null.
          httpConnection.readTimeout = 15000
          httpConnection.connectTimeout = 15000
          httpConnection.requestMethod = "POST"
          httpConnection.doInput = true
          httpConnection.doOutput = true
          val os = httpConnection.outputStream
          val writer = BufferedWriter(
            OutputStreamWriter(
              os, "UTF-8"
            )
          )
          // buildChecksumRequest is called on the worker thread, so it must not touch views of the
          // payment activity.
          writer.write((target as PaymentActivity).buildChecksumRequest())
          println("2.......")
          writer.flush()
          writer.close()
          os.close()
          // Any status other than 200 leaves jsonResults null, and onPostExecute then shows the
          // failure toast.
          val responseCode = httpConnection.responseCode
          if (responseCode == HttpURLConnection.HTTP_OK) {
            var line: String? = ""
            val br = BufferedReader(InputStreamReader(httpConnection.inputStream))
            val sb = StringBuffer("")
            while (br.readLine().also { line = it } != null) {
              sb.append(line)
              break
            }
            br.close()
            jsonResults = sb.toString()
          }
        } catch (e: java.lang.Exception) {
          e.printStackTrace()
        }
        return jsonResults
      }

      7 -> {
        var audioMsgActivity = target as AudioMsgActivity
        var connection: HttpURLConnection? = null
        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
          try {
            // Mini-app details are fetched only when the notification names a mini-app. The call
            // is synchronous, which is possible because this runs off the main thread.
            if (audioMsgActivity.notificationModel?.miniAppId != null) {
              var api = RetrofitProvider.getClient(PayBoardIndicApplication.getInstance()).create(
                PayBoardApi::class.java
              )
              var call = api.getMiniAppDetails(audioMsgActivity.notificationModel?.miniAppId)
              var response = call.execute()
              audioMsgActivity.miniAppModel = response.body()
              // isDataReady is false when the details call returned no body. In that case
              // onPostExecute shows the error path even if the audio download succeeds.
              audioMsgActivity.isDataReady = (null != audioMsgActivity.miniAppModel)
            } else
              audioMsgActivity.isDataReady = true

            // An audio file that is already on disk is reused, so the download is skipped and only
            // the mini-app data is refreshed.
            if (audioMsgActivity.audioFile != null && audioMsgActivity.audioFile!!.exists()) {
              return null
            }

            var audioUrl = params[0] as String
            // The name is the last path segment of the trimmed URL with its query removed. A URL
            // path ending in /audio/msg.mp3 followed by ?t=1 gives msg.mp3.
            val fileName = audioUrl.trim { it <= ' ' }.substringBefore('?').substringAfterLast('/')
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
            if (!f.exists()) f.mkdirs() // Creates unavailable dirs if needed

            // The file name is the last path segment of the trimmed URL, so a name such as ".." could
            // resolve outside the folder; the canonical-path check rejects any file that falls outside it.
            val outputFile: File = File(f, fileName)
            val basePath = f.canonicalPath + File.separator
            if (!outputFile.canonicalPath.startsWith(basePath)) {
              throw IOException("Invalid audio file name")
            }
            output = FileOutputStream(outputFile)
            val data = ByteArray(4096)
            var count = 0
            // Copies in chunks of 4096 bytes and stops at end of stream or as soon as cancel() has
            // been called on the task.
            while (
              input!!.read(data).also { count = it } != -1 &&
              !isCancelled
            ) {
              output.write(data, 0, count);
            }
            // The activity's audioFile is set only after the copy loop ends. If an exception is
            // thrown before this line, the field keeps its old value.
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

      // Scans the whole external storage root, which can be slow. That is why the spinner is shown
      // in onPreExecute and hidden in onPostExecute.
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

  /**
   * AsyncTask calls onCancelled in place of onPostExecute after a cancel. Kind 3 therefore has to
   * clear the holder's searchTask here as well, because showResults will not run.
   */
  override fun onCancelled() {
    when (kind) {
      3 -> {
        super.onCancelled();
        val containerHolder = target as ContainerHolder;
        containerHolder.searchTask = null
      }

      else -> super.onCancelled()
    }
  }

  /**
   * Runs on the main thread with whatever doInBackground returned. The cast in each branch must
   * match that kind's return type.
   */
  override fun onPostExecute(result: Any?) {
    when (kind) {
      1 -> {
        val installed = result as Boolean?;
        when (kind) {
          1 -> {
          }

          else -> {
            val activity = (target as WeakReference<StickerPackDetailsActivity>).get()
          }
        }
      }

      2 -> {
        val installed = result as Boolean?;
        when (kind) {
          1 -> {
          }

          else -> {
            val activity = (target as WeakReference<StickerPackDetailsActivity>).get()
          }
        }
      }

      3 -> {
        showResults(result as List<Any?>?)
      }

      4 -> {
        showResults(result as List<Any?>?)
      }

      0 -> {
        val result1 = result as String?;
        val paymentActivity = target as PaymentActivity
        // A null result covers both a non-200 response and any exception thrown during the
        // request.
        if (result1 == null) {
          Toast.makeText(paymentActivity.baseContext, "Transaction Failed!", Toast.LENGTH_LONG)
            .show()
        } else {
          try {
            // If the response has no "checksum" key, getString throws. The catch below then shows
            // the same failure toast.
            val jsonResultObj = JSONObject(result1) //Original Result
            paymentActivity.checksum = jsonResultObj.getString("checksum")
            // The payment parameters and post data are handed to the web view through static
            // fields in ResourceUtils, so they have to be set before PGWebView is started.
            ResourceUtils.pendingPaymentParams = paymentActivity.paymentParams
            ResourceUtils.pendingPostData = paymentActivity.buildPostData()
            val i = Intent(paymentActivity, PGWebView::class.java)
            paymentActivity.startActivity(i)
            paymentActivity.finish()
          } catch (e: java.lang.Exception) {
            Toast.makeText(paymentActivity.baseContext, "Transaction Failed!", Toast.LENGTH_LONG)
              .show()
          }
        }
      }

      6 -> {
        super.onPostExecute(result);
      }

      // Hides the spinner first, so it also disappears when the scan returns null or no songs.
      9 -> {
        var songs: ArrayList<*>? = result as ArrayList<*>?
        super.onPostExecute(songs)
        var musicSelectionList: MusicSelectionList = target as MusicSelectionList
        musicSelectionList.progressBarLayout?.visibility = View.GONE
        if (songs != null && songs.size > 0) {

          // Each scanned entry is a map with "file_name" and "file_path" keys. A missing key gives
          // a null field in the DTO.
          for (i in 0 until songs.size) {
            var songModal = MusicSelectionDTO(
              (songs.get(i) as HashMap<String, String>).get("file_name"),
              (songs.get(i) as HashMap<String, String>).get("file_path")
            )
            musicSelectionList.songs.add(songModal)
          }
          // Resets the adapter's filtered list to the adapter's own songs list, which drops any
          // earlier filtering, and then redraws.
          musicSelectionList.adapter?.apply {
            this.filteredSongs.clear()
            this.filteredSongs.addAll(this.songs)
            this.notifyDataSetChanged()
          }
        }
      }

      7 -> {
        super.onPostExecute(result as Void?);
        val audioMsgActivity = target as AudioMsgActivity?;
        // The success UI needs all three conditions: details ready, a file reference, and that
        // file still on disk.
        if (audioMsgActivity!!.isDataReady && audioMsgActivity.audioFile != null && audioMsgActivity.audioFile!!.exists()) {
          AudioMsgActivity.randomizeVisualizer(audioMsgActivity);
          audioMsgActivity.durationText?.setText("00:00 / 00:00")
          audioMsgActivity.mediaActionIcon?.visibility = View.VISIBLE
          audioMsgActivity.progressBar?.visibility = View.GONE
          audioMsgActivity.waitingText?.visibility = View.GONE
          val notificationModel: AudioMsgNotificationModel? = audioMsgActivity.notificationModel;
          // The check-now link is shown and wired only for an action type that is present and not
          // NONE.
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
          var sString: String = "";

          val mContext1 = audioMsgActivity.applicationContext;
          // A localized string is looked up only when the application context is ScrollStateAware.
          // It is then cast to PayBoardIndicApplication for its language strings, and the plain
          // resource string is the fallback when the lookup gives null.
          if (mContext1 != null && mContext1 is ScrollStateAware) {
            val sLanguageItem =
              (mContext1 as ScrollStateAware as PayBoardIndicApplication).languageStrings;
            sString = StringResolver.getLocalizedString(mContext1, R.string.something_went_wrong, sLanguageItem) as String?
              ?: audioMsgActivity.resources.getString(R.string.something_went_wrong);
          }

          // Localized strings hold a literal backslash-n, which is turned into a real line break
          // before the string is shown.
          sString = sString.replace("\\n", "\n");

          audioMsgActivity.showError(sString, true);
        }
      }

      else -> super.onPostExecute(result)
    }
  }

  /**
   * Only the first request is used. The result is true only when both package checks return true,
   * and any exception makes it false.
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

        else -> {
          // If the weak reference has been cleared, the method returns false without running
          // either check.
          val activityRef = (target as WeakReference<StickerPackDetailsActivity>).get()
            ?: return false

          val isPackageInstalled =
            AesDecryptor.isWhitelisted(activityRef, searchRequest.identifier, "com.whatsapp")

          val isBusinessPackageInstalled =
            AesDecryptor.isWhitelisted(activityRef, searchRequest.identifier, "com.whatsapp.w4b")

          isPackageInstalled && isBusinessPackageInstalled
        }
      }
      bool = containsWA
    } catch (e: Exception) {
      bool = false
    }
    return bool;
  }

  /**
   * Called from doInBackground, so both branches run on a worker thread and can make blocking
   * database and network calls.
   */
  fun uploadSessionData() {
    when (kind) {
      5 -> {
        val privacyManager = target as PrivacyManager;
        // isSyncing is cleared only after syncPrivacyStatus returns. If the sync throws, the flag
        // stays set and the exception escapes doInBackground.
        privacyManager.syncPrivacyStatus()
        privacyManager.isSyncing = false
      }

      8 -> {
        val callback = target as ResultCallback2
        val contactList = AppUtils.contactList

        // appStarted is set to true at the start, and every path below except a failed or
        // unsuccessful upload sets it back to false.
        PayBoardIndicApplication.getInstance().appStarted = true
        // Deletes session rows using the start of the current day in milliseconds as the cutoff,
        // before today's totals are read.
        AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
          .deleteAll(AppUtils.startOfDay(Calendar.getInstance().time).getTime())

        // With no XMPP id stored, nothing is totalled or uploaded.
        if (UserPrefs.getXmppId(PayBoardIndicApplication.getInstance()) == null) {
          PayBoardIndicApplication.getInstance().appStarted = false
        } else {
          // Each per-type total treats a null from the DAO as zero. For example, 60000 ms of KB
          // and 30000 ms of CHAT with the other types empty give a total of 90000.
          val totalTypingKB = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getTotalMillisFor(SessionType.KB.toString()) ?: 0L
          val totalTimeInMiniApp = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getTotalMillisFor(SessionType.MINI_APP.toString()) ?: 0L
          val totalTimeInBrowser = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getTotalMillisFor(SessionType.BROWSER.toString()) ?: 0L
          val totalChatMillis = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getTotalMillisFor(SessionType.CHAT.toString()) ?: 0L
          val totalHomeMillis = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getTotalMillisFor(SessionType.HOME.toString()) ?: 0L
          val totalMall91Millis = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getTotalMillisFor(SessionType.MALL91.toString()) ?: 0L
          val totalSocialMillis = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getTotalMillisFor(SessionType.SOCIAL.toString()) ?: 0L
          val totalDefaultMillis = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getTotalMillisFor(SessionType.DEFAULT.toString()) ?: 0L


          val totalTimeSpentInMillis = totalTypingKB + totalTimeInMiniApp + totalTimeInBrowser + totalChatMillis + totalHomeMillis + totalMall91Millis + totalSocialMillis + totalDefaultMillis

          val miniAppIds = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
            .getUniqueMiniAppIds(SessionType.MINI_APP.toString())
          val miniAppIdToMillis = HashMap<Long, Long>()
          // Builds a map from each non-null mini-app id to its own total, again with null counted
          // as zero.
          for (miniAppId in miniAppIds!!) {
            if (miniAppId != null) {
              val miniAppTotalMillis =
                AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao()
                  .getTotalMiniAppMillisFor(SessionType.MINI_APP.toString(), miniAppId) ?: 0L
              miniAppIdToMillis[miniAppId] = miniAppTotalMillis
            }
          }

          val sessionBean = SessionWrapMiniModel(
            System.currentTimeMillis(),
            totalTimeSpentInMillis,
            totalTimeInMiniApp,
            totalTimeInBrowser,
            totalTypingKB,
            totalChatMillis,
            totalHomeMillis,
            totalMall91Millis,
            totalSocialMillis,
            totalDefaultMillis,
            miniAppIdToMillis
          )

          // Nothing is sent when the summed time is zero or less.
          if (sessionBean.totalTimeSpentInMillis <= 0) {
            PayBoardIndicApplication.getInstance().appStarted = false
            return
          }

          //ONE TIME SESSION UPLOAD: SKIP ON FIRST RUN.
          if (!PayBoardIndicApplication.getInstance().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("SESSION_UPLOAD_SKIP_DONE", false)) {
            //TO SKIP
            PayBoardIndicApplication.getInstance().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putBoolean("SESSION_UPLOAD_SKIP_DONE", true).apply()
            // The first time this point is reached, the flag written just above stops the upload,
            // the upload time is recorded, and the method returns. Later runs upload normally.
            UserPrefs.updateLastSessionUploadTime(PayBoardIndicApplication.getInstance())
            PayBoardIndicApplication.getInstance().appStarted = false
            return
          }

          Gson()
            .toJson(
              sessionBean,
              SessionWrapMiniModel::class.java
            )

          val retofitApi = RetrofitProvider.getClient(PayBoardIndicApplication.getInstance()).create(
            PayBoardApi::class.java
          )

          // The upload is a synchronous Retrofit call. An IOException or any other exception is
          // only logged, and appStarted stays true.
          val call = retofitApi.addUserSession(sessionBean)
          try {
            val response = call.execute()
            // Rows are marked as uploaded and the time-spent sync is started only when the
            // response is successful and has a body. Otherwise local data is left as it was.
            if (response.body() != null && response.isSuccessful()) {
              AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().updateAllUploadedToServer();
              UserPrefs.updateLastSessionUploadTime(PayBoardIndicApplication.getInstance())
              AppUtils3.syncTimeSpent(PayBoardIndicApplication.getInstance(), true, callback)
              PayBoardIndicApplication.getInstance().appStarted = false
            }
          } catch (e: IOException) {
            e.printStackTrace()
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
  }

  /**
   * Applies search results for kind 3 and for kind 4. It is called from onPostExecute on the main
   * thread.
   */
  fun showResults(list: List<Any?>?) {

    when (kind) {
      3 -> {
        super.onPostExecute(list)
        val containerHolder = target as ContainerHolder
        // Kind 3 expects a non-null list. Child 1 is the empty view and child 0 the result list,
        // which is scrolled back to the top after each refresh.
        if (list!!.isEmpty()) {
          containerHolder.viewFlipper.setDisplayedChild(1)
        } else {
          containerHolder.viewFlipper.setDisplayedChild(0)
          containerHolder.items.clear()
          containerHolder.items.addAll(list)
          containerHolder.adapter.notifyDataSetChanged()
          containerHolder.resultList.scrollToPosition(0)
        }
        // Clearing searchTask tells the holder that no search is running, which matches what
        // onCancelled does.
        containerHolder.searchTask = null
      }

      else -> {
        super.onPostExecute(list)
        // A null list is treated as a network error and an empty list as no results. Both show
        // message child 2, while results go to child 1.
        when {
          list == null -> {
            val searchResultsView = target as SearchResultsView?
            searchResultsView?.messageText?.setText(R.string.network_error)
            searchResultsView?.viewFlipper?.displayedChild = 2
          }

          list.isEmpty() -> {
            val searchResultsView = target as SearchResultsView?
            searchResultsView?.messageText?.setText(R.string.no_result_found)
            searchResultsView?.viewFlipper?.displayedChild = 2
          }

          else -> {
            // Replaces the old results instead of appending to them, and then notifies the
            // adapter.
            val searchResultsView = target as SearchResultsView?
            searchResultsView?.viewFlipper?.displayedChild = 1
            searchResultsView?.results?.clear()
            searchResultsView?.results?.addAll(list)
            searchResultsView?.adapter?.notifyDataSetChanged()
          }
        }
      }
    }
  }
}
