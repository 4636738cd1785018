package net.protocol;

import ads.model.AdEvents;

/**
 * Stand-in for the ad SDK's event reporting to the ad server (not rebuilt): reports go nowhere.
 */
public class ConnectionManager {

	public static void sendAdStatus(String requestId, AdEvents.EventType type, Object callback) {
	}
}
