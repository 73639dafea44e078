/*
 * Paints a node as a filled box with a border. Callers set x, y, width, height and fill; the box
 * and paint that are drawn and hit-tested follow them when updateLayout and updateState run, as
 * the constructor and every applied configuration do. The static Class fields cache the
 * configuration part classes that RealizerConfigRegistry resolves through loadClass.
 */
package app.graph;

import app.graph.unit.UnitPart;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class NodeRealizer extends BuildFlags implements PaintableNode
{
    static Class labelModelPartClass;
    static Class nodeShapePartClass;
    static Class portPartClass;
    static Class edgeStylePartClass;
    static Class arrowPartClass;
    static Class hitTesterClass;
    static Class fillPartClass;
    static Class positionPartClass;
    static Class sizePartClass;
    static Class constraintPartClass;
    static Class strokePartClass;
    static Class unitPartClass;
    static Class selectionPartClass;
    static Class contextPartClass;
    static Class listenerPartClass;
    static Class valuePartClass;
    static Class extraPartClass;

    public double x;
    public double y;
    public double width;
    public double height;
    public Paint fill = Color.LIGHT_GRAY;

    RealizerConfiguration configuration = RealizerConfigRegistry.getInstance().getDefaultConfiguration();

    // The laid-out box and the applied fill.
    final Rectangle2D.Double box = new Rectangle2D.Double();
    private Paint currentFill;

    public NodeRealizer(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        updateState();
        updateLayout();
    }

    /**
     * Takes on the fill that was set.
     */
    void updateState() {
        this.currentFill = this.fill;
    }

    /**
     * Lays the box out at the position and size that were set.
     */
    void updateLayout() {
        this.box.setRect(this.x, this.y, this.width, this.height);
    }

    public Rectangle getBounds() {
        return this.box.getBounds();
    }

    public void paintBackground(final Graphics2D graphics) {
        final Paint oldPaint = graphics.getPaint();
        graphics.setPaint(this.currentFill);
        graphics.fill(this.box);
        graphics.setPaint(oldPaint);
    }

    public void paint(final Graphics2D graphics) {
        paintBackground(graphics);
        paintSloppy(graphics);
    }

    /**
     * Draws the outline of the box only.
     */
    public void paintSloppy(final Graphics2D graphics) {
        final Paint oldPaint = graphics.getPaint();
        graphics.setPaint(Color.BLACK);
        graphics.draw(this.box);
        graphics.setPaint(oldPaint);
    }

    /**
     * Asks the configuration's HitTester when there is one, else tests the box.
     */
    boolean contains(final double x, final double y) {
        final HitTester hitTester = this.configuration.hitTester;
        if (hitTester != null) {
            return hitTester.hitTest(this, x, y, 0, 0, new Point2D.Double(x, y));
        }
        return this.box.contains(x, y);
    }

    static Class loadClass(final String name) {
        switch (name) {
            case "s.l.lu": return LabelModelPart.class;
            case "s.l.sK": return NodeShapePart.class;
            case "s.l.MK": return PortPart.class;
            case "s.l.WG": return EdgeStylePart.class;
            case "s.l.Vx": return ArrowPart.class;
            case "s.l.t": return HitTester.class;
            case "s.l.Fq": return FillPart.class;
            case "s.l.Me": return PositionPart.class;
            case "s.l.I": return SizePart.class;
            case "s.l.V6": return ConstraintPart.class;
            case "s.l.xz": return StrokePart.class;
            case "s.l.W.U": return UnitPart.class;
            case "s.l.lz": return SelectionPart.class;
            case "s.l.s6": return ContextPart.class;
            case "s.l.tK": return ListenerPart.class;
            case "s.l.lk": return ValuePart.class;
            case "s.l.Mz": return ExtraPart.class;
            default: throw new IllegalArgumentException("Unknown part class: " + name);
        }
    }
}
