/*
 * Immutable record of device details: IP address, user agent, orientation, platform and
 * advertising id. It also holds browser, OS and device type, flattened out of an optional
 * BrowserInfo at construction. The getters only return the stored fields.
 */
package io.persona3.android.pms.ads.models;

public final class DeviceMetadata {

	private final String browser;

	private final String deviceAdvertisingId;

	private final String deviceOrientation;

	private final String devicePlatform;

	private final String deviceType;

	private final String ipAddress;

	private final String os;

	private final String userAgent;

	public DeviceMetadata(String ipAddress, String userAgent, String deviceOrientation, BrowserInfo browserInfo, String devicePlatform, String deviceAdvertisingId) {
		this.ipAddress = ipAddress;
		this.userAgent = userAgent;
		this.deviceOrientation = deviceOrientation;
		// A null BrowserInfo leaves os, browser and deviceType null, so callers of those three
		// getters must handle null.
		this.os = browserInfo != null ? browserInfo.getOs() : null;
		this.browser = browserInfo != null ? browserInfo.getBrowser() : null;
		this.deviceType = browserInfo != null ? browserInfo.getDeviceType() : null;
		this.devicePlatform = devicePlatform;
		this.deviceAdvertisingId = deviceAdvertisingId;
	}

	public final String getBrowser() {
		return this.browser;
	}

	public final String getDeviceAdvertisingId() {
		return this.deviceAdvertisingId;
	}

	public final String getDeviceOrientation() {
		return this.deviceOrientation;
	}

	public final String getDevicePlatform() {
		return this.devicePlatform;
	}

	public final String getDeviceType() {
		return this.deviceType;
	}

	public final String getIpAddress() {
		return this.ipAddress;
	}

	public final String getOs() {
		return this.os;
	}

	public final String getUserAgent() {
		return this.userAgent;
	}
}
