package app.saf;

/**
 * Stand-in for the carrier billing SDK's session type.
 */
public class SafSession {
}
