package com.elrevik.common.models.videodetail;

import java.io.Serializable;

/**
 * The author of a comment, as CommentSuperModel keeps it under "user". Nothing reads its members.
 */
public class CommentUserModel implements Serializable {
}
