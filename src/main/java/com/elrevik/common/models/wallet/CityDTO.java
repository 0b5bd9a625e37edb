package com.elrevik.common.models.wallet;

import java.io.Serializable;

/**
 * The city of a BasicUserDTO. Nothing reads its members.
 */
public class CityDTO implements Serializable {
}
