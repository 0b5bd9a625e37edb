/*
 * Carries the targets a deep link can resolve to: a dashboard tab and sub-tab, group, channel,
 * post, mini app, invite and referral data, plus tracking ids. Callers fill it through setters and
 * read it back through getters. isDeepLinkModelNull tells whether anything was set. The class and
 * every method are final, so behaviour cannot be changed by subclassing.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.chat.model.CommunityDeeplinkDTO;
import com.elrevik.common.models.chat.model.GroupDetailDTO;
import com.elrevik.common.models.chat.model.JoinGroupFromInviteRequestDTO;
import com.elrevik.common.models.chat.model.JoinPrivateGroupDTO;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.chat.model.channel_model.ChannelData;
import com.elrevik.common.models.videodetail.NativePostModel;

import java.io.Serializable;

/**
 * Java serialization also writes each non-null field, so every referenced model type must itself
 * be serializable for the object to serialize.
 */
public final class DeepLinkModel implements Serializable {

    /**
     * A primitive, so 0 is both the default and a real value; isDeepLinkModelNull cannot tell an
     * explicit 0 from unset.
     */
    private int dashboardTabPosition;
    private JoinGroupFromInviteRequestDTO inviteRequestDTO;
    private MiniAppModel miniAppModel;
    /**
     * Declares two String fields on one line; both start as null.
     */
    private String rCode, refererId;
    private NativePostModel nativePostModel;
    private ChannelData channelData;
    private String subTabEnum;
    private String dashboardTabEnum;
    private UserGroupData userGroupData;
    /**
     * A primitive long whose 0 counts as empty in isDeepLinkModelNull, the same way as
     * dashboardTabPosition.
     */
    private long basketGroupId;
    private JoinPrivateGroupDTO joinPrivateGroupDTO;
    private CommunityDeeplinkDTO communityDeeplink;
    private String waId;
    private String source;
    /**
     * Declares two String fields on one line, both checked for null in isDeepLinkModelNull.
     */
    private String appsFlyersDeeplinkValue, ccuid;
    private String fragmentToOpen;

    //group from group detail dto
    private GroupDetailDTO groupDetailDTO;

    /**
     * Returns true only when every checked reference is null and both numeric fields are 0. For
     * example, a model with only dashboardTabPosition set to 2 returns false, while one with only
     * userGroupData set still returns true, because userGroupData is not among the checked fields.
     */
    public final boolean isDeepLinkModelNull(){
        return (dashboardTabPosition==0&&inviteRequestDTO==null&&miniAppModel==null
                &&refererId==null&&rCode==null&&nativePostModel==null&&channelData==null
                &&groupDetailDTO==null&&subTabEnum==null&&dashboardTabEnum==null&&
                basketGroupId==0&&joinPrivateGroupDTO==null&&communityDeeplink==null
                &&waId==null&&source==null&&ccuid==null&&appsFlyersDeeplinkValue==null&&
                fragmentToOpen==null);
    }

    public final String getAppsFlyersDeeplinkValue() {
        return appsFlyersDeeplinkValue;
    }

    public final long getBasketGroupId() {
        return basketGroupId;
    }

    public final String getCcuid() {
        return ccuid;
    }

    public final ChannelData getChannelData() {
        return channelData;
    }

    public final CommunityDeeplinkDTO getCommunityDeeplink() {
        return communityDeeplink;
    }

    public final String getDashboardTabEnum() {
        return dashboardTabEnum;
    }

    public final int getDashboardTabPosition() {
        return dashboardTabPosition;
    }

    public final String getFragmentToOpen() {
        return fragmentToOpen;
    }

    public final GroupDetailDTO getGroupDetailDTO() {
        return groupDetailDTO;
    }

    public final JoinGroupFromInviteRequestDTO getInviteRequestDTO() {
        return inviteRequestDTO;
    }

    public final JoinPrivateGroupDTO getJoinPrivateGroupDTO() {
        return joinPrivateGroupDTO;
    }

    public final MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public final NativePostModel getNativePostModel() {
        return nativePostModel;
    }

    public final String getRCode() {
        return rCode;
    }

    public final String getRefererId() {
        return refererId;
    }

    public final String getSource() {
        return source;
    }

    public final String getSubTabEnum() {
        return subTabEnum;
    }

    public final UserGroupData getUserGroupData() {
        return userGroupData;
    }

    public final String getWaId() {
        return waId;
    }

    public final void setAppsFlyersDeeplinkValue(String appsFlyersDeeplinkValue) {
        this.appsFlyersDeeplinkValue = appsFlyersDeeplinkValue;
    }

    public final void setBasketGroupId(long basketGroupId) {
        this.basketGroupId = basketGroupId;
    }

    public final void setCcuid(String ccuid) {
        this.ccuid = ccuid;
    }

    public final void setChannelData(ChannelData channelData) {
        this.channelData = channelData;
    }

    public final void setCommunityDeeplink(CommunityDeeplinkDTO communityDeeplinkDTO) {
        this.communityDeeplink = communityDeeplinkDTO;
    }

    public final void setDashboardTabEnum(String dashboardTabEnum) {
        this.dashboardTabEnum = dashboardTabEnum;
    }

    public final void setDashboardTabPosition(int dashboardTabPosition) {
        this.dashboardTabPosition = dashboardTabPosition;
    }

    public final void setFragmentToOpen(String fragmentToOpen) {
        this.fragmentToOpen = fragmentToOpen;
    }

    public final void setGroupDetailDTO(GroupDetailDTO groupDetailDTO) {
        this.groupDetailDTO = groupDetailDTO;
    }

    public final void setInviteRequestDTO(JoinGroupFromInviteRequestDTO joinGroupFromInviteRequestDTO) {
        this.inviteRequestDTO = joinGroupFromInviteRequestDTO;
    }

    public final void setJoinPrivateGroupDTO(JoinPrivateGroupDTO joinPrivateGroupDTO) {
        this.joinPrivateGroupDTO = joinPrivateGroupDTO;
    }

    public final void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public final void setNativePostModel(NativePostModel nativePostModel) {
        this.nativePostModel = nativePostModel;
    }

    public final void setRCode(String rCode) {
        this.rCode = rCode;
    }

    public final void setRefererId(String refererId) {
        this.refererId = refererId;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setSubTabEnum(String subTabEnum) {
        this.subTabEnum = subTabEnum;
    }

    public final void setUserGroupData(UserGroupData userGroupData) {
        this.userGroupData = userGroupData;
    }

    public final void setWaId(String waId) {
        this.waId = waId;
    }
}
