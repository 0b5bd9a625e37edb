package com.elrevik.common.models.wallet;

import java.io.Serializable;

/**
 * The country of a BasicUserDTO. Nothing reads its members.
 */
public class CountryDTO implements Serializable {
}
