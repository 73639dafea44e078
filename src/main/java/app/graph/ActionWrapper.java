/*
 * Labelled Swing action; firing it passes code 0 and the event's target to the controller's
 * execute.
 */
package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionWrapper extends AbstractAction {
  private final EditorController controller;

  ActionWrapper(EditorController controller, String actionName) {
    super(actionName);
    this.controller = controller;
  }

  public void actionPerformed(ActionEvent e) {
    this.controller.execute((byte)0,this.controller.getTarget(e));
  }
}
