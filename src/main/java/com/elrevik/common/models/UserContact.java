package com.elrevik.common.models;

import java.io.Serializable;

/**
 * One contact of a DeleteContactRequest. No file of the first commit holds this class and nothing reads its members.
 */
public class UserContact implements Serializable {
}
