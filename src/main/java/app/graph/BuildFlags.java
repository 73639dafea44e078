/*
 * Base of the node realizers. Its two static switches are never set, so every method that reads
 * them stays on its normal path.
 */
package app.graph;

public class BuildFlags
{
    public static boolean enabled;
    public static boolean alternateFlow;
}
