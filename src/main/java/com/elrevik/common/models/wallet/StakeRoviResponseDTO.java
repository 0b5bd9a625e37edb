/*
 * Declares a final, empty subtype of BaseModel that adds no members.
 */
package com.elrevik.common.models.wallet;

import com.elrevik.common.models.BaseModel;

public  final class StakeRoviResponseDTO extends BaseModel {
}
