/*
 * Holds one feed card as Gson reads it from JSON, where each @SerializedName gives the JSON key
 * for its field, and as it is passed on through Java serialization or copied with clone. The
 * members are plain accessor pairs, and no setter changes any field but its own: setWidth and
 * setHeight, for example, leave whRatio untouched. Nested cards sit in groupFeeds and
 * userLiveDataList, so one instance can be a tree of instances of its own type. Two transient
 * fields hold per-view state, and neither Gson with default settings nor ObjectOutputStream writes
 * them.
 */
package com.elrevik.common.models.FeedDataModels;

import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.ContentSubTagDTO;
import com.elrevik.common.models.ContentTagDTO;
import com.elrevik.common.models.NativeProductAdDTO;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.UserStatusHeaderDTO;
import com.elrevik.common.models.chat.model.Community;
import com.elrevik.common.models.videodetail.ChatConnectionStatus;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

/**
 * Cloneable lets clone() use Object.clone without it throwing. Serializable lets a whole card,
 * nested lists included, be written with ObjectOutputStream, provided every object it references
 * is Serializable too.
 */
public class FeedLiteModel implements Serializable, Cloneable {

    @SerializedName("applicationName")
    private String applicationName;

    /**
     * A primitive long reads as 0 when the JSON omits the key, while the boxed Long counters
     * further down stay null in that case.
     */
    @SerializedName("applicationId")
    private long applicationId;

    @SerializedName("appIconURL")
    private String appIconURL;

    @SerializedName("createdAt")
    private long createdAt;

    /**
     * Height and width are boxed, so they are null when the key is missing, and unboxing them
     * without a check throws NullPointerException.
     */
    @SerializedName("height")
    private Integer height;

    @SerializedName("width")
    private Integer width;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("mediaUrl")
    private String mediaUrl;

    @SerializedName("clickUrl")
    private String clickUrl;

    /**
     * The counters from bookmarkCount to noOfcomments are Long and default to null, not 0, so
     * callers that do arithmetic on them must null-check first.
     */
    @SerializedName("bookmarkCount")
    private Long bookmarkCount;

    @SerializedName("contentSupporterCount")
    private Long contentSupporterCount;

    @SerializedName("message")
    private String message;

    @SerializedName("noOfLikes")
    private Long noOfLikes;

    /**
     * The JSON key spells "comments" with a lower-case c, and it must match the server's key
     * exactly. The field can be renamed only while this annotation keeps the key.
     */
    @SerializedName("noOfcomments")
    private Long noOfcomments;

    @SerializedName("sharableMessage")
    private String sharableMessage;

    /**
     * Gson reads the key "isSharable", but the accessors are named isSharable/setSharable, so
     * bean-style tools see a property called "sharable".
     */
    @SerializedName("isSharable")
    private boolean isSharable;


    @SerializedName("videoId")
    private String videoId;

    @SerializedName("bgColor")
    private String bgColor;

    @SerializedName("readStatusCount")
    private Integer readStatusCount;

    @SerializedName("feedCardViewType")
    private FeedCardViewType feedCardViewType;

    @SerializedName("isTalentDikhao")
    private boolean isTalentDikhao;

    /**
     * This is a three-state Boolean: null when the key is absent, which is not the same as false.
     * getPaired returns it unboxed-free, so callers must guard against null before they branch on
     * it.
     */
    @SerializedName("isPaired")
    private Boolean isPaired;

    @SerializedName("canViewProfile")
    private boolean canViewProfile;

    @SerializedName("sharableMessageWithDeepLink")
    private String sharableMessageWithDeepLink;

    /**
     * postId is a String here but a Long in ReleventContentDTO, so any mapping between the two has
     * to convert it.
     */
    @SerializedName("postId")
    private String postId;

    @SerializedName("statusCount")
    private Integer statusCount;



    private Long originalPostId;
    private Long parentPostId;
    private Long parentPostCreationTime;
    private Long repostCount;
    private Long shareCount;
    private Long viewCount;
    private Long parentPostViewCount;
    /**
     * Gson builds the object through the implicit no-arg constructor, so this starts at 0L. A card
     * made in code, or parsed from JSON that lacks the key, reads zero rather than null. An
     * explicit JSON null still sets it to null.
     */
    private Long totalUserViewCount = 0L;
    private String providerName;
    private long downloadCount;
    @SerializedName("videoUrl")
    private String videoUrl;
    private String headerBgColor;
    private String headerTitle;
    private String headerTitleColor;
    private String parentPostCreatorProfileImageUrl;
    private String parentPostCreatorXmppId;
    private String parentPostCreatorName;
    /**
     * Starts at 0 and stays 0 until the setter or JSON gives it a value. Nothing in this class
     * ties it to the community field.
     */
    private long communityGroupId = 0;
    private ChatConnectionStatus chatConnectionStatus;

    @SerializedName("clickable")
    private boolean clickable;

    /**
     * Read from the key "notificaionType", spelled like the field. FeedModel reads its value of
     * the same name from "notificationType", so the two classes do not share a key.
     */
    @SerializedName("notificaionType")
    private int notificaionType;


    @SerializedName("friendProfileImageUrl")
    private String friendProfileImageUrl;

    @SerializedName("friendName")
    private String friendName;

    @SerializedName("friendXmppId")
    private String friendXmppId;

    private String city;
    private String userName;

    /**
     * The package-private tag fields can be assigned directly by other classes in this package,
     * which bypasses the setters.
     */
    @SerializedName("contentSubTagDTO")
    ContentSubTagDTO contentSubTagDTO;

    @SerializedName("contentTagDTO")
    ContentTagDTO contentTagDTO;

    String listTag;

    /**
     * The JSON array under "groupFeeds" is parsed recursively into FeedLiteModel instances. The
     * getter and setter pass this list by reference and do not copy it.
     */
    @SerializedName("groupFeeds")
    private List<FeedLiteModel> feedLiteModelList;

    /**
     * These flags have no annotation, so they are read from the keys "bookmarked", "liked" and
     * "following", and default to false.
     */
    private boolean bookmarked;
    private boolean liked;

    private boolean following;

    private String parentPostCreatorLocation;
    /**
     * Starts as null, so callers must null-check before iterating. The getter returns the stored
     * set itself, so changes a caller makes show in this card.
     */
    @SerializedName("userFriendsXAuthIdSet")
    private Set<String> userFriendsXAuthIdSet= null;

    /**
     * isAd is package-private, and Gson reads it from the key "isAd". Its accessors are
     * isAd/setAd.
     */
    boolean isAd;

    /**
     * Stays 0 unless it is set. Nothing here derives it from width and height.
     */
    private float whRatio = 0;

    private String apiUrl;
    /**
     * adViewIndex and subTabPos are primitives that read 0 until they are set. No method here
     * checks their range.
     */
    private int adViewIndex;
    @SerializedName("contentSupported")
    private boolean contentSupported;
    private Long followerCount;

    private int subTabPos;

    /**
     * isLoader and isMediumBanner are changed through setLoader/setMediumBanner, which assign
     * without "this". Both read false by default.
     */
    private boolean isLoader;
    private boolean isMediumBanner;

    private NativeProductAdDTO nativeProductAdDTO;

    private boolean canRepost;
    @SerializedName("communityGroup")
    Community community;
    private String adTypeForTikTok;
    private String description;

    /**
     * An argument of type boolean, such as a literal, binds to this overload; a Boolean reference
     * binds to the next one.
     */
    public void setCanRepost(boolean canRepost) {
        this.canRepost = canRepost;
    }

    /**
     * The argument is unboxed when assigned, so passing null throws NullPointerException. The
     * field keeps no null state.
     */
    public void setCanRepost(Boolean canRepost) {
        this.canRepost = canRepost;
    }

    /**
     * Autoboxes the primitive field, so it never returns null. It always equals isCanRepost().
     */
    public Boolean getCanRepost() {
        return canRepost;
    }

    public FeedCardViewType getFeedCardViewType() {
        return feedCardViewType;
    }

    public void setFeedCardViewType(FeedCardViewType feedCardViewType) {
        this.feedCardViewType = feedCardViewType;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public int getAdViewIndex() {
        return adViewIndex;
    }

    public int getNotificaionType() {
        return notificaionType;
    }

    public void setNotificaionType(int notificaionType) {
        this.notificaionType = notificaionType;
    }

    public void setAdViewIndex(int adViewIndex) {
        this.adViewIndex = adViewIndex;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getAppIconURL() {
        return appIconURL;
    }

    public void setAppIconURL(String appIconURL) {
        this.appIconURL = appIconURL;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }


    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Long getBookmarkCount() {
        return bookmarkCount;
    }

    public Long getContentSupporterCount() {
        return contentSupporterCount;
    }

    public void setContentSupporterCount(Long contentSupporterCount) {
        this.contentSupporterCount = contentSupporterCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getNoOfLikes() {
        return noOfLikes;
    }

    public Long getNoOfcomments() {
        return noOfcomments;
    }

    public void setNoOfcomments(Long noOfcomments) {
        this.noOfcomments = noOfcomments;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public Integer getReadStatusCount() {
        return readStatusCount;
    }

    public void setReadStatusCount(Integer readStatusCount) {
        this.readStatusCount = readStatusCount;
    }

    /**
     * May return null when the key was absent. This differs from primitive flags such as
     * isCanViewProfile.
     */
    public Boolean getPaired() {
        return isPaired;
    }

    public void setPaired(Boolean isPaired) {
        this.isPaired = isPaired;
    }


    public String getFriendProfileImageUrl() {
        return friendProfileImageUrl;
    }

    public void setFriendProfileImageUrl(String friendProfileImageUrl) {
        this.friendProfileImageUrl = friendProfileImageUrl;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendXmppId() {
        return friendXmppId;
    }

    public void setFriendXmppId(String friendXmppId) {
        this.friendXmppId = friendXmppId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ContentSubTagDTO getContentSubTagDTO() {
        return contentSubTagDTO;
    }

    public void setContentSubTagDTO(ContentSubTagDTO contentSubTagDTO) {
        this.contentSubTagDTO = contentSubTagDTO;
    }

    /**
     * Returns the nested group list itself, which may be null. Changes a caller makes to it show
     * in this card and in any shallow clone of it.
     */
    public List<FeedLiteModel> getFeedLiteModelList() {
        return feedLiteModelList;
    }

    public void setFeedLiteModelList(List<FeedLiteModel> feedLiteModelList) {
        this.feedLiteModelList = feedLiteModelList;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isCanViewProfile() {
        return canViewProfile;
    }

    public void setCanViewProfile(boolean canViewProfile) {
        this.canViewProfile = canViewProfile;
    }

    public String getSharableMessageWithDeepLink() {
        return sharableMessageWithDeepLink;
    }

    public void setSharableMessageWithDeepLink(String sharableMessageWithDeepLink) {
        this.sharableMessageWithDeepLink = sharableMessageWithDeepLink;
    }

    public float getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(float whRatio) {
        this.whRatio = whRatio;
    }

    public Long getOriginalPostId() {
        return originalPostId;
    }

    public void setOriginalPostId(Long originalPostId) {
        this.originalPostId = originalPostId;
    }

    public Long getParentPostId() {
        return parentPostId;
    }

    public void setParentPostId(Long parentPostId) {
        this.parentPostId = parentPostId;
    }

    public Long getParentPostCreationTime() {
        return parentPostCreationTime;
    }

    public void setParentPostCreationTime(Long parentPostCreationTime) {
        this.parentPostCreationTime = parentPostCreationTime;
    }

    public Long getRepostCount() {
        return repostCount;
    }

    public void setRepostCount(Long repostCount) {
        this.repostCount = repostCount;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public Long getParentPostViewCount() {
        return parentPostViewCount;
    }

    public void setParentPostViewCount(Long parentPostViewCount) {
        this.parentPostViewCount = parentPostViewCount;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isSharable() {
        return isSharable;
    }

    public void setSharable(boolean isSharable) {
        this.isSharable = isSharable;
    }

    public String getHeaderBgColor() {
        return headerBgColor;
    }

    public void setHeaderBgColor(String headerBgColor) {
        this.headerBgColor = headerBgColor;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitleColor() {
        return headerTitleColor;
    }

    public void setHeaderTitleColor(String headerTitleColor) {
        this.headerTitleColor = headerTitleColor;
    }

    public String getParentPostCreatorProfileImageUrl() {
        return parentPostCreatorProfileImageUrl;
    }

    public void setParentPostCreatorProfileImageUrl(String parentPostCreatorProfileImageUrl) {
        this.parentPostCreatorProfileImageUrl = parentPostCreatorProfileImageUrl;
    }

    public String getParentPostCreatorXmppId() {
        return parentPostCreatorXmppId;
    }

    public void setParentPostCreatorXmppId(String parentPostCreatorXmppId) {
        this.parentPostCreatorXmppId = parentPostCreatorXmppId;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public ContentTagDTO getContentTagDTO() {
        return contentTagDTO;
    }

    public void setContentTagDTO(ContentTagDTO contentTagDTO) {
        this.contentTagDTO = contentTagDTO;
    }

    public boolean isCanRepost() {
        return canRepost;
    }

    public String getListTag() {
        return listTag;
    }

    public void setListTag(String listTag) {
        this.listTag = listTag;
    }

    public boolean isContentSupported() {
        return contentSupported;
    }

    public void setContentSupported(boolean contentSupported) {
        this.contentSupported = contentSupported;
    }

    public Long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Long followerCount) {
        this.followerCount = followerCount;
    }

    /**
     * Returns null until the set is assigned by the setter or by JSON.
     */
    public Set<String> getUserFriendsXAuthIdSet() {
        return userFriendsXAuthIdSet;
    }

    public void setUserFriendsXAuthIdSet(Set<String> userFriendsXAuthIdSet) {
        this.userFriendsXAuthIdSet = userFriendsXAuthIdSet;
    }

    public int getSubTabPos() {
        return subTabPos;
    }

    public void setSubTabPos(int subTabPos) {
        this.subTabPos = subTabPos;
    }

    public boolean isLoader() {
        return isLoader;
    }

    public void setLoader(boolean loader) {
        isLoader = loader;
    }

    public boolean isMediumBanner() {
        return isMediumBanner;
    }

    public void setMediumBanner(boolean mediumBanner) {
        isMediumBanner = mediumBanner;
    }

    public NativeProductAdDTO getNativeProductAdDTO() {
        return nativeProductAdDTO;
    }

    public void setNativeProductAdDTO(NativeProductAdDTO nativeProductAdDTO) {
        this.nativeProductAdDTO = nativeProductAdDTO;
    }

    public ChatConnectionStatus getChatConnectionStatus() {
        return chatConnectionStatus;
    }

    public void setChatConnectionStatus(ChatConnectionStatus chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }

    public boolean isTalentDikhao() {
        return isTalentDikhao;
    }

    public void setTalentDikhao(boolean isTalentDikhao) {
        this.isTalentDikhao = isTalentDikhao;
    }

    public long getCommunityGroupId() {
        return communityGroupId;
    }

    public void setCommunityGroupId(long communityGroupId) {
        this.communityGroupId = communityGroupId;
    }

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }

    public String getAdTypeForTikTok() {
        return adTypeForTikTok;
    }

    public void setAdTypeForTikTok(String adTypeForTikTok) {
        this.adTypeForTikTok = adTypeForTikTok;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentPostCreatorName() {
        return parentPostCreatorName;
    }

    public void setParentPostCreatorName(String parentPostCreatorName) {
        this.parentPostCreatorName = parentPostCreatorName;
    }

    public String getParentPostCreatorLocation() {
        return parentPostCreatorLocation;
    }

    public void setParentPostCreatorLocation(String parentPostCreatorLocation) {
        this.parentPostCreatorLocation = parentPostCreatorLocation;
    }

    public Long getTotalUserViewCount() {
        return totalUserViewCount;
    }

    public void setTotalUserViewCount(Long totalUserViewCount) {
        this.totalUserViewCount = totalUserViewCount;
    }

    /**
     * Object.clone makes a shallow copy: primitive fields are duplicated, but lists, sets, DTOs
     * and Community are shared, so adding to the clone's groupFeeds also changes the original's.
     * Transient fields such as position are copied as well. Because the class implements
     * Cloneable, the declared CloneNotSupportedException does not occur here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();

    }


    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public Integer getStatusCount() {
        return statusCount;
    }

    public void setStatusCount(Integer statusCount) {
        this.statusCount = statusCount;
    }

    public List<ContentTagDTO> getTrendingTagList() {
        return trendingTagList;
    }

    public void setTrendingTagList(List<ContentTagDTO> trendingTagList) {
        this.trendingTagList = trendingTagList;
    }

    public List<UserLiteModel> getUserLiteModelList() {
        return userLiteModelList;
    }

    public void setUserLiteModelList(List<UserLiteModel> userLiteModelList) {
        this.userLiteModelList = userLiteModelList;
    }

    public List<FeedLiteModel> getUserLiveDataList() {
        return userLiveDataList;
    }

    public void setUserLiveDataList(List<FeedLiteModel> userLiveDataList) {
        this.userLiveDataList = userLiveDataList;
    }


    public List<UserStatusHeaderDTO> getUserStatusHeaderList() {
        return userStatusHeaderList;
    }

    public void setUserStatusHeaderList(List<UserStatusHeaderDTO> userStatusHeaderList) {
        this.userStatusHeaderList = userStatusHeaderList;
    }

    /**
     * These package-private lists have no annotation. Gson fills them from the keys
     * "userLiveDataList", "userStatusHeaderList", "userLiteModelList" and "trendingTagList", and
     * leaves them null when a key is absent.
     */
    List<FeedLiteModel> userLiveDataList;
    List<UserStatusHeaderDTO> userStatusHeaderList;

    List<UserLiteModel> userLiteModelList;
    List<ContentTagDTO> trendingTagList;

    public String getTabCardViewType() {
        return tabCardViewType;
    }

    public void setTabCardViewType(String tabCardViewType) {
        this.tabCardViewType = tabCardViewType;
    }

    /**
     * tabCardViewType is a free-form String, unlike the enum feedCardViewType, so it is not
     * checked against any set of values.
     */
    private String tabCardViewType;

    public void setNoOfLikes(Long noOfLikes) {
        this.noOfLikes = noOfLikes;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setBookmarkCount(Long bookmarkCount) {
        this.bookmarkCount = bookmarkCount;
    }

    public Integer getInMobiNativeAdIndex() {
        return inMobiNativeAdIndex;
    }

    public void setInMobiNativeAdIndex(Integer inMobiNativeAdIndex) {
        this.inMobiNativeAdIndex = inMobiNativeAdIndex;
    }

    /**
     * Null means no index has been set. Callers must null-check before unboxing it into an int.
     */
    private Integer inMobiNativeAdIndex;

    /** The row this feed was last bound to (FeedsInDashBoardAdapter); not read from the server. */
    private transient int position;
    /** Whether the current user is among the likers, worked out at bind time. */
    private transient boolean islikebyUser;

    /**
     * Returns 0 until setPosition is called. Transient fields are skipped when writing, so a
     * deserialized card also reads 0.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Reads false on any freshly parsed or deserialized card, because the field is transient and
     * is not restored.
     */
    public boolean isIslikebyUser() {
        return islikebyUser;
    }

    public void setIslikebyUser(boolean islikebyUser) {
        this.islikebyUser = islikebyUser;
    }
}
