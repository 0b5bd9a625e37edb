/*
 * Serializable comment on a channel content item: the content, comment text, creation time, id and
 * the commenting user. Only the user field carries a SerializedName, so Gson reads it from the key
 * UserLiteDto while every other field uses its own name as the key.
 */
package com.elrevik.common.models.videodetail;

import com.elrevik.common.models.FeedDataModels.ChannelContentDTO;
import com.elrevik.common.models.UserLiteModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ContentCommentDTOLite implements Serializable {

        private ChannelContentDTO channelContent;
        private String comment;
        private Long createdAt;
        private Long id;
        /**
         * The key differs from the field name in spelling and case; renaming the field keeps
         * parsing intact, but changing this string makes Gson look for a different key.
         */
        @SerializedName("UserLiteDto")
        private UserLiteModel user;

        public ChannelContentDTO getChannelContent() {
            return channelContent;
        }

        public String getComment() {
            return comment;
        }

        public Long getCreatedAt() {
            return createdAt;
        }

        public Long getId() {
            return id;
        }

        public UserLiteModel getUser() {
            return user;
        }

        public void setChannelContent(ChannelContentDTO channelContent) {
            this.channelContent = channelContent;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreatedAt(Long createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setUser(UserLiteModel user) {
            this.user = user;
        }
    }
