package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

/**
 * The header of a FeedDataModel. Nothing reads its members.
 */
public class HeaderDTO implements Serializable {
}
