/*
 * Screen for creating a community: it takes a subject with a live character count, an optional
 * picture, a city and a tag, and hands the result to a view model. A picture is picked from the
 * camera or gallery once permissions are granted, then cropped through the Crop library and only
 * previewed. City search results from PayBoardApi refill a list that is shared with the adapter.
 * Tapping create opens AddTagActivity, and only a valid tag id returned from it builds a
 * CreateCommunityDTO for the view model. onCreateView must set the binding before onViewCreated,
 * because every view getter reads it on each access.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import app.registration.CityOccupationAdapter
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.google.gson.Gson
import de.hdodenhof.circleimageview.CircleImageView
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.money91.R
import com.elrevik.common.models.CityModel
import com.elrevik.common.models.chat.model.CommunityType
import com.elrevik.common.models.chat.model.CreateCommunityDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants.IMAGE_FROM
import com.elrevik.common.utils.ScrollStateAware
import com.soundcloud.android.crop.Crop
import config.AppConfig
import app.ui.binding.PanelLayoutBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import app.background.StringResolver
import network.RetrofitProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CreateCommunityViewModel
import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONObject

class CreateCommunityFragment : Fragment() {

    /** Binding of fragment_create_community (PanelLayoutBinding's layout 1). */
    lateinit var binding: PanelLayoutBinding

    // Views of fragment_create_community, by the binding field that holds each.
    private val rlProgressBar: View get() = binding.relativeTop
    private val rlRetry: View get() = binding.coordinatorRoot
    private val btnRetry: View get() = binding.buttonView
    /**
     * The getters cast on every read, so a binding field of another view type throws
     * ClassCastException at first use rather than at bind time.
     */
    private val countSubjectText: TextView get() = binding.textView as TextView
    private val createCommunity: TextViewLocalized get() = binding.titleText
    private val ivProfilePic: ImageView get() = binding.circleImage as ImageView
    private val profilePicLayout: View get() = binding.frameOverlay
    private val subjectNameEditText: EditTextLocalized get() = binding.inputEdit
    private val tvCity: TextViewLocalized get() = binding.labelText
    /**
     * This is assigned only in the camera branch of launchImagePicker and read when the camera
     * result arrives; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraIntentUri: Uri

    /**
     * Holds the file path of the last cropped picture. It stays null when the cropped URI cannot
     * be resolved to a path, and the preview is then left unchanged.
     */
    var imagePath: String? = null

    @JvmField var description: String? = null

    var listView: ListView? = null
    /**
     * Created in onViewCreated over adapterItems; submitCommunity only notifies it, so it must
     * wrap that same list instance.
     */
    @JvmField var adapter: CityOccupationAdapter? = null
    /**
     * Shared by the adapter and the search callback. Each parseable search response clears it and
     * refills it, so results replace the old ones instead of adding to them.
     */
    @JvmField val adapterItems = ArrayList<Any>()
    @JvmField
    var city: CityModel? = null

    /**
     * Dismissed on every emission of the view model's createCommunityAlias flow; while it is null,
     * emissions do nothing.
     */
    @JvmField var dialog: Dialog? = null
    /**
     * Resolved lazily by Koin's viewModel delegate, scoped to this fragment.
     */
    private val viewModel: CreateCommunityViewModel by viewModel()

    /**
     * REQUEST_CAMERA and REQUEST_GALLERY each serve as both a permission request code and an
     * activity request code. The same constant therefore routes onRequestPermissionsResult and
     * onActivityResult for one source.
     */
    companion object {
        const val REQUEST_CAMERA = 101
        const val REQUEST_GALLERY = 102
        /** No picker open (the city dialog's state marker). */
        const val NONE = 0
    }


    /**
     * When the device is offline it shows the no-internet dialog and sends no request, so the list
     * and the spinner stay as they were.
     */
    fun submitCommunity(cityName: String) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            DialogUtils.showNoInternetDialog(activity)
            return
        }

        AppUtils.hideKeyboard(activity)

        rlProgressBar.visibility = View.VISIBLE
        // The spinner is hidden on both success and failure; the cities found fill the city
        // dialog's list, and the one picked there becomes city.
        RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java).searchCity(cityName)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        rlProgressBar.visibility = View.GONE
                        try {
                            // use closes the body even on the early return below. A null body, as
                            // with an error status, leaves the list untouched. Example:
                            // {"data":[{…},{…}]} becomes two CityModel items.
                            response.body()?.use { body ->
                                val found = JSONObject(body.string()).optJSONArray("data") ?: return
                                adapterItems.clear()
                                adapterItems.addAll(Gson().fromJson(found.toString(), Array<CityModel>::class.java))
                                adapter?.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        rlProgressBar.visibility = View.GONE
                    }
                })
    }

    private fun startCrop(activity: FragmentActivity, source: Uri, fragment: Fragment) {
        // A random UUID in the name gives every crop its own cache file, so a new crop never
        // overwrites the file behind the current preview.
        val dest = Uri.fromFile(File(activity.cacheDir, "cropped" + UUID.randomUUID()))
        val intent: Intent = Crop.of(source, dest).getIntent(activity)
        // Launching through the fragment sends the result to this fragment's onActivityResult
        // under Crop.REQUEST_CROP.
        fragment.startActivityForResult(intent, Crop.REQUEST_CROP)
    }

    /**
     * Collects the missing media permissions and, for the camera only, CAMERA. With nothing
     * missing it opens the picker at once. Otherwise it asks for them under the source's request
     * code, and onRequestPermissionsResult re-checks before opening it. Example: gallery with
     * media access already granted gives an empty list, so the gallery opens directly.
     */
    fun requestImagePermissions(imageFrom: IMAGE_FROM) {
        val permissionList = ArrayList<String>()

        if (!AppUtils.hasMediaAccess(activity, false)) {
            permissionList.addAll(AppUtils.getMissingImagePermissions(activity, false))
        }

        if (imageFrom == IMAGE_FROM.CAMERA && !AppUtils.hasCameraPermission(activity)) {
            permissionList.add(Manifest.permission.CAMERA)
        }

        when (imageFrom) {
            IMAGE_FROM.CAMERA -> {
                if (permissionList.size == 0) {
                    launchImagePicker(IMAGE_FROM.CAMERA)
                } else if (activity != null) {
                    this.requestPermissions(permissionList.toTypedArray(), REQUEST_CAMERA)
                }
            }
            IMAGE_FROM.GALLERY -> {
                if (permissionList.size == 0) {
                    launchImagePicker(IMAGE_FROM.GALLERY)
                } else if (activity != null) {
                    this.requestPermissions(permissionList.toTypedArray(), REQUEST_GALLERY)
                }
            }
            else -> null
        }
    }

    /**
     * The returned tag comes back under request code 116, which onActivityResult handles.
     */
    fun openAddTag() {
        if (activity == null) return
        val intent = Intent(activity, AddTagActivity::class.java).apply {
            putExtra(
                    "APP_ID",
                    13L
            )
        }
        startActivityForResult(intent, 116)
    }

    private fun launchImagePicker(imageFrom: IMAGE_FROM) {
        when (imageFrom) {
            IMAGE_FROM.CAMERA -> {
                val values = ContentValues()
                // The MediaStore title is a yyyyMMdd_HHmmss timestamp, an underscore, then the
                // lowercased app name.
                values.put(MediaStore.Images.Media.TITLE, SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(Date()) + "_" + resources.getString(R.string.app_name).lowercase())
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
                // The camera app writes the full-size photo into this new MediaStore row rather
                // than returning it in the result intent.
                cameraIntentUri = this.activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraIntentUri)
                startActivityForResult(cameraIntent, REQUEST_CAMERA)
            }

            IMAGE_FROM.GALLERY -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_GALLERY)
            }

            else -> null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The camera result may carry no data, so the URI saved before launch is cropped
                // instead.
                REQUEST_CAMERA -> this.activity?.let { startCrop(it, cameraIntentUri, this) }
                REQUEST_GALLERY -> {
                    this.activity?.let {
                        // The gallery URI is read from the result intent through
                        // AppConfig.getImageUri.
                        val uri = AppConfig.getImageUri(activity, data, resultCode)
                        startCrop(it, uri, this)
                    }
                }

                116 -> {
                    if (data != null && data.hasExtra("subContentTagID")) {
                        val subContentTagId = data.getLongExtra("subContentTagID", -1)

                        // -1 is the default when the extra is absent, so both a missing id and 0
                        // count as no tag and lead to the toast instead of a request.
                        if (subContentTagId != -1L && subContentTagId != 0L) {
                            // The picked picture is only previewed: nothing uploads it, so no
                            // image URL goes with the request.
                            val dto = CreateCommunityDTO(
                                    subject = subjectNameEditText.text.toString(),
                                    imageUrl = null,
                                    groupType = CommunityType.PUBLIC,
                                    cityId = city?.id ?: 0L,
                                    subContentTagID = subContentTagId
                            )
                            viewModel.loadCreateCommunity(dto)
                        } else {
                            activity?.let {
                                // Prefer the app's localized string, falling back to the bundled resource
                                var msg = ""
                                val context = activity
                                if (context != null) {
                                    val applicationContext = context.applicationContext
                                    if (applicationContext is ScrollStateAware) {
                                        msg = StringResolver.resolve(
                                            applicationContext,
                                            R.string.add_tag_msg,
                                            (applicationContext as PayBoardIndicApplication).languageStrings
                                        ) as String? ?: context.resources.getString(R.string.add_tag_msg)
                                    }
                                    // Turns literal backslash-n sequences in the resolved text
                                    // into real line breaks.
                                    msg = msg.replace("\\n", "\n")
                                }
                                ViewUtils.showToast(
                                    it,
                                    msg
                                )
                            }
                        }
                    }
                }

                Crop.REQUEST_CROP -> {
                    // The crop output URI comes back under MediaStore.EXTRA_OUTPUT in the result
                    // intent.
                    var dataIntent = data!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                    imagePath = AppConfig.getPath(activity, dataIntent)
                    if (imagePath != null) {
                        ivProfilePic.setImageURI(dataIntent)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the fragment manager adds the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_create_community, null, false)
        // The binding must be set here, before onViewCreated, because every view getter reads it.
        binding = bind(view)
        return binding.root
    }

    /** Binds the views of fragment_create_community; a missing one is reported by its id. */
    private fun bind(view: View): PanelLayoutBinding {
        val root = view as ConstraintLayout
        val btnRetry = ViewBindings.findChildViewById<ButtonLocalized>(view, R.id.btn_retry)
        val countSubjectText = ViewBindings.findChildViewById<TextView>(view, R.id.count_subject_text)
        val createCommunity = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.create_community)
        val ivProfilePic = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_profile_pic)
        val ivSmiley = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_smiley)
        val profilePicLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.profile_pic_layout)
        val rlProgressBar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_progress_bar)
        val rlRetry = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_retry)
        val subjectNameEditText = ViewBindings.findChildViewById<EditTextLocalized>(view, R.id.subject_name_edit_text)
        val tvCity = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_city)
        val tvError = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_error_message_retry_layout)
        // All eleven child views are required; if any one is absent, inflation fails at once
        // instead of at first use.
        if (btnRetry == null || countSubjectText == null || createCommunity == null || ivProfilePic == null ||
            ivSmiley == null || profilePicLayout == null || rlProgressBar == null || rlRetry == null ||
            subjectNameEditText == null || tvCity == null || tvError == null
        ) {
            throw NullPointerException("Missing required view in fragment_create_community")
        }
        // The arguments are positional, so their order follows the constructor's parameters.
        return PanelLayoutBinding(
            root, btnRetry, countSubjectText, createCommunity, ivProfilePic, ivSmiley,
            profilePicLayout, rlProgressBar, rlRetry, subjectNameEditText, tvCity, tvError
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permissions actually held rather than grantResults. The camera needs both
        // camera and media access, the gallery needs media access only, and a denial leaves the
        // picker closed.
        when (requestCode) {
            REQUEST_CAMERA -> {
                if (AppUtils.hasCameraPermission(activity) && AppUtils.hasMediaAccess(activity, false)) {
                    launchImagePicker(IMAGE_FROM.CAMERA)
                }
            }

            REQUEST_GALLERY -> {
                if (AppUtils.hasMediaAccess(activity, false)) {
                    launchImagePicker(IMAGE_FROM.GALLERY)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the picture always takes the gallery route; nothing in this fragment starts the
        // camera route.
        profilePicLayout.setOnClickListener { requestImagePermissions(IMAGE_FROM.GALLERY) }
        val fieldTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length after every edit; typing "abc" shows 3, and clearing
                // the field shows 0.
                countSubjectText.text = (s?.length ?: 0).toString()
            }
        }
        subjectNameEditText.addTextChangedListener(fieldTextWatcher)
        tvCity.setOnClickListener(CreateCommunityClickListener(this, 1))
        createCommunity.setOnClickListener { openAddTag() }
        // Retry only hides the retry layout and repeats no request.
        btnRetry.setOnClickListener { rlRetry.visibility = View.GONE }
        adapter = CityOccupationAdapter(activity, adapterItems, 0)
        // launchWhenStarted collects only while the fragment is at least started and suspends
        // collection while it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.createCommunityAlias.collect {
                dialog?.dismiss()
            }
        }
    }

}
