/*
 * Callback receiving the int position of a clicked category tag.
 */
package com.garrolix.base.models.mallFeed;

public interface CategoryTagClicListener {

	public void tagClick(int position);
	
}
