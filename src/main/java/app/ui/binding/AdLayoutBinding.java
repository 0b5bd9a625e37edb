/*
 * Holds the child views of one of two inflated layouts behind a single ViewBinding type, and the
 * constructor used decides which layout's views fill the shared fields. Each constructor stamps
 * layoutIndex: 1 for the layout with nested bindings, lists and a MyAdViewContainer, and 0 for the
 * layout of localized text views, a button and EditTexts. Callers use that index to know how to
 * cast a field. Many fields are declared as View or Object because the same name holds a different
 * widget type, or even a nested ViewBinding, depending on the layout. getRoot returns rootView for
 * both layouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;

public class AdLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonLocalized buttonView;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TextViewLocalized textTitle;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RelativeLayout relativeFooter;

  @NonNull
  public final TextViewLocalized titleView;

  @NonNull
  public final RelativeLayout relativeHeader;

  /**
   * listView holds a RecyclerView under index 1 but a TextViewLocalized under index 0, so check
   * layoutIndex before casting it.
   */
  @NonNull
  public final View listView;

  /**
   * inputField is a ConstraintLayout under index 1 and an EditText under index 0.
   */
  @NonNull
  public final View inputField;

  @NonNull
  public final View labelTwo;

  @NonNull
  public final View searchField;

  /**
   * Declared as Object because index 1 stores a nested ViewBinding here while index 0 stores a
   * TextViewLocalized.
   */
  @NonNull
  public final Object sideMenu;

  @NonNull
  public final View bannerView;

  @NonNull
  public final View progressView;

  @NonNull
  public final View frameHolder;

  @NonNull
  public final View relativeContent;

  @NonNull
  public final View extraLayout;

  @NonNull
  public final View linearExtra;

  @NonNull
  public final View iconView;

  @NonNull
  public final View cardView;

  @NonNull
  public final TextView statusText;

  /**
   * Like sideMenu, this is a nested ViewBinding under index 1 and a TextViewLocalized under index
   * 0.
   */
  @NonNull
  public final Object nativeAd;

  /**
   * inputField2 is a RecyclerView under index 1 and an EditText under index 0.
   */
  @NonNull
  public final View inputField2;

  @NonNull
  public final View adContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View labelOne;

  @NonNull
  public final View labelThree;

  // Which layout this binding was built for; the shared fields hold that layout's views.
  public final int layoutIndex;

  /** The chat form's message list, input bar and recording bar as the chat screen's handlers name them (set by its binding). */
  public View recycler;
  /**
   * Neither constructor assigns recycler, screenBinding or recordingBinding, so all three read as
   * null until something outside the constructors writes them.
   */
  public Object screenBinding;
  public Object recordingBinding;

  /**
   * Builds the index 1 variant. The parameter order differs from the field declaration order, so
   * positional callers must follow this list; for example, the seventh argument, a ProgressBar,
   * lands in progressView.
   */
  public AdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ViewBinding sideMenu,
      @NonNull TextView statusText, @NonNull ImageView bannerView, @NonNull ButtonLocalized buttonView,
      @NonNull LinearLayout linearTop, @NonNull ProgressBar progressView,
      @NonNull FrameLayout frameHolder, @NonNull RelativeLayout relativeFooter,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout extraLayout,
      @NonNull ImageView iconView, @NonNull CardView cardView, @NonNull ViewBinding nativeAd,
      @NonNull RecyclerView listView, @NonNull MyAdViewContainer adContainer,
      @NonNull TextViewLocalized textTitle, @NonNull TextViewLocalized titleView,
      @NonNull LinearLayout labelOne, @NonNull RelativeLayout relativeHeader,
      @NonNull RelativeLayout labelTwo, @NonNull RelativeLayout searchField,
      @NonNull RelativeLayout relativeContent, @NonNull LinearLayout linearExtra,
      @NonNull ConstraintLayout inputField, @NonNull TextView countText,
      @NonNull RecyclerView inputField2, @NonNull RecyclerView labelThree) {
    // getRoot ignores this value, but code casting the View and Object fields depends on it
    // matching this constructor.
    this.layoutIndex = 1;
    this.rootView = rootView;
    this.sideMenu = sideMenu;
    this.statusText = statusText;
    this.bannerView = bannerView;
    this.buttonView = buttonView;
    this.linearTop = linearTop;
    this.progressView = progressView;
    this.frameHolder = frameHolder;
    this.relativeFooter = relativeFooter;
    this.linearBottom = linearBottom;
    this.extraLayout = extraLayout;
    this.iconView = iconView;
    this.cardView = cardView;
    this.nativeAd = nativeAd;
    this.listView = listView;
    this.adContainer = adContainer;
    this.textTitle = textTitle;
    this.titleView = titleView;
    this.labelOne = labelOne;
    this.relativeHeader = relativeHeader;
    this.labelTwo = labelTwo;
    this.searchField = searchField;
    this.relativeContent = relativeContent;
    this.linearExtra = linearExtra;
    this.inputField = inputField;
    this.countText = countText;
    this.inputField2 = inputField2;
    this.labelThree = labelThree;
  }

  /**
   * Builds the index 0 variant. Here searchField, relativeContent, linearExtra, inputField and
   * inputField2 each receive an EditText, and most other shared fields receive TextViewLocalized
   * instances.
   */
  public AdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonLocalized buttonView,
      @NonNull LinearLayout linearTop, @NonNull TextViewLocalized textTitle,
      @NonNull LinearLayout linearBottom, @NonNull RelativeLayout relativeFooter,
      @NonNull RelativeLayout relativeHeader, @NonNull TextViewLocalized titleView,
      @NonNull TextViewLocalized sideMenu, @NonNull TextViewLocalized bannerView,
      @NonNull TextViewLocalized progressView, @NonNull EditText searchField,
      @NonNull TextViewLocalized frameHolder, @NonNull EditText relativeContent,
      @NonNull TextViewLocalized extraLayout, @NonNull EditText linearExtra,
      @NonNull TextViewLocalized iconView, @NonNull TextViewLocalized cardView,
      @NonNull TextView statusText, @NonNull TextViewLocalized nativeAd,
      @NonNull TextViewLocalized listView, @NonNull EditText inputField,
      @NonNull TextViewLocalized adContainer, @NonNull EditText inputField2,
      @NonNull TextView countText, @NonNull TextViewLocalized labelOne,
      @NonNull TextViewLocalized labelTwo, @NonNull TextView labelThree) {
    this.layoutIndex = 0;
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.linearTop = linearTop;
    this.textTitle = textTitle;
    this.linearBottom = linearBottom;
    this.relativeFooter = relativeFooter;
    this.relativeHeader = relativeHeader;
    this.titleView = titleView;
    this.sideMenu = sideMenu;
    this.bannerView = bannerView;
    this.progressView = progressView;
    this.searchField = searchField;
    this.frameHolder = frameHolder;
    this.relativeContent = relativeContent;
    this.extraLayout = extraLayout;
    this.linearExtra = linearExtra;
    this.iconView = iconView;
    this.cardView = cardView;
    this.statusText = statusText;
    this.nativeAd = nativeAd;
    this.listView = listView;
    this.inputField = inputField;
    this.adContainer = adContainer;
    this.inputField2 = inputField2;
    this.countText = countText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The switch has only a default branch, so layoutIndex never changes the result: both variants
    // return the ConstraintLayout passed in as rootView.
    switch (layoutIndex) {
      default: {
        return rootView;
      }
    }
  }
}
