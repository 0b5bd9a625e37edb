package com.elrevik.common.models.videodetail;

import java.io.Serializable;

/**
 * The profile part of a video-detail UserData. No file of the first commit holds this class and nothing reads its members.
 */
public class UserProfile implements Serializable {
}
