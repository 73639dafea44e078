/*
 * A point or direction that can be read and moved.
 */
package app.vector;

public interface PointVectorView
{
    double getX();

    double getY();

    void setLocation(double x, double y);
}
