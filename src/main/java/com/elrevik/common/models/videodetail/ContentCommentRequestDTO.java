/*
 * Request body for posting a comment: the comment text, a media type as a free string and the post
 * id, all null until set.
 */
package com.elrevik.common.models.videodetail;

public class ContentCommentRequestDTO {

        private String comment;
        /**
         * Plain string; no enum constrains its value here.
         */
        private String mediaType;
        private Long postId;

        public String getComment() {
            return comment;
        }

        public String getMediaType() {
            return mediaType;
        }

        public Long getPostId() {
            return postId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setPostId(Long postId) {
            this.postId = postId;
        }

    }
