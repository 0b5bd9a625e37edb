package com.elrevik.common.models.ShareBoardPostModel;

import java.io.Serializable;

/**
 * The address of a share-board PostArr. No file of the first commit holds this class and nothing reads its members.
 */
public class Address implements Serializable {
}
