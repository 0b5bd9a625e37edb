package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

/**
 * The header of a FeedDataModel. No file of the first commit holds this class and nothing reads its members.
 */
public class HeaderDTO implements Serializable {
}
