/*
 * Reports ad lifecycle events by passing a request id and an EventType to
 * ConnectionManager.sendAdStatus, always with null as the third argument.
 */
package ads.model;

import net.protocol.ConnectionManager;

public class AdEvents {

    public static void reportEvent(String requestId, EventType eventType) {
        ConnectionManager.sendAdStatus(requestId, eventType, null);
    }

    /**
     * The codes run from 2 to 9 in declaration order. No constant uses 0 or 1.
     */
    public enum EventType {
        AdShowSuccessful(2),
        AdClick(3),
        AdDialogClose(4),
        DownloadApp(5),
        DownloadFinish(6),
        InstallApp(7),
        OpenApp(8),
        OpenWebView(9);

        private final int value;

        private EventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
