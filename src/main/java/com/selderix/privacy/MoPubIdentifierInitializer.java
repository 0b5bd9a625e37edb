/*
 * Runs when identifier setup finishes: it logs, persists the device info store reached through the
 * owner's own owner, then notifies the owner's listener if one is set. The listener is nulled
 * after the call, so a later callback cannot notify it again.
 */
package com.selderix.privacy;

import com.selderix.logging.M91AdsLog;

import app.logger.LogDispatcher;
import listeners.InitListener;

public final class MoPubIdentifierInitializer implements InitListener
{
	public final PrivacyManager2 owner;

	public MoPubIdentifierInitializer(PrivacyManager2 owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onIdentifierInitialized()
	{
		LogDispatcher.log(M91AdsLog.AdLogEvent.CUSTOM, "MoPubIdentifier initialized.");

		DeviceInfoCollector deviceInfoManager = DeviceInfoCollector.getInstance(this.owner.owner);
		deviceInfoManager.store.persist();
		if (this.owner.listener != null)
		{
			this.owner.listener.onIdentifierInitialized();
			this.owner.listener = null;
		}
	}
}
