package com.elrevik.common.models.wallet;

import java.io.Serializable;

/**
 * The country of a BasicUserDTO. No file of the first commit holds this class and nothing reads its members.
 */
public class CountryDTO implements Serializable {
}
