/*
 * Response whose payload is a single string held in data, null until set.
 */
package com.elrevik.common.models;

public final class PreSellResponseDTO extends BaseModel {
  private String data;

  public final String getData() {
    return this.data;
  }

  public final void setData(String data) {
    this.data = data;
  }
}
