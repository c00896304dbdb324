package app.ads;

import org.json.JSONObject;

/** Callbacks of the splash flow. */
public interface SplashListener {
	/** Called when the splash flow may continue. */
	void onSuccess();

	/**
	 * Sent instead of onSuccess when connected and internet is required.
	 */
	void onReload();

	void onRedirect(String url);

	void onUpdate(String url);

	void ongetExtradata(JSONObject extraData);
}
