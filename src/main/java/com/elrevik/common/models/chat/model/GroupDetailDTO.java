/*
 * Serializable snapshot of one group as shown to a user: identity and title, expiry, order and
 * member counts, state, display flags, city, members, product, welcome model and comments. Every
 * field is read and written through a plain accessor with no checks, so callers must keep counts,
 * lists and state consistent themselves.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetailDTO implements Serializable {

    /**
     * Fixed version id so serialized snapshots stay readable when fields are added.
     */
    private static final long serialVersionUID = 3816386421034665047L;

    /**
     * Boxed ids and counts start as null; callers that unbox them, e.g. into int, must check for
     * null first.
     */
    private Long id;
    private String title;
    private Long expiryDate;
    private Long confirmedOrderCount;
    private Integer maxMemberCount;
    private Integer minOrdersToFormNewGroup;
    private Integer groupMemeberCount;
    private Integer orderLeftToFullFilGroupDiscount;
    /**
     * May be null if never set; GroupState.getGroupStateFromName also returns null for unknown
     * names.
     */
    private GroupState groupState;
    /**
     * Primitive flags here and below default to false until set.
     */
    private boolean allowNewMembers;
    private boolean showBuyNowBtn;
    private Integer fakeStockToShowInGroup;
    private WelcomeUserLiteModel welcomeUserLiteModel;
    private String cityName;

    /**
     * Starts as an empty list so a new instance never returns null here, though setGroupMembers
     * can still store null.
     */
    private List<UserLiteDTO> groupMembers = new ArrayList<>();
    private ProductLiteModel productLiteModel;
    private boolean newMember;

    /**
     * Unlike groupMembers this list is not initialised and stays null until setGroupCommentsDTO is
     * called.
     */
    private List<GroupCommentsDTO> groupCommentsDTO;

    public String getCityName() {
        return cityName;
    }

    public Long getConfirmedOrderCount() {
        return confirmedOrderCount;
    }

    public Long getExpiryDate() {
        return expiryDate;
    }

    public Integer getFakeStockToShowInGroup() {
        return fakeStockToShowInGroup;
    }

    public List<GroupCommentsDTO> getGroupCommentsDTO() {
        return groupCommentsDTO;
    }

    /**
     * Returns the stored list itself, so adding to it changes this snapshot.
     */
    public List<UserLiteDTO> getGroupMembers() {
        return groupMembers;
    }

    public Integer getGroupMemeberCount() {
        return groupMemeberCount;
    }

    public GroupState getGroupState() {
        return groupState;
    }

    public Long getId() {
        return id;
    }

    public Integer getMaxMemberCount() {
        return maxMemberCount;
    }

    public Integer getMinOrdersToFormNewGroup() {
        return minOrdersToFormNewGroup;
    }

    /**
     * Returned as stored; this class does not derive it from maxMemberCount and
     * confirmedOrderCount.
     */
    public Integer getOrderLeftToFullFilGroupDiscount() {
        return orderLeftToFullFilGroupDiscount;
    }


    /**
     * Reads the productLiteModel field; setProductLiteDto below writes the same field.
     */
    public ProductLiteModel getProductLiteDto() {
        return productLiteModel;
    }

    public String getTitle() {
        return title;
    }

    public WelcomeUserLiteModel getWelcomeUserLiteModel() {
        return welcomeUserLiteModel;
    }

    public boolean isAllowNewMembers() {
        return allowNewMembers;
    }

    public boolean isNewMember() {
        return newMember;
    }

    public boolean isShowBuyNowBtn() {
        return showBuyNowBtn;
    }

    public void setAllowNewMembers(boolean allowNewMembers) {
        this.allowNewMembers = allowNewMembers;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConfirmedOrderCount(Long confirmedOrderCount) {
        this.confirmedOrderCount = confirmedOrderCount;
    }

    public void setExpiryDate(Long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFakeStockToShowInGroup(Integer fakeStockToShowInGroup) {
        this.fakeStockToShowInGroup = fakeStockToShowInGroup;
    }

    public void setGroupCommentsDTO(List<GroupCommentsDTO> groupCommentsDTO) {
        this.groupCommentsDTO = groupCommentsDTO;
    }

    /**
     * Replaces the list reference; passing null undoes the empty-list default.
     */
    public void setGroupMembers(List<UserLiteDTO> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public void setGroupMemeberCount(Integer groupMemeberCount) {
        this.groupMemeberCount = groupMemeberCount;
    }

    public void setGroupState(GroupState groupState) {
        this.groupState = groupState;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxMemberCount(Integer maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public void setMinOrdersToFormNewGroup(Integer minOrdersToFormNewGroup) {
        this.minOrdersToFormNewGroup = minOrdersToFormNewGroup;
    }

    public void setNewMember(boolean newMember) {
        this.newMember = newMember;
    }

    public void setOrderLeftToFullFilGroupDiscount(Integer orderLeftToFullFilGroupDiscount) {
        this.orderLeftToFullFilGroupDiscount = orderLeftToFullFilGroupDiscount;
    }

    public void setProductLiteDto(ProductLiteModel productLiteDto) {
        this.productLiteModel = productLiteDto;
    }

    public void setShowBuyNowBtn(boolean showBuyNowBtn) {
        this.showBuyNowBtn = showBuyNowBtn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWelcomeUserLiteModel(WelcomeUserLiteModel welcomeUserLiteModel) {
        this.welcomeUserLiteModel = welcomeUserLiteModel;
    }
}
