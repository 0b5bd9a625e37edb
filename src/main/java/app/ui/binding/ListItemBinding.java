/*
 * Holds the views of one list row layout, with rootPanel as the root reported to ViewBinding. The
 * constructor maps each argument to a field in parameter order and looks nothing up. The two
 * mutable fields sit outside that mapping.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.TextViewLocalized;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemBinding implements ViewBinding {
    public final RelativeLayout rootPanel;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final CircleImageView avatarImage;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final RelativeLayout detailsPanel;
    public final RelativeLayout actionPanel;
    public final TextViewLocalized titleText;
    public final TextViewLocalized subtitleText;
    public final TextViewLocalized captionText;
    public final TextViewLocalized labelOne;
    public final TextViewLocalized labelTwo;
    public final TextViewLocalized labelThree;
    public final TextViewLocalized labelFour;
    /**
     * A plain View, so any view type may be passed as the separator.
     */
    public final View dividerView;
    /** The future scratch card's product row and its purchase button (set by the screen; read by `scratchcard` handlers). */
    public LinearLayout productLayout;
    /**
     * Neither this nor productLayout is set by the constructor; both stay null until assigned, so
     * readers must check for null.
     */
    public TextViewLocalized purchaseButton;

    /**
     * Parameter names follow the layout ids while fields keep generic names, so tvProductName
     * becomes titleText and currencyFltSymbol becomes labelOne.
     */
    public ListItemBinding(RelativeLayout rlPhotosItem, ImageView ivPlaceHolder, ImageView ivRemove, CircleImageView ivPhotos,
                           LinearLayout clProductFeat, LinearLayout clTopToBottomContainer, LinearLayout orderInfoColumn, RelativeLayout removeTuto1,
                           RelativeLayout clLeftColumn, TextViewLocalized tvProductName, TextViewLocalized tvDescription, TextViewLocalized tvBaseOfUnitOfMeasure,
                           TextViewLocalized currencyFltSymbol, TextViewLocalized tvTotalCrowns, TextViewLocalized tvPriceUnit, TextViewLocalized tvLabelPrice,
                           View divider) {
        this.rootPanel = rlPhotosItem;
        this.leadingIcon = ivPlaceHolder;
        this.trailingIcon = ivRemove;
        this.avatarImage = ivPhotos;
        this.firstRow = clProductFeat;
        this.secondRow = clTopToBottomContainer;
        this.thirdRow = orderInfoColumn;
        this.detailsPanel = removeTuto1;
        this.actionPanel = clLeftColumn;
        this.titleText = tvProductName;
        this.subtitleText = tvDescription;
        this.captionText = tvBaseOfUnitOfMeasure;
        this.labelOne = currencyFltSymbol;
        this.labelTwo = tvTotalCrowns;
        this.labelThree = tvPriceUnit;
        this.labelFour = tvLabelPrice;
        this.dividerView = divider;
    }

    @Override
    public final View getRoot() {
        // Returns the RelativeLayout passed first to the constructor, so that panel must be the
        // inflated layout's top view.
        return rootPanel;
    }
}
