/*
 * An empty abstract BaseModel subtype; only concrete subclasses can be created.
 */
package com.selderix.dto.errormodel;

import com.selderix.adresponse.BaseModel;

public abstract class ErrorModel extends BaseModel {

}
