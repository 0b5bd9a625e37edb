package com.elrevik.common.models;

import java.io.Serializable;

/**
 * One contact of a DeleteContactRequest. Nothing reads its members.
 */
public class UserContact implements Serializable {
}
