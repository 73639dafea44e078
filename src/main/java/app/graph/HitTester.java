package app.graph;

import java.awt.geom.Point2D;

/**
 * The interface for hit tests.
 */
public interface HitTester {
	/**
	* Indicates whether the given rectangle hits the given realizer.
	*
	* @param realizer the realizer which is hit or not
	* @param x the x coordinate of the rectangle
	* @param y the y coordinate of the rectangle
	* @param width the width of the rectangle
	* @param height the height of the rectangle
	* @param cursor an additional point of the test
	* @return <code>true</code> if the realizer is hit, <code>false</code> otherwise.
	*/
	boolean hitTest(BuildFlags realizer, double x, double y, double width, double height, Point2D cursor);
}
