/*
 * A node of a RealizerBase; the graph maps it to its NodeRealizer.
 */
package app.reflect;

public class GroupNode
{
}
