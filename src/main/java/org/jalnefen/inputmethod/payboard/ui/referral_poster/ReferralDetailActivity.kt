/*
 * Shows a referral poster passed in by the launching intent, with its title, banner image, up to
 * four bullet points and the user's referral code, and lets the user share it as one image.
 * onCreate binds the views, reads the serialized ReferralModel under "REFERRAL_OBJECT" and fills
 * the screen through setData. If there is no model, it shows a toast and hides the code frame.
 * share() inflates an old or new overlay layout, depending on the model, and sets it to 524x600.
 * It then scales the banner shown on screen to the same size, draws the overlay centred on top and
 * hands the result to a share intent. The banner is loaded from a cached file when one exists, and
 * through AppUtils.loadImage otherwise.
 */
package org.jalnefen.inputmethod.payboard.ui.referral_poster

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.models.Language
import org.jalnefen.inputmethod.payboard.utils.LocalDB

import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.BaseActivity

import resources.ResourceUtils

class ReferralDetailActivity : BaseActivity() {
    private var tvRefCode: TextView? = null
    private var titleTextView: TextView? = null
    private var imageView: ImageView? = null
    private var bulletPoint1: View? = null
    private var bulletPoint2: View? = null
    private var bulletPoint3: View? = null
    private var bulletPoint4: View? = null

    private var point1Text: TextView? = null
    private var point2Text: TextView? = null
    private var point3Text: TextView? = null
    private var point4Text: TextView? = null

    private var shareLayout: RelativeLayout? = null
    private var backArrow: ImageView? = null
    private var referralModel: ReferralModel? = null
    var frmReferralCode: FrameLayout? = null
    var refTextView: TextView? = null

    /**
     * Holds the last image composed by share(). Each call replaces it.
     */
    var finalBitmap: Bitmap? = null

    /**
     * Language code of the app language stored in LocalDB, set in onCreate.
     */
    var lang: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.referral_detal_activity)
        val language: Language = LocalDB.getInstance().getLanguage(this)

        lang = language.language_code

        tvRefCode = findViewById(R.id.tv_ref_code)
        titleTextView = findViewById(com.money91.R.id.tv_title)
        imageView = findViewById(R.id.banner_image)
        frmReferralCode = findViewById(R.id.frm_referral_code)
        refTextView = findViewById(R.id.ref_text_view)
        val decTextView = findViewById<TextView>(R.id.tv_dec)
        bulletPoint1 = findViewById(R.id.view_bulletPoint_1)
        bulletPoint2 = findViewById(R.id.view_bulletPoint_2)
        bulletPoint3 = findViewById(R.id.view_bulletPoint_3)
        bulletPoint4 = findViewById(R.id.view_bulletPoint_4)
        // Each bullet view has its own tv_point child, so the lookup is scoped to the bullet to
        // get four separate text views.
        point1Text = bulletPoint1?.findViewById(R.id.tv_point)
        point2Text = bulletPoint2?.findViewById(R.id.tv_point)
        point3Text = bulletPoint3?.findViewById(R.id.tv_point)
        point4Text = bulletPoint4?.findViewById(R.id.tv_point)
        shareLayout = findViewById(R.id.share_lay)
        backArrow = findViewById(R.id.back_arrow)
        backArrow?.setOnClickListener {
            finish()
        }
        shareLayout?.setOnClickListener {
            share()
        }
        // The extra is cast straight to ReferralModel, so a serializable of any other type throws
        // at the cast.
        if (intent.hasExtra("REFERRAL_OBJECT")) {
            val obj = intent.getSerializableExtra("REFERRAL_OBJECT")
            if (obj != null) {
                referralModel = obj as ReferralModel
            }
        }
        if (referralModel != null) {
            setData(referralModel)
            // Both code views show the referral code stored in LocalDB, not a value from the
            // model.
            tvRefCode?.setText(LocalDB.getInstance().getReferralCode(this))
            refTextView?.setText(LocalDB.getInstance().getReferralCode(this))
            // Old-style posters hide the whole code frame. For other posters, refTextView alone
            // may already be hidden by setData when isReferralCodeVisible is false.
            if (referralModel?.isOldPoster()!!) {
                frmReferralCode?.visibility = View.GONE
            }
        } else {
            Toast.makeText(this, ResourceUtils.getString(this, com.money91.R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            frmReferralCode?.visibility=  View.GONE
        }
    }

    /**
     * Null points become empty strings, so a bullet never keeps text from the layout. The image
     * URL and imageView are asserted non-null, so a null URL throws here.
     */
    private fun setData(data: ReferralModel?) {
        titleTextView?.text = data?.getTitle()
        checkAndSetImage(data?.getImageUrl()!!, imageView!!)
        if (!data.isReferralCodeVisible()) {
            refTextView?.visibility = View.GONE
        }
        point1Text?.text = data.getPoint1() ?: ""
        point2Text?.text = data.getPoint2() ?: ""
        point3Text?.text = data.getPoint3() ?: ""
        point4Text?.text = data.getPoint4() ?: ""
    }

    /**
     * Any exception while composing, including a null referralModel at the assertion below, is
     * caught and only printed, so nothing is shared in that case.
     */
    fun share() {
        PayBoardIndicApplication.trackEvent("referral_post_share_btn")
        try {
            var view: View
            // isOldPoster picks the old or new overlay layout. A null model falls through to the
            // new one before the later assertion.
            if (referralModel?.isOldPoster() == true) {
                view = LayoutInflater.from(this).inflate(R.layout.referral_textview_lay_old, null, false)
            } else {
                view = LayoutInflater.from(this).inflate(R.layout.referral_textview_lay_new, null, false)
            }
            val mainLay: RelativeLayout = view.findViewById(R.id.main_lay)
            val tvAddRef: TextView = view.findViewById(R.id.tv_add_ref)

            val tvShareRefCode: TextView = view.findViewById(R.id.tvShareCode)
            if (referralModel!!.isReferralCodeVisible()) {
                tvShareRefCode.text = LocalDB.getInstance().getReferralCode(this)
                // When the measured overlay width is below 1080, both texts drop to 14sp and the
                // bottom margin becomes 20px. Otherwise the margin is 4px and the text sizes stay
                // as inflated.
                if (Utils.getViewDimensions(view).x < 1080) {
                    tvAddRef.setTextSize(14.0f)
                    tvShareRefCode.setTextSize(14.0f)
                    var marginParam=mainLay.layoutParams as ViewGroup.MarginLayoutParams
                    marginParam.setMargins(0, 0, 0, 20)
                    mainLay.layoutParams=marginParam
                } else {
                    var marginParam=mainLay.layoutParams as ViewGroup.MarginLayoutParams
                    marginParam.setMargins(0, 0, 0, 4)
                    mainLay.layoutParams=marginParam
                }
            } else {
                mainLay.visibility = View.GONE
            }

            // Gives the overlay the same 524x600 bounds that the poster is scaled to below.
            view.layout(0, 0, 524, 600)
            val overlayBitmap = Utils.getViewBitmap(view)

            var posterBitmap =
                Bitmap.createScaledBitmap(Utils.getViewBitmap(imageView), 524, 600, false)
            setData(referralModel)


            Log.e("TAG", posterBitmap.toString())
            // Center the referral code overlay on the poster image
            val overlayLeft = ((posterBitmap.width * 0.5) - (overlayBitmap.width * 0.5)).toFloat()
            val overlayTop = ((posterBitmap.height * 0.5) - (overlayBitmap.height * 0.5)).toFloat()
            finalBitmap = Bitmap.createBitmap(posterBitmap.width, posterBitmap.height, posterBitmap.config)

            val canvas = Canvas(finalBitmap)
            // The poster is drawn first, at the origin with an identity matrix, so the overlay
            // drawn next sits above it.
            canvas.drawBitmap(posterBitmap, Matrix(), null)
            canvas.drawBitmap(overlayBitmap, overlayLeft, overlayTop, null)
            Log.d("TAG", finalBitmap.toString())
            // The composed bitmap is saved through AppActionUtils to get a Uri, which is passed to
            // the shared share helper.
            Utils.shareImageIntent(this, AppActionUtils.saveBitmapToUri(this, finalBitmap), "  ", null, false, null)

        }catch (e:Exception){
            e.printStackTrace()
        }
   }

    /**
     * A toast appears only for request code 1 with RESULT_OK. Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> Toast.makeText(applicationContext,
                    "share successful", Toast.LENGTH_SHORT).show()
                else -> {
                }
            }
        }
    }

    /**
     * An empty URL returns early and leaves the view unchanged. A cached file for the URL is
     * loaded with Glide using a transparent placeholder. Otherwise loading is left to
     * AppUtils.loadImage.
     */
    fun checkAndSetImage(url: String, image_view: ImageView) {
        if (url.isEmpty())
            return
        val file = AppUtils.getCachedFile(this, url)
        Log.d("fileee", "" + file + "file" + file.exists())
        if (file.exists()) {
            Glide.with(this).load(file.absolutePath).apply(RequestOptions().placeholder(com.money91.R.drawable.transparent))
                .into(image_view)
        } else {
            AppUtils.loadImage(this, image_view, url)
        }
    }
}
