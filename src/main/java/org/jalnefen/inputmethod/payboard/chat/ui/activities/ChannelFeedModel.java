/*
 * Holds one channel feed entry as five final fields, with value-based equals, hashCode and
 * toString. The only constructor fills every field with fixed text, an id of 1 and a fixed
 * millisecond value, so every instance built here equals every other and none can change after
 * construction.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import kotlin.jvm.internal.Intrinsics;


public final class ChannelFeedModel {

    public final String feedDetail;
    public final int feedId;
    public final String feedImageUrl;
    public final String feedTitle;
    public final long timeMillis;

    public ChannelFeedModel() {
        this.feedImageUrl = "https://cdn.shopapp.example/dc22c6f2-5499-4932-8794-1d575dc3f3b1.jpg";
        this.feedTitle = "This is Feed one which we Show on Channel Detail Activity ";
        this.feedId = 1;
        // The doubled backslashes in this literal stay in the string as a backslash followed by
        // the letters, not as decoded characters or line breaks; only the single-backslash Unicode
        // escapes become characters.
        this.feedDetail = "science \\uD83D\\uDE4F\\uD83D\\uDE4F\\uD83D\\uDE4F - https://share.walletapp.example/#/LATEST/post/600133\\n\\nWalletApp \u0905\u092a\u0928\u0947 \u0935\u094d\u0939\u093e\u091f\u094d\u0938\u0910\u092a \u0915\u0947 \u0938\u094b\u0936\u0932 \u0938\u092e\u0942\u0939 \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0915\u0947 \u0915\u092e\u093e\u0908 \u092c\u095d\u093e\u0928\u0947 \u0915\u093e \u0914\u0930 \u092c\u091a\u0924 \u0936\u0949\u092a\u093f\u0902\u0917 \u0915\u0930\u0928\u0947 \u0915\u093e \u092c\u0947\u0938\u094d\u091f \u0910\u092a \u0939\u0948 - \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0915\u094b \u0930\u0947\u092b\u0947\u0930 \u0915\u0930\u0915\u0947 \u0905\u092a\u0928\u0947 \u0928\u0947\u091f\u0935\u0930\u094d\u0915 \u092c\u0928\u093e\u090f\u0902 \u0914\u0930 \u0905\u092a\u0928\u0947 \u0928\u0947\u091f\u0935\u0930\u094d\u0915 \u0915\u0940 \u0915\u092e\u093e\u0908 \u0915\u093e \u0939\u093f\u0938\u094d\u0938\u093e \u092a\u093e\u090f\u0902 \u092a\u0942\u0930\u0947 8 \u0932\u0947\u0935\u093f\u0932 \u0928\u0940\u091a\u0947 \u0924\u0915! \u0917\u0947\u092e\u094d\u0938 \u0916\u0947\u0932 \u0915\u0930 \u0915\u092e\u093e\u090f\u0902, \u0932\u093e\u0907\u0935 \u091f\u0940\u0935\u0940 \u0936\u0949\u092a\u093f\u0902\u0917 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0915\u0908 \u0938\u093e\u0930\u0947 \u092e\u0928\u094b\u0930\u0902\u091c\u0928! - \u092f\u0939\u093e\u0901 \u0938\u0947 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092e\u0947\u0930\u0947 \u0930\u0947\u092b\u0930\u0932 \u0915\u094b\u0921 XYZ12 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0947\u0902 - https://walletapp.link.example/twB3XD1OWQ";
        this.timeMillis = 1546324310000L;
    }

    /**
     * Starts from feedImageUrl's hash times 31, passes feedTitle, feedId and feedDetail through
     * helper calls with a multiplier of 31, then adds Long.hashCode(timeMillis); it reads the same
     * five fields that equals compares.
     */
    public final int hashCode() {
        int hash = androidx.compose.ui.input.pointer.a_2.d(this.feedTitle, this.feedImageUrl.hashCode() * 31, 31);
        return Long.hashCode(this.timeMillis) + androidx.compose.ui.input.pointer.a_2.d(this.feedDetail, androidx.compose.foundation.b_2.d(this.feedId, hash, 31), 31);
    }

    /**
     * The field labels in the output are fixed text and not all match the field names exactly,
     * e.g. feedImageurl and timemills; the result ends with a closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelFeedModel(feedImageurl=");
        sb.append(this.feedImageUrl);
        sb.append(", feedTitle=");
        sb.append(this.feedTitle);
        sb.append(", feedId=");
        sb.append(this.feedId);
        sb.append(", feedDetail=");
        sb.append(this.feedDetail);
        sb.append(", timemills=");
        return sb.append(this.timeMillis).append(')').toString();
    }

    /**
     * Returns true at once for the same reference, and false for anything that is not a
     * ChannelFeedModel, null included. Otherwise the strings go through Intrinsics.areEqual, which
     * treats two nulls as equal, and the int and long are compared with !=, stopping at the first
     * difference.
     */
    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChannelFeedModel)) {
                return false;
            }
            ChannelFeedModel channelFeedModel = (ChannelFeedModel) obj;
            if (!Intrinsics.areEqual(this.feedImageUrl, channelFeedModel.feedImageUrl) || !Intrinsics.areEqual(this.feedTitle, channelFeedModel.feedTitle) || this.feedId != channelFeedModel.feedId || !Intrinsics.areEqual(this.feedDetail, channelFeedModel.feedDetail) || this.timeMillis != channelFeedModel.timeMillis) {
                return false;
            }
        }
        return true;
    }
}
