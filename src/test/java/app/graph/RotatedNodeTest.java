/*
 * RotatedNode wraps a paintable node and turns its bounds and painting toward a direction vector.
 * The second test wraps a probe node that reads the rotation angle from the Graphics2D transform
 * it is given. This shows how keepUpright folds leftward directions.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import org.junit.jupiter.api.Test;

class RotatedNodeTest {
    @Test
    void turnsBoundsAndPaintingWithTheDirection() {
        NodeRealizer node = new NodeRealizer(60, 40, 40, 20);
        RotatedNode rotated = new RotatedNode(node, false);
        // Before a direction is set, the wrapper reports the wrapped node's bounds unchanged.
        assertEquals(node.getBounds(), rotated.getBounds());

        rotated.getDirection().setLocation(0, 1);
        // Direction (0,1) is a quarter turn: the 40x20 box centred at (80,50) becomes 20x40 about
        // the same centre.
        assertEquals(new Rectangle(70, 30, 20, 40), rotated.getBounds());
        Canvas canvas = new Canvas();
        rotated.paint(canvas.g);
        // (80,35) lies only inside the turned box and gets the default grey; (65,50) lies only
        // inside the unturned box and stays white.
        assertEquals(0xC0C0C0, canvas.rgb(80, 35));
        assertEquals(Canvas.WHITE, canvas.rgb(65, 50));
    }

    /** The angle a wrapped node is painted at, for the direction (dx, dy). */
    static double paintedAngle(boolean keepUpright, double dx, double dy) {
        final double[] angle = new double[1];
        PaintableNode probe = new PaintableNode() {
            public Rectangle getBounds() {
                return new Rectangle(0, 0, 10, 4);
            }

            public void paint(Graphics2D g) {
                AffineTransform t = g.getTransform();
                // For a pure rotation by θ, shearY is sinθ and scaleX is cosθ, so atan2 recovers
                // θ.
                angle[0] = Math.atan2(t.getShearY(), t.getScaleX());
            }

            public void paintBackground(Graphics2D g) {
            }
        };
        RotatedNode rotated = new RotatedNode(probe, keepUpright);
        rotated.getDirection().setLocation(dx, dy);
        rotated.paint(new Canvas().g);
        return angle[0];
    }

    @Test
    void keepUprightFoldsTheAngleIntoTheRightHalf() {
        assertEquals(Math.PI, paintedAngle(false, -1, 0), 1e-9);
        // Upright mode folds a left-pointing angle by π: (-1,0) gives π, which becomes 0, and
        // (-1,-1) gives -3π/4, which becomes π/4. (0,-1) at -π/2 and (1,1) at π/4 are left as they
        // are.
        assertEquals(0, paintedAngle(true, -1, 0), 1e-9);
        assertEquals(Math.PI / 4, paintedAngle(true, -1, -1), 1e-9);
        assertEquals(-Math.PI / 2, paintedAngle(true, 0, -1), 1e-9);
        assertEquals(Math.PI / 4, paintedAngle(true, 1, 1), 1e-9);
    }
}
