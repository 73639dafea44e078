/*
 * The bend handler every profile starts with.
 */
package app.graph;

public class DefaultBendHandler implements BendHandler
{
}
