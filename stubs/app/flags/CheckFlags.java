package app.flags;

/**
 * Stand-in for the carrier billing SDK's check flags.
 */
public class CheckFlags {

	public static final int FLAG = 1;
}
