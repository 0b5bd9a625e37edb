package io.persona3.android.pms.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;


import kotlin.jvm.internal.Intrinsics;

import config.AppConfig;

import io.persona3.android.pms.ads.models.Environment;

import io.sentry.Sentry;

import org.conscrypt.Conscrypt;

import state.SdkState;

/**
 * Initializes the ads SDK from the application's manifest metadata.
 */
public abstract class AdsSdk {

	/**
	 * Reads the API key and environment from manifest metadata. If the metadata is missing or
	 * either value is null or empty, it returns quietly and leaves the config unchanged.
	 */
	public static void initialize(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		try {
			ApplicationInfo applicationInfo;
			// API 33 and later use the ApplicationInfoFlags overload; older levels use the
			// int-flag form. Both ask for the meta-data.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
				Intrinsics.checkNotNullExpressionValue(applicationInfo, "{\n                    co\u2026ong()))\n                }");
			} else {
				applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				Intrinsics.checkNotNullExpressionValue(applicationInfo, "{\n                    co\u2026A_DATA)\n                }");
			}
			BaseBundle bundle = applicationInfo.metaData;
			if (bundle == null) return;

			String apiKey = bundle.getString("io.persona3.android.pms.ads.API_KEY");
			String environment = bundle.getString("io.persona3.android.pms.ads.ENVIRONMENT");
			if (apiKey == null || apiKey.length() == 0 || environment == null || environment.length() == 0) {
				return;
			}

			Environment environment2 = Environment.Companion.fromString(environment);
			// The config is set before the monitoring setup, so the environment is known even if
			// that later step throws.
			AppConfig.apiKey = apiKey;
			AppConfig.environment = environment2;

			// Error reporting starts without a reporting address here: the events stay on the device.
			Sentry.init(options -> options.setDsn(""));
			Sentry.addBreadcrumb("SDK Initialized");
		} catch (Exception e) {
			Sentry.captureException(e);
			if (AppConfig.environment != Environment.PRODUCTION) {
				e.toString();
			}
		}
	}

	public static boolean isEnabled() {
		return SdkState.enabled;
	}

	// True when the bundled Conscrypt is at least version 2.1.0.
	public static boolean isConscryptVersionOk() {
		Conscrypt.Version version = Conscrypt.version();
		int major = version.major();
		// Compares major, then minor, then patch: 3.0.0 passes, 2.0.5 fails, and 2.1.x always
		// passes because a patch is never below zero.
		if (major != 2) {
			if (version.major() <= 2) {
				return false;
			}
		} else if (version.minor() != 1) {
			if (version.minor() <= 1) {
				return false;
			}
		} else if (version.patch() < 0) {
			return false;
		}
		return true;
	}
}
