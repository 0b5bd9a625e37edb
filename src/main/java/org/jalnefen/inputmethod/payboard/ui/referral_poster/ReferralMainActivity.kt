/*
 * Shows a scrolling list of referral posters, with an ad entry at the top. When the screen is
 * created it reads the saved language code, builds an ordered list of ReferralModel entries from
 * string resources and gives that list to ReferralPostListAdapter in a vertical RecyclerView. The
 * activity also passes itself to the adapter as an AskPermissionListener, so the adapter can
 * trigger the storage permission request. The order in onCreate matters: lang must be set before
 * createDataList runs, and the list must be filled before the adapter is built on it.
 */
package org.jalnefen.inputmethod.payboard.ui.referral_poster

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.money91.R
import com.elrevik.common.models.Language
import resources.ResourceUtils as StringProvider
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import org.jalnefen.inputmethod.payboard.ui.BaseActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * Implements AskPermissionListener so that code receiving this activity as a listener can ask it
 * to request storage access.
 */
class ReferralMainActivity : BaseActivity(), AskPermissionListener {
    private var recyclerView: RecyclerView? = null
    private var adapter: ReferralPostListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var backArrow: ImageView? = null
    /**
     * Language code copied from LocalDB in onCreate and stays null until then; createDataList
     * reads it to decide whether the older posts are shown.
     */
    var lang: String? = null
    /**
     * Starts empty and is only ever appended to by createDataList, which never clears it, so each
     * call adds another full set of entries.
     */
    private var postList: MutableList<ReferralModel>? = ArrayList()

    @RequiresApi(Build.VERSION_CODES.M)
    override fun askPermession() {
        val permessionList: MutableList<String> = ArrayList()
        if (!AppUtils.isStoragePermissionGranted(this@ReferralMainActivity)) {
            permessionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permessionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            requestPermissions(
                permessionList.toTypedArray(),
                102
            )
        }
    }

    /**
     * The order of the appends is the display order: position 0 is the ad entry and positions 1 to
     * 3 are the new posts. Positions 4 to 6 are the older posts, added only for Hindi. For
     * example, lang "en" gives 4 entries and lang "hi" gives 7.
     */
    fun createDataList() {
        val adsModel = ReferralModel()
        // The ad entry gets only a view type; no image, link, heading or bullets are set on it.
        adsModel.setViewType("ADS_VIEW")
        postList?.add(adsModel)

        val model1 = ReferralModel()
        model1.setViewType("POST_VIEW")
        model1.setImageUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_new_position_1))
        model1.setDownloadUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_new_position_1_dwl))
        model1.setHeading(StringProvider.getString(this@ReferralMainActivity, R.string.post_heading_1))
        model1.setBullet1(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_1))
        model1.setBullet2(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_2))
        model1.setBullet3(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_3))
        model1.setBullet4(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_4))
        // The mask flag comes from a string resource and is true only when that string is exactly
        // "true"; "True" or an empty string gives false.
        model1.setMaskEnable(StringProvider.getString(this@ReferralMainActivity, R.string.post_1_mask_enable) == "true")
        model1.setOldPost(false)
        postList?.add(model1)

        val model2 = ReferralModel()
        model2.setViewType("POST_VIEW")
        model2.setImageUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_new_position_2))
        model2.setDownloadUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_new_position_2_dwl))
        model2.setHeading(StringProvider.getString(this@ReferralMainActivity, R.string.post_heading_2))
        model2.setBullet1(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_1_2))
        model2.setBullet2(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_2_2))
        model2.setBullet3(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_3_2))
        model2.setBullet4(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_4_2))
        // Same layout of fields as the first post, read from the second post's set of resources.
        model2.setMaskEnable(StringProvider.getString(this@ReferralMainActivity, R.string.post_2_mask_enable) == "true")
        model2.setOldPost(false)
        postList?.add(model2)

        val model3 = ReferralModel()
        model3.setViewType("POST_VIEW")
        model3.setImageUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_new_position_3))
        model3.setDownloadUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_new_position_3_dwl))
        model3.setHeading(StringProvider.getString(this@ReferralMainActivity, R.string.post_heading_3))
        model3.setBullet1(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_1_3))
        model3.setBullet2(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_2_3))
        model3.setBullet3(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_3_3))
        model3.setBullet4(StringProvider.getString(this@ReferralMainActivity, R.string.tv_bullet_4_3))
        // Same layout of fields as the first post, read from the third post's set of resources.
        model3.setMaskEnable(StringProvider.getString(this@ReferralMainActivity, R.string.post_3_mask_enable) == "true")
        model3.setOldPost(false)
        postList?.add(model3)

        // The older posts are only added for Hindi
        if (lang == "hi") {

            // Unlike the new posts, each older post uses one resource for both the image URL and
            // the download URL. Its mask is always on and oldPost is true, with no resource read
            // for the mask.
            val model4 = ReferralModel()
            model4.setViewType("POST_VIEW")
            model4.setImageUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_img1))
            model4.setDownloadUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_img1))
            model4.setHeading(StringProvider.getString(this@ReferralMainActivity, R.string.old_post_heading_1))
            model4.setBullet1(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_1))
            model4.setBullet2(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_2))
            model4.setBullet3(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_3))
            model4.setBullet4(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_4))
            model4.setMaskEnable(true)
            model4.setOldPost(true)
            postList?.add(model4)


            val model5 = ReferralModel()
            model5.setViewType("POST_VIEW")
            model5.setImageUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_img2))
            model5.setDownloadUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_img2))
            model5.setHeading(StringProvider.getString(this@ReferralMainActivity, R.string.old_post_heading_2))
            model5.setBullet1(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_1_2))
            model5.setBullet2(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_2_2))
            model5.setBullet3(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_3_2))
            model5.setBullet4(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_4_2))
            model5.setMaskEnable(true)
            model5.setOldPost(true)
            postList?.add(model5)

            val model6 = ReferralModel()
            model6.setViewType("POST_VIEW")
            model6.setImageUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_img3))
            model6.setDownloadUrl(StringProvider.getString(this@ReferralMainActivity, R.string.post_img3))
            model6.setHeading(StringProvider.getString(this@ReferralMainActivity, R.string.old_post_heading_3))
            model6.setBullet1(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_1_3))
            model6.setBullet2(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_2_3))
            model6.setBullet3(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_3_3))
            model6.setBullet4(StringProvider.getString(this@ReferralMainActivity, R.string.old_tv_bullet_4_3))
            model6.setMaskEnable(true)
            model6.setOldPost(true)
            postList?.add(model6)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(org.jalnefen.inputmethod.indic.R.layout.referal_main_activity)
        // Reads the stored language through the LocalDB singleton; its language_code decides which
        // posts are listed.
        val language: Language = LocalDB.getInstance().getLanguage(this@ReferralMainActivity)
        // Must be assigned before createDataList below, or the Hindi check sees null and the older
        // posts are left out.
        lang = language.language_code


        // The list is built before any view is looked up, so it is complete when the adapter is
        // created.
        createDataList()
        // Get the reference of RecyclerView
        recyclerView = findViewById(org.jalnefen.inputmethod.indic.R.id.recycle_view)
        backArrow = findViewById(org.jalnefen.inputmethod.indic.R.id.back_icon)
        // The header back icon follows the same path as the system back button.
        backArrow?.setOnClickListener {
            onBackPressed()
        }

        // Set a LinearLayoutManager with default vertical orientation
        layoutManager = LinearLayoutManager(
            this@ReferralMainActivity, LinearLayoutManager.VERTICAL, false
        )
        recyclerView?.layoutManager = layoutManager
        // The non-null assertion holds because postList starts as an ArrayList and nothing shown
        // sets it to null. The last argument passes this activity as the adapter's permission
        // listener.
        adapter = ReferralPostListAdapter(this, postList!!, this)
        recyclerView?.adapter = adapter
        // Tells the adapter to redraw its whole data set once the list is attached.
        adapter?.notifyDataSetChanged()
    }
}
