package com.elrevik.common.models.videodetail;

import java.io.Serializable;

/**
 * The profile part of a video-detail UserData. Nothing reads its members.
 */
public class UserProfile implements Serializable {
}
