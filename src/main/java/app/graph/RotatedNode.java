/*
 * Draws a wrapped PaintableNode turned about the root point by the angle of the dir vector, and
 * reports the box the turned content covers. root starts at the wrapped node's center and dir at
 * the zero vector, whose atan2 angle is 0, so the content starts unturned. computeAngle supplies
 * the angle to both getBounds and the painting methods.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import app.util.BoundsUtil;
import app.vector.PointVector;
import app.vector.PointVectorFactory;
import app.vector.PointVectorView;

final class RotatedNode implements PaintableNode {
    private static final double HALF_PI = Math.PI / 2;

    private final PaintableNode wrapped;
    private final boolean keepUpright;

    // Cached bounds of the rotated content
    private final Rectangle bounds;

    // Rotation center and direction vector
    private PointVector root;
    private PointVector dir;

    RotatedNode(PaintableNode wrapped, boolean keepUpright) {
        this.wrapped = wrapped;
        this.keepUpright = keepUpright;

        final Rectangle wrappedBounds = wrapped.getBounds();
        this.root = PointVectorFactory.of(
                wrappedBounds.getCenterX(),
                wrappedBounds.getCenterY());
        this.dir = PointVectorFactory.zero();
        this.bounds = new Rectangle(wrappedBounds);
    }

    @Override
    public Rectangle getBounds() {
        // Only the wrapped node's size is used, with the unturned box centered on root: a 10 by 4
        // node with root (50, 20) starts at (45, 18) before turning.
        Rectangle r = wrapped.getBounds();
        double w = Math.ceil(r.getWidth());
        double h = Math.ceil(r.getHeight());
        
        double rootX = root.getX();
        double rootY = root.getY();
        double rootRad = computeAngle();
        
        // rotation around the center point
        AffineTransform rootRotationTransform = new AffineTransform();
        rootRotationTransform.translate(rootX, rootY);
        rootRotationTransform.rotate(rootRad);
        rootRotationTransform.translate(-rootX, -rootY);
        double x1 = rootX - w * 0.5;
        double y1 = rootY - h * 0.5;
        // Writes into the one cached Rectangle, so every call returns the same object, overwritten
        // on the next call.
        BoundsUtil.transformBounds(x1, y1, w, h, rootRotationTransform, this.bounds);
        return this.bounds;
    }

    @Override
    public void paint(Graphics2D g) {
        paintRotated(g, false);
    }

    @Override
    public void paintBackground(Graphics2D g) {
        paintRotated(g, true);
    }

    private void paintRotated(Graphics2D g, boolean bgPaint) {
        AffineTransform savedTx = g.getTransform();
        Rectangle wrappedBounds = this.wrapped.getBounds();
        
        // Read right to left, the three steps move the wrapped center to the origin, turn, then
        // move it to root. For bounds at (20, 30) sized 10 by 6, the point (25, 33) lands on root.
        g.translate(root.getX(), root.getY());
        g.rotate(computeAngle());
        g.translate(
                -wrappedBounds.x - wrappedBounds.getWidth() * 0.5,
                -wrappedBounds.y - wrappedBounds.getHeight() * 0.5);
        if (bgPaint) {
            wrapped.paintBackground(g);
            
            if (BuildFlags.enabled) wrapped.paint(g);
        } else {
            wrapped.paint(g);
        }
        g.setTransform(savedTx);
    }

    PointVectorView getCenter() {
        return this.root;
    }

    PointVectorView getDirection() {
        return this.dir;
    }

    private double computeAngle() {
        // With keepUpright the atan2 result in (-π, π] is folded into [-π/2, π/2]. Direction (-1,
        // 0) gives π, reduced to 0, and (-1, -1) gives -3π/4, raised to π/4.
        double angle = Math.atan2(dir.getY(), dir.getX());

        // flip by 180 degrees so that the content never appears upside down
        if (keepUpright) {
            if (angle < -HALF_PI) {
                angle += Math.PI;

                if (!BuildFlags.enabled) return angle;
            }
            if (angle > HALF_PI) {
                angle -= Math.PI;
            }
        }
        
        return angle;
    }
}
