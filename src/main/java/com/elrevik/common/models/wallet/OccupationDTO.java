package com.elrevik.common.models.wallet;

import java.io.Serializable;

/**
 * The occupation of a BasicUserDTO. Nothing reads its members.
 */
public class OccupationDTO implements Serializable {
}
