package com.elrevik.common.models.ShareBoardPostModel;

import java.io.Serializable;

/**
 * The address of a share-board PostArr. Nothing reads its members.
 */
public class Address implements Serializable {
}
