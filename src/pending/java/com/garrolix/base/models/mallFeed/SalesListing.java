/*
 * Serializable wrapper for a list of SaleProductDTO; the list is null, not empty, until
 * setSaleProductDTOs is called.
 */
package com.garrolix.base.models.mallFeed;

import java.io.Serializable;
import java.util.List;

public class SalesListing implements Serializable {

	private List<SaleProductDTO> saleProductDTOs = null;

	public List<SaleProductDTO> getSaleProductDTOs() {
		return saleProductDTOs;
	}

	public void setSaleProductDTOs(List<SaleProductDTO> saleProductDTOs) {
		this.saleProductDTOs = saleProductDTOs;
	}

}
