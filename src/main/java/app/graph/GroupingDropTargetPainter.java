/*
 * Asks the controller to paint a drop marker over the shape of the group node under the current
 * drop point, and reports that shape's bounds for repainting. Both methods look the target up
 * afresh, so they agree only while the drop point is unchanged between calls.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.reflect.GroupNode;

class GroupingDropTargetPainter implements Drawable {

  private final GroupingController controller;

  GroupingDropTargetPainter(GroupingController controller) {
    this.controller = controller;
  }

  public void paint(Graphics2D g) {
    final GroupNode node = findDropTarget();
    if (node != null) {
      this.controller.paintDropTarget(g, this.controller.getGraph().getShapeOf(node));
    }

  }

  public Rectangle getBounds() {
    final GroupNode node = findDropTarget();
    // empty bounds when there is no drop target
    return node != null ? this.controller.toShape(this.controller.getGraph().getShapeOf(node)).getBounds() : new Rectangle(0, 0, -1, -1);
  }

  private GroupNode findDropTarget() {
    int x = GroupingController.getDropX(this.controller);
    int y = GroupingController.getDropY(this.controller);
    Object target = this.controller.getGroupingDropTarget(x, y);
    // A target that is not a GroupNode counts as no target.
    return target instanceof GroupNode ? (GroupNode)target : null;
  }
}
