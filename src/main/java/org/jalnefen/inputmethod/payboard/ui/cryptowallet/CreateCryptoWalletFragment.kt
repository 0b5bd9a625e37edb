package org.jalnefen.inputmethod.payboard.ui.cryptowallet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.goodiebag.pinview.Pinview
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import app.ui.binding.AddaBidBinding
import app.ui.binding.AudioRecordingBinding
import app.ui.binding.VideoVerticalPagerBinding
import app.background.StringResolver

import strings.ResourceUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CreateCryptoWalletViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.CustomTypefaceSpan

import fonts.FontManager

class CreateCryptoWalletFragment : Fragment() {
    private val RC_SIGN_IN = 1010
    var googleSignInClient: GoogleSignInClient? = null

    private var savedValueC: String? = null
    private var savedValueD: String? = null

    var snackbar: Snackbar? = null

    lateinit var binding: VideoVerticalPagerBinding

    private val viewModel: CreateCryptoWalletViewModel by viewModel()

    private var isChangePassword = false
    private var isRoviTransfer = false
    private var isRoviTransferFromBurn = false

    private var isOpenedFromOtherMiniApp = false


    private var idToken: String? = null



    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logFirebaseEvent("CREATE_WALLET")


        binding.apply {
            // The nested bindings are held untyped and are cast to their concrete types
            val googleSignIn = recyclerTop as VideoVerticalPagerBinding
            val deviceIdentifier = contentView as AddaBidBinding
            val recoveryPassword = recyclerBottom as AudioRecordingBinding

            (arrowImage as TextViewLocalized).typeface = FontManager.getInstance().getMediumTypeface(context)
            (googleSignIn.bottomRelative as TextViewLocalized).typeface = FontManager.getInstance().getMediumTypeface(context)
            (googleSignIn.recyclerBottom as TextViewLocalized).typeface = FontManager.getInstance().getMediumTypeface(context)
            (deviceIdentifier.headerLayout as TextViewLocalized).typeface = FontManager.getInstance().getMediumTypeface(context)
            (deviceIdentifier.recyclerView as TextViewLocalized).typeface = FontManager.getInstance().getMediumTypeface(context)
            (recoveryPassword.btnPlayPauseAudio as TextViewLocalized).typeface = FontManager.getInstance().getMediumTypeface(context)
            (recoveryPassword.recordingTimeLabel as TextViewLocalized).typeface = FontManager.getInstance().getMediumTypeface(context)
            (recoveryPassword.barVisualizerRecorded as Pinview).isEnabled = false

            (googleSignIn.recyclerTop as LinearLayout).setOnClickListener {
                deviceIdentifier.root.visibility = View.VISIBLE
                recoveryPassword.root.visibility = View.GONE

            }

            (recoveryPassword.barVisualizerRecorded as Pinview).setPinViewEventListener(object : Pinview.PinViewEventListener {
                override fun onDataEntered(pinView: Pinview?, fromUser: Boolean) {
                    UserPrefs.getInstance().setPassword(pinView?.value.toString())
                    Handler(Looper.getMainLooper()).postDelayed({
                        recoveryPassword.root.visibility = View.VISIBLE
                        deviceIdentifier.root.visibility = View.GONE
                    }, 500)

                }
            })

            (recoveryPassword.rootContainer as Pinview).setPinViewEventListener { _, _ ->
                viewModel.setPassword(UserPrefs.getInstance().getPassword()!!)
                viewModel.createWallet(requireActivity())
            }

            (tabText as TextViewLocalized).setOnClickListener{
            }


        }

        Handler(Looper.getMainLooper()).postDelayed({
            val iconView = (binding.contentView as AddaBidBinding).iconView as LinearLayout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                iconView.setRenderEffect(
                    RenderEffect.createBlurEffect(
                        16f,
                        16f,
                        RenderEffect.createColorFilterEffect(
                            PorterDuffColorFilter(
                                Color.parseColor(
                                    "#FF640000"
                                ),
                                PorterDuff.Mode.SRC_IN
                            )
                        ),
                        Shader.TileMode.CLAMP
                    )
                )
            } else {
                PorterDuffColorToBlurFilter.handleSDKLowerThanAndroidS(
                    requireContext(),
                    iconView,
                    1f,
                    0.14f,
                    20f,
                    0.1f,
                    16f,
                    0.5f,
                    "#FF640000"
                )

            }
        }, 500)

        Handler(Looper.getMainLooper()).postDelayed({
            PorterDuffColorToBlurFilter.handleSDKLowerThanAndroidS(
                requireContext(),
                (binding.recyclerBottom as AudioRecordingBinding).iconView,
                0f,
                0.5f,
                20f,
                0.1f,
                16f,
                0.5f,
                "#FF640000"
            )
        }, 100)

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

        googleSignInClient = activity?.let {
            GoogleSignIn.getClient(it, gso)
        }


        val txt = ResourceUtils.getString(R.string.example_strong_mpin_header,activity)
        val strong_password = ResourceUtils.getString(R.string.example_strong_password,activity)

        val app: PayBoardIndicApplication =
            PayBoardIndicApplication.getInstance()

        var color1 =activity?.resources?.getColor(R.color.text_color_yellow,null)

        val wordToSpan: Spannable = SpannableString(txt)
        val start = txt.indexOf(strong_password)
        val end = start + strong_password.length
        if (start >= 0) {
            try {

                val foregroundSpan: CharacterStyle?
                if (color1 != null) {
                    foregroundSpan = ForegroundColorSpan(color1)
                } else {
                    foregroundSpan = ForegroundColorSpan(Color.BLACK)
                }
                wordToSpan.setSpan(foregroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                wordToSpan.setSpan(
                    CustomTypefaceSpan(FontManager.getInstance().getTypeface(app)),
                    start,
                    end,
                    0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        (binding.recyclerBottom as AudioRecordingBinding).strongPasswordHint.setText(wordToSpan)

        if(!isChangePassword){
            if(!TextUtils.isEmpty(UserPrefs.getInstance().getPublicKey(activity)) ) {
                if (UserPrefs.getInstance().getPrivateKeyGooglePart(context) != null)
                    showGoogleAuthSuccess()

                if (UserPrefs.getInstance().getPrivateKeyDevicePart(context) != null) {
                    showDeviceAuthSuccess()
                }
            }
        }


        lifecycleScope.launchWhenCreated {
            viewModel.changePasswordState.collect {
                when (it){
                    is CreateCryptoWalletViewModel.PasswordChangeEvent.CreateWallets -> {
                        when(it.resource){
                            is Resource.Failure -> {
                                it.resource.message?.let { it1 -> showSnackbar(it1) }
                                binding.progressBar.visibility = View.GONE

                                (binding.contentView as AddaBidBinding).root.visibility = View.VISIBLE
                                (binding.recyclerBottom as AudioRecordingBinding).root.visibility = View.GONE
                            }
                            Resource.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                            }
                            is Resource.Success -> {
                                showSnackbar(
                                    ResourceUtils.getString(R.string.password_change_success_message,  activity)
                                )
                                binding.progressBar.visibility = View.GONE
                                Handler(Looper.getMainLooper()).postDelayed({
                                    activity?.finish()
                                },1000)
                            }
                        }
                    }
                    is CreateCryptoWalletViewModel.PasswordChangeEvent.Empty -> {
                        Unit
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.createWalletState.collect {
                when (it){
                    is CreateCryptoWalletViewModel.CreateWalletEvent.CreateWallets -> {
                        when(it.resource){
                            is Resource.Failure -> {
                                it.resource.message?.let { it1 -> showSnackbar(it1) }
                                binding.progressBar.visibility = View.GONE

                                (binding.contentView as AddaBidBinding).root.visibility = View.VISIBLE
                                (binding.recyclerBottom as AudioRecordingBinding).root.visibility = View.GONE


                            }
                            Resource.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                            }
                            is Resource.Success -> {
                                if(isOpenedFromOtherMiniApp){
                                    val returnIntent = Intent()
                                    requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                                    activity?.finish()
                                }else{
                                    if(!UserStateManager.isFromMainActivity){
                                        activity?.finish()
                                    }else {
                                        startActivity(Intent(activity, TransactionSecurityActivity::class.java))
                                    }
                                }
                            }
                            else ->{

                            }
                        }
                    }
                    is CreateCryptoWalletViewModel.CreateWalletEvent.Empty -> {
                    }
                    else -> {
                        Unit
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        binding = VideoVerticalPagerBinding.inflate(inflater)
        if (arguments?.containsKey("changePassword") == true) {
            isChangePassword =
                arguments!!.getBoolean("changePassword")
        }else{
            if (arguments?.containsKey("openRoviTransfer") == true) {
                isRoviTransfer =
                    arguments!!.getBoolean("openRoviTransfer")
            }else{
                if (arguments?.containsKey("openRoviTransferFromBurn") == true) {
                    isRoviTransferFromBurn =
                        arguments!!.getBoolean("openRoviTransferFromBurn")
                }else{
                    if (arguments?.containsKey("openRoviFromOtherminiApp") == true) {
                        isOpenedFromOtherMiniApp =
                            arguments!!.getBoolean("openRoviFromOtherminiApp")
                    }else{
                        if (arguments?.containsKey("openRoviV2") == true) {
                            // The value is read but not stored
                            arguments!!.getBoolean("openRoviV2")
                        }
                    }
                }
            }
        }

        return binding.root
    }

    fun showDeviceAuthSuccess(){
        binding.apply {
            activity?.resources?.getString(R.string.device_auth_success)?.let { showSnackbar(it) }
            val deviceIdentifier = binding.contentView as AddaBidBinding
            (deviceIdentifier.actionContainer as ImageView).setColorFilter(
                Color.parseColor(
                    "#CA9B1B"
                ), PorterDuff.Mode.SRC_IN
            )
            (deviceIdentifier.iconView as LinearLayout).isEnabled = false
            (deviceIdentifier.iconView as LinearLayout).alpha = 0.4f
        }
    }

    fun showGoogleAuthSuccess(){
        binding.apply {
            val googleSignIn = binding.recyclerTop as VideoVerticalPagerBinding
            (googleSignIn.rootLayout as ImageView).setColorFilter(
                Color.parseColor(
                    "#CA9B1B"
                ), PorterDuff.Mode.SRC_IN
            )
            (googleSignIn.recyclerTop as LinearLayout).isEnabled = false
            (googleSignIn.recyclerTop as LinearLayout).alpha = 0.4f
            val deviceIdentifier = binding.contentView as AddaBidBinding
            (deviceIdentifier.iconView as LinearLayout).isEnabled = true
            (deviceIdentifier.iconView as LinearLayout).alpha = 1f
            (deviceIdentifier.iconView as LinearLayout).isClickable = true

            activity?.resources?.getString(R.string.google_auth_susccess)?.let { showSnackbar(it) }

            (deviceIdentifier.iconView as LinearLayout).setOnClickListener {
            }
        }
    }


    fun showSnackbar(s: String) {
        snackbar?.dismiss()
        snackbar = Snackbar.make(binding.rootLayout as CoordinatorLayout, s, Snackbar.LENGTH_LONG)

        val color = activity?.resources?.getColor(R.color.black,null)
        if (color != null) {
            snackbar?.view?.setBackgroundColor(color)
        }

        snackbar?.show()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity != null && AppUtils.isNetworkAvailable(activity!!)) {
            if (requestCode == RC_SIGN_IN) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = activity?.let { GoogleSignIn.getLastSignedInAccount(it) }
                    if (account != null) {
                        showGoogleAuthSuccess()
                        idToken = account.idToken
                        UserPrefs.getInstance().setGoogleId(activity, account.id)
                    }

                } catch (e: ApiException) {
                    e.statusCode
                }
            }
        } else {
            activity?.let { currentActivity ->
                val applicationContext = currentActivity.applicationContext
                val message = if (applicationContext != null && applicationContext is ScrollStateAware) {
                    StringResolver.getLocalizedString(
                        applicationContext,
                        R.string.no_internet_message,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: currentActivity.resources.getString(R.string.no_internet_message)
                } else ""
                ViewUtils.showToast(
                    currentActivity,
                    message.replace("\\n", "\n")
                )
            }
        }
    }

}
