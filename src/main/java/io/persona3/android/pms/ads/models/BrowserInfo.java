/*
 * Immutable holder for a browser name, OS and device type, which DeviceMetadata copies into its
 * own fields.
 */
package io.persona3.android.pms.ads.models;

import com.fasterxml.jackson.databind.node.b_2;

public final class BrowserInfo {

	private final String browser;

	private final String deviceType;

	private final String os;

	public BrowserInfo(String browser, String os, String deviceType) {
		// All three values are passed with their names to b_2.x before any field is assigned.
		b_2.x(browser, "browser", os, "os", deviceType, "deviceType");
		this.browser = browser;
		this.os = os;
		this.deviceType = deviceType;
	}

	public final String getBrowser() {
		return this.browser;
	}

	public final String getDeviceType() {
		return this.deviceType;
	}

	public final String getOs() {
		return this.os;
	}
}
