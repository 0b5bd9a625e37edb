/*
 * Holds two ItemAttributeDTO arrays, COLOR and SIZE, stored and returned by reference.
 */
package com.elrevik.common.models.chat.model;

public class SelectableAttributes {

	private ItemAttributeDTO[] COLOR;

	private ItemAttributeDTO[] SIZE;

	public ItemAttributeDTO[] getCOLOR() {
		return COLOR;
	}

	public ItemAttributeDTO[] getSIZE() {
		return SIZE;
	}

	public void setCOLOR(final ItemAttributeDTO[] cOLOR) {
		COLOR = cOLOR;
	}

	public void setSIZE(final ItemAttributeDTO[] sIZE) {
		SIZE = sIZE;
	}

	@Override
	public String toString() {
		// Prints only COLOR, and an array concatenates as its type-and-hash identity string, not
		// its elements.
		return "ClassPojo [COLOR = " + COLOR + "]";
	}

}
