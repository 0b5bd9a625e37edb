/*
 * Holds one post's detail as read from JSON: media links, title, city, counters, the viewer's
 * flags such as liked, bookmarked and following, the publisher, tags, comments, a product ad and
 * related posts. Gson fills each field from the key that matches its name, unless @SerializedName
 * gives a key. A missing key leaves primitives at zero or false and boxed values and objects at
 * null, except isLiked and isTalentDikhao, which start false. Every accessor reads or writes one
 * field with no checks, so a change made through a setter shows to every holder of the same
 * instance.
 */
package com.elrevik.common.models.videodetail;

import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.ContentSubTagDTO;
import com.elrevik.common.models.ContentTagDTO;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.sandookModels.SandookPostDTO;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PostDetailModel implements Serializable {

    /**
     * Read from the JSON key isFollowing and reached through isFollowing() and setFollowing(); it
     * is a separate flag from isPublisherFollowedByUser below.
     */
    private boolean isFollowing;
    private boolean isPublisherFollowedByUser;
    /**
     * The key equals the field name, so renaming the field still keeps the JSON key "bookmarked".
     */
    @SerializedName("bookmarked")
    private boolean bookmarked;
    private boolean canRepost;
    private long id;
    private String mediaUrl;
    private String thumbUrl;

    private String title;
    private String city;
    private String mediaType;
    private long createdAt;
    /**
     * Primitive counters default to 0 when their key is absent, so 0 can mean either none or not
     * sent.
     */
    private long likeCount;
    private long shareCount;
    private long repostCount;
    private long commentCount;
    private long viewCount;
    private long downloadCount;
    /**
     * Stays null when the response has no comments key, so callers check before iterating.
     */
    private List<CommentModel> comments;
    private FeedCardViewType feedCardViewType;
    private UserLiteModel user;
    private boolean isRecommended;
    /**
     * Boxed with a false start, so getLiked() returns false when the key is absent. setLiked(null)
     * or a JSON null stores null, and unboxing that throws NullPointerException; isTalentDikhao
     * below behaves the same.
     */
    private Boolean isLiked = false;
    private Boolean isTalentDikhao = false;
    /**
     * Read from the key productImageAdDTO, the field name, even though the type is
     * ProductVideoAdDTO.
     */
    private ProductVideoAdDTO productImageAdDTO;
    /**
     * Package-visible, with explicit keys equal to their names, so classes in this package can set
     * both tag fields without the setters.
     */
    @SerializedName("contentTagDTO")
    ContentTagDTO contentTagDTO;
    @SerializedName("contentSubTagDTO")
    ContentSubTagDTO contentSubTagDTO;
    private long publisherId;
    private long publisherFollowerCount;
    private String publisherName;
    /**
     * Boxed, so null means the value was not sent or not set, unlike the primitive counters that
     * fall back to 0.
     */
    private Long contentSupporterCount;
    private long dislikeCount;
    private String sharableMessage;
    /**
     * getLikes returns this array itself, not a copy of it, so element edits by a caller change
     * the model.
     */
    private String[] likes;
    /**
     * Filled from the JSON key relevantContents; its accessors are getReleventContentDTOS and
     * setReleventContentDTOS, whose names do not drive the mapping.
     */
    private List<SandookPostDTO> relevantContents;
    /**
     * Boxed, so it is null until the JSON or setApplicationId supplies a value.
     */
    private Long applicationId;
    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getCity() {
        return city;
    }

    public long getCommentCount() {
        return commentCount;
    }

    /**
     * Returns the stored list itself, so a caller's additions or removals change this model.
     */
    public List<CommentModel> getComments() {
        return comments;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public long getId() {
        return id;
    }

    public Boolean getLiked() {
        return isLiked;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getShareCount() {
        return shareCount;
    }

    public long getRepostCount() {
        return repostCount;
    }

    public long getViewCount() {
        return viewCount;
    }

    public UserLiteModel getUser() {
        return user;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isCanRepost() {
        return canRepost;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public FeedCardViewType getFeedCardViewType() {
        return feedCardViewType;
    }

    public void setFeedCardViewType(FeedCardViewType feedCardViewType) {
        this.feedCardViewType = feedCardViewType;
    }

    public Boolean getTalentDikhao() {
        return isTalentDikhao;
    }

    public void setTalentDikhao(Boolean talentDikhao) {
        isTalentDikhao = talentDikhao;
    }

    public ProductVideoAdDTO getProductImageAdDTO() {
        return productImageAdDTO;
    }

    public void setProductImageAdDTO(ProductVideoAdDTO productImageAdDTO) {
        this.productImageAdDTO = productImageAdDTO;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isPublisherFollowedByUser() {
        return isPublisherFollowedByUser;
    }

    public void setPublisherFollowedByUser(boolean publisherFollowedByUser) {
        isPublisherFollowedByUser = publisherFollowedByUser;
    }

    public long getPublisherFollowerCount() {
        return publisherFollowerCount;
    }

    public void setPublisherFollowerCount(long publisherFollowerCount) {
        this.publisherFollowerCount = publisherFollowerCount;
    }

    public ContentTagDTO getContentTagDTO() {
        return contentTagDTO;
    }

    public void setContentTagDTO(ContentTagDTO contentTagDTO) {
        this.contentTagDTO = contentTagDTO;
    }

    public ContentSubTagDTO getContentSubTagDTO() {
        return contentSubTagDTO;
    }

    public void setContentSubTagDTO(ContentSubTagDTO contentSubTagDTO) {
        this.contentSubTagDTO = contentSubTagDTO;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public Long getContentSupporterCount() {
        return contentSupporterCount;
    }

    public void setContentSupporterCount(Long contentSupporterCount) {
        this.contentSupporterCount = contentSupporterCount;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public void setRepostCount(long repostCount) {
        this.repostCount = repostCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setUser(UserLiteModel user) {
        this.user = user;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public void setLiked(Boolean liked) {
        isLiked = liked;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setCanRepost(boolean canRepost) {
        this.canRepost = canRepost;
    }

    public long getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(long dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }

    public void setLikes(String[] likes) {
        this.likes = likes;
    }

    public String[] getLikes() {
        return likes;
    }

    /**
     * Returns relevantContents unchanged, null when the key was absent.
     */
    public List<SandookPostDTO> getReleventContentDTOS() {
        return relevantContents;
    }

    public void setReleventContentDTOS(List<SandookPostDTO> relevantContents) {
        this.relevantContents = relevantContents;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public long getDownloadCount() {
        return downloadCount;
    }
}
