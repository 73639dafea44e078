/*
 * A graph of realizers: nodes map to their NodeRealizer and edges to their EdgeRealizerContext,
 * both kept in insertion order, plus the view components that updateViews repaints.
 */
package app.graph;

import app.core.DataProvider;
import app.reflect.GroupNode;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealizerBase extends Graph
{
    private final Map nodeRealizers = new LinkedHashMap();
    private final Map edgeRealizers = new LinkedHashMap();
    private final List components = new ArrayList();

    public GroupNode createNode(final NodeRealizer realizer) {
        final GroupNode node = new GroupNode();
        this.nodeRealizers.put(node, realizer);
        return node;
    }

    /**
     * Joins the realizer to the two nodes' realizers and to this graph; returns the new edge.
     */
    public Object createEdge(final GroupNode source, final GroupNode target, final EdgeRealizerContext realizer) {
        realizer.source = getNodeRealizer(source);
        realizer.target = getNodeRealizer(target);
        realizer.graph = this;
        final Object edge = new Object();
        this.edgeRealizers.put(edge, realizer);
        return edge;
    }

    public NodeRealizer getNodeRealizer(final Object node) {
        return (NodeRealizer) this.nodeRealizers.get(node);
    }

    public EdgeRealizerContext getEdgeRealizer(final Object edge) {
        return (EdgeRealizerContext) this.edgeRealizers.get(edge);
    }

    public GroupNode firstNode() {
        return this.nodeRealizers.isEmpty() ? null : (GroupNode) this.nodeRealizers.keySet().iterator().next();
    }

    public Object firstEdge() {
        return this.edgeRealizers.isEmpty() ? null : this.edgeRealizers.keySet().iterator().next();
    }

    /**
     * A cursor over the nodes as they stand now.
     */
    public DataProvider nodes() {
        final Object[] nodes = this.nodeRealizers.keySet().toArray();
        return new DataProvider() {
            private int index;

            public boolean hasCurrent() {
                return this.index < nodes.length;
            }

            public Object current() {
                return nodes[this.index];
            }

            public void next() {
                this.index++;
            }
        };
    }

    /**
     * The union of the node realizers' bounds; empty (width -1) for a graph without nodes.
     */
    public Rectangle getBoundingBox() {
        Rectangle box = null;
        for (Iterator it = this.nodeRealizers.values().iterator(); it.hasNext();) {
            final Rectangle bounds = ((NodeRealizer) it.next()).getBounds();
            box = box == null ? bounds : box.union(bounds);
        }
        return box != null ? box : new Rectangle(0, 0, -1, -1);
    }

    public void addComponent(final Object component) {
        this.components.add(component);
    }

    public void updateViews() {
        for (Iterator it = this.components.iterator(); it.hasNext();) {
            final Object component = it.next();
            if (component instanceof Component) {
                ((Component) component).repaint();
            }
        }
    }

    /**
     * The last added node whose realizer contains the point, or null.
     */
    public GroupNode findNodeAt(final double x, final double y) {
        GroupNode found = null;
        for (Iterator it = this.nodeRealizers.entrySet().iterator(); it.hasNext();) {
            final Map.Entry entry = (Map.Entry) it.next();
            if (((NodeRealizer) entry.getValue()).contains(x, y)) {
                found = (GroupNode) entry.getKey();
            }
        }
        return found;
    }

    public Rectangle getShapeOf(final GroupNode node) {
        return getNodeRealizer(node).getBounds();
    }
}
