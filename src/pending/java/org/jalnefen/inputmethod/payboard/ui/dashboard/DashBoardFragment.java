/*
 * Hosts the dashboard's five-page ViewPager and a bottom bar of five tabs, and keeps the bar's
 * highlight, the activity title and the activity's FAB in step with the selected page. A tap on
 * the bar only moves the pager. onPageSelected then calls selectTab, which resets every tab to the
 * idle look and highlights one. The adapter is given a first-tab fragment: the disable-keyboard
 * screen when this keyboard is enabled and default, otherwise the setup wizard. A secure-settings
 * observer swaps it back to the wizard once the keyboard stops being default. onResume and onPause
 * bracket a usage session, which is recorded only while the activity's back stack is empty.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolix.appdb.entities.session.SessionType;
import com.garrolix.appdb.utils.Utils;
import com.garrolix.base.custom_view.DbViewPager;
import com.garrolix.base.listeners.FabButtonListners;
import com.garrolix.base.models.Language;
import com.money91.R;

import java.util.Locale;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.ui.setup.DisableKeyboardFragment;
import org.jalnefen.inputmethod.payboard.ui.setup.SetUpKeyboardWizardFragment;
import org.jalnefen.inputmethod.payboard.ui.setup.SetupSupport;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

public class DashBoardFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    public DbViewPager viewpager;
    public DashBoardPagerAdapter dashBoardPagerAdapter;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    @BindView(R.id.ll_mini_apps)
    LinearLayout llDaldeNix;
    @BindView(R.id.ll_browser)
    LinearLayout llBrowser;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;

    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_browser)
    ImageView ivBrowser;
    @BindView(R.id.iv_mall)
    ImageView ivMall;
    @BindView(R.id.iv_mini_apps)
    ImageView ivDaldeNix;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_mini_apps)
    TextView tvDaldeNix;
    @BindView(R.id.tv_browser)
    TextView tvBrowser;
    @BindView(R.id.tv_keyboard)
    TextView tvKeyboard;
    SetUpKeyboardWizardFragment setUpKeyboardWizardFragment;
    Fragment firstTabCurrentFragment;
    private DisableKeyboardFragment disableKeyboardFragment;
    /**
     * Last page reported by onPageSelected. It stays -1 until the first selection, and
     * startSession treats -1 like any page other than 3, so it hides the FAB.
     */
    int selectedPagePosition = -1;
    private FabButtonListners fabButtonListners;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // initObject uses viewpager, so it must run after ButterKnife.bind has filled that field.
        initObject();
        // The host activity must be a DashBoardActivity that also implements FabButtonListners, or
        // this cast throws ClassCastException.
        fabButtonListners = (FabButtonListners) (DashBoardActivity) getActivity();

        // Watch secure settings to notice when the default input method changes.
        getActivity().getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true, mSecureSettingsChanged);

        // An explicit TAB_TO_OPEN argument takes precedence over the pending enable flag. Only the
        // value 2 is acted on; any other value leaves the pager where it is.
        if (getArguments() != null && getArguments().containsKey("TAB_TO_OPEN")) {
            int tabToOpen = getArguments().getInt("TAB_TO_OPEN", 0);
            if (tabToOpen == 2) {
                // open earning programs tab
                viewpager.setCurrentItem(2);
                // selectTab is also called directly, so the bar and the title are set here without
                // waiting on the page listener.
                selectTab(2);
            }
        } else if ((PayBoardIndicApplication.getInstance().isEnablingGarroLix)) {
            viewpager.setCurrentItem(4);
            selectTab(4);
            // The flag is consumed, so later recreations of this fragment open the default page
            // instead of the keyboard tab.
            PayBoardIndicApplication.getInstance().isEnablingGarroLix = false;
        }
        fabButtonListners.hideFabButton();
    }

    private void initObject() {
        // Keeps one page on each side of the shown page attached.
        viewpager.setOffscreenPageLimit(1);
        setUpKeyboardWizardFragment = new SetUpKeyboardWizardFragment();
        disableKeyboardFragment = new DisableKeyboardFragment();

        // Both checks must pass to show the disable screen. A keyboard that is enabled but not the
        // default still gets the wizard.
        if (SetupSupport.isThisKeyboardEnabled(getActivity()) && SetupSupport.isThisKeyboardSetAsDefaultIME(getActivity())) {
            firstTabCurrentFragment = disableKeyboardFragment;
        } else {
            firstTabCurrentFragment = setUpKeyboardWizardFragment;
        }

        // Both candidate fragments exist before the adapter is built, so changeFirstTabFragment
        // and the observer can swap between them without creating new ones.
        dashBoardPagerAdapter = new DashBoardPagerAdapter(getActivity(), getChildFragmentManager(), firstTabCurrentFragment);
        viewpager.setAdapter(dashBoardPagerAdapter);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @OnClick({R.id.ll_keyboard, R.id.ll_mall, R.id.ll_mini_apps, R.id.ll_home, R.id.ll_browser})
    public void onClick(View view) {
        ((DashBoardActivity) getActivity()).closeSubMenusFab();
        // Each tab maps to a fixed pager index: browser 0, mall 1, mini apps 2, home 3, keyboard
        // 4. The styling follows later, in onPageSelected.
        switch (view.getId()) {
            case R.id.ll_browser:
                viewpager.setCurrentItem(0);
                break;

            case R.id.ll_home:
                viewpager.setCurrentItem(3);
                break;

            case R.id.ll_keyboard:
                viewpager.setCurrentItem(4);
                break;
            case R.id.ll_mall:
                viewpager.setCurrentItem(1);
                break;

            case R.id.ll_mini_apps:
                viewpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pagePosition) {
        selectedPagePosition = pagePosition;
        // Swiping is turned off only while page 1 is shown. Tab taps can still move the pager away
        // from it.
        viewpager.setPagingEnabled(pagePosition != 1);
        // Only page 3 shows the FAB; each of the other four indexes hides it.
        switch (pagePosition) {
            case 3:
                selectTab(3);
                fabButtonListners.showFabButton();
                break;

            case 0:
                selectTab(0);
                fabButtonListners.hideFabButton();
                break;

            case 2:
                selectTab(2);
                fabButtonListners.hideFabButton();
                break;
                
            case 1:
                selectTab(1);
                fabButtonListners.hideFabButton();
                break;

            case 4:
                selectTab(4);
                fabButtonListners.hideFabButton();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void selectTab(int position) {
        ((DashBoardActivity) getActivity()).closeSubMenusFab();
        // The saved app language is applied to the resources before any strings are read, so the
        // title set below comes out in that language.
        Language currentLanguage = LocalDB.getInstance().getLanguage(PayBoardIndicApplication.getInstance());
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = new Locale(currentLanguage.getLanguage_code().toLowerCase());
        resources.updateConfiguration(conf, dm);
        // Every tab is reset to its idle look first, then the switch highlights only the chosen
        // one. An index outside 0 to 4 leaves all tabs idle and the title unchanged.
        ivHome.setColorFilter(Color.argb(255, 134, 134, 134));
        ivKeyboard.setColorFilter(Color.argb(255, 134, 134, 134));
        ivMall.setColorFilter(Color.argb(255, 134, 134, 134));
        ivDaldeNix.setColorFilter(Color.argb(255, 255, 255, 255));
        ivBrowser.setColorFilter(Color.argb(255, 134, 134, 134));
        tvHome.setTextColor(getResources().getColor(R.color.gray_86));
        tvKeyboard.setTextColor(getResources().getColor(R.color.gray_86));
        tvMall.setTextColor(getResources().getColor(R.color.gray_86));
        tvDaldeNix.setTextColor(getResources().getColor(R.color.gray_86));
        tvBrowser.setTextColor(getResources().getColor(R.color.gray_86));
        llHome.setBackgroundColor(getResources().getColor(R.color.color_white));
        llKeyboard.setBackgroundColor(getResources().getColor(R.color.color_white));
        llMall.setBackgroundColor(getResources().getColor(R.color.color_white));
        llDaldeNix.setBackgroundColor(getResources().getColor(R.color.color_white));
        llBrowser.setBackgroundColor(getResources().getColor(R.color.color_white));
        switch (position) {
            case 3:
                ivHome.setColorFilter(Color.argb(255, 77, 70, 194));
                tvHome.setTextColor(getResources().getColor(R.color.selected_text));
                ((DashBoardActivity) getActivity()).tvTitle.setText(getResources().getString(R.string.feeds));
                break;
            case 2:
                ivDaldeNix.setColorFilter(Color.argb(255, 246, 218, 165));
                tvDaldeNix.setTextColor(getResources().getColor(R.color.selected_text));
                ((DashBoardActivity) getActivity()).tvTitle.setText(getResources().getString(R.string.earning_programs));
                break;
            case 4:
                ivKeyboard.setColorFilter(Color.argb(255, 77, 70, 194));
                tvKeyboard.setTextColor(getResources().getColor(R.color.selected_text));
                ((DashBoardActivity) getActivity()).tvTitle.setText(getResources().getString(R.string.keyboard));
                break;
            case 1:
                ivMall.setColorFilter(Color.argb(255, 77, 70, 194));
                tvMall.setTextColor(getResources().getColor(R.color.selected_text));
                ((DashBoardActivity) getActivity()).tvTitle.setText(getResources().getString(R.string.mall_91));
                break;
            case 0:
                ivBrowser.setColorFilter(Color.argb(255, 77, 70, 194));
                tvBrowser.setTextColor(getResources().getColor(R.color.selected_text));
                ((DashBoardActivity) getActivity()).tvTitle.setText(getResources().getString(R.string.home));
                break;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Do nothing
    }

    public void scrollToNext() {
        // Forwards to the wizard so the host can move setup to its next step. The null check
        // covers calls made before initObject has run.
        if (setUpKeyboardWizardFragment != null) {
            setUpKeyboardWizardFragment.scrollToNext();
        }
    }

    /**
     * Runs with a main looper handler, so changes are delivered on the main thread.
     */
    private final ContentObserver mSecureSettingsChanged = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            // This fires for any secure-setting change, because the observer was registered on the
            // whole Secure URI with descendants. getActivity is checked because a change can
            // arrive after the fragment has detached.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (!SetupSupport.isThisKeyboardSetAsDefaultIME(activity)) {
                /*If this is not set as default input method then there is chance that
                 * coming here is because of default input method has been changed.*/
                    if (firstTabCurrentFragment != null && firstTabCurrentFragment instanceof DisableKeyboardFragment) {
                        // The swap happens only while the disable screen is current, so further
                        // settings changes leave a wizard that is already shown alone.
                        firstTabCurrentFragment = setUpKeyboardWizardFragment;
                        dashBoardPagerAdapter.changeFragment(firstTabCurrentFragment);
                    }
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) activity;
                    // Log the keyboard change once if disabling was started from the dashboard
                    if (dashBoardActivity.disableKeyboardInitiated) {
                        // The flag is cleared before logging, so the event is sent once for each
                        // disable started from the dashboard.
                        dashBoardActivity.disableKeyboardInitiated = false;
                        PayBoardIndicApplication.logEvents("change_keyboard");
                    }
                }
            }
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Notifications that this observer triggers itself are not delivered to onChange.
            return false;
        }
    };

    @Override
    public void onDestroy() {
        Context activity = getActivity();
        if (activity != null) {
            // Pairs with the registration made in onViewCreated.
            activity.getContentResolver().unregisterContentObserver(mSecureSettingsChanged);
            super.onDestroy();
        }
    }

    public void changeFirstTabFragment() {
        // Reverse of the observer's swap: it puts the disable screen back into the adapter's
        // first-tab slot.
        firstTabCurrentFragment = disableKeyboardFragment;
        dashBoardPagerAdapter.changeFragment(firstTabCurrentFragment);
    }

    public void scrollToPage(int pageposition) {
        // Only index 4 is handled. It goes through the tab's click, so the FAB submenus close just
        // as they do on a real tap.
        if (pageposition == 4)
            llKeyboard.performClick();
    }

    public void notifyBrowserFragmentForPermissionResponse() {
        // The adapter is null until initObject runs from onViewCreated, so calls made before then
        // do nothing.
        if (dashBoardPagerAdapter != null) {
            dashBoardPagerAdapter.notifyBrowserFragmentForPermissionResponse();
        }
    }

    /**
     * Start time of the current session in epoch milliseconds. It is -1 until startSession has
     * run.
     */
    private long sessionStartMillis = -1L;

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRecordSession()) {
            startSession();
        }
    }

    private boolean shouldRecordSession() {
        // A session counts only while nothing has been pushed onto the activity's back stack over
        // the dashboard.
        return getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    public void startSession() {
        // startSession also restores the FAB for the current page, because endSession always hides
        // it.
        sessionStartMillis = System.currentTimeMillis();
        if(selectedPagePosition == 3){
            fabButtonListners.showFabButton();
        }else{
            fabButtonListners.hideFabButton();
        }
    }

    public void endSession() {
        // duration is now minus start. For example, a start of 10,000 ms and a now of 70,000 ms
        // give 60,000. The end time passed below is read again, so it can be a few ms later than
        // the now used here.
        long duration = System.currentTimeMillis() - sessionStartMillis;
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, sessionStartMillis, System.currentTimeMillis(), duration, SessionType.DEFAULT);
        Log.d("sessionRecorded", getClass().getSimpleName() + " : " + String.valueOf(duration));
        fabButtonListners.hideFabButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is the same back-stack test as onResume, so a pause ends a session only under the
        // condition that started one.
        if (shouldRecordSession()) {
            endSession();
        }
    }

}
