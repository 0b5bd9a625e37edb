package com.elrevik.common.models.wallet;

import java.io.Serializable;

/**
 * The occupation of a BasicUserDTO. No file of the first commit holds this class and nothing reads its members.
 */
public class OccupationDTO implements Serializable {
}
