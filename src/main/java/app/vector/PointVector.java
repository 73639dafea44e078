/*
 * A mutable x/y pair, used both as a point and as a direction.
 */
package app.vector;

public class PointVector implements PointVectorView
{
    private double x;
    private double y;

    PointVector(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public void setLocation(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
