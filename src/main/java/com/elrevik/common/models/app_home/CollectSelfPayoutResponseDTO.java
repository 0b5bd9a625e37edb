/*
 * Payout response type that adds no fields of its own to BaseModel.
 */
package com.elrevik.common.models.app_home;

import com.elrevik.common.models.BaseModel;

public final class CollectSelfPayoutResponseDTO extends BaseModel {
}
