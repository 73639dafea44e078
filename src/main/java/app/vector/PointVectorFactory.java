/*
 * Creates PointVector instances.
 */
package app.vector;

public final class PointVectorFactory
{
    private PointVectorFactory() {
    }

    public static PointVector of(final double x, final double y) {
        return new PointVector(x, y);
    }

    /**
     * Each call returns a new instance, so moving one never moves another.
     */
    public static PointVector zero() {
        return new PointVector(0, 0);
    }
}
