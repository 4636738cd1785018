package net.protocol;

/**
 * Stand-in for the ad SDK's session with the ad server (not rebuilt): there is no session to
 * keep the key for.
 */
public class SessionStore {

	public static void setAppKey(String appKey) {
	}
}
