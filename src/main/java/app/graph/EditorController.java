/*
 * The editor behind a Swing action: it finds the action's target and executes a command code on it.
 */
package app.graph;

import java.awt.event.ActionEvent;

public interface EditorController
{
    void execute(byte code, Object target);

    Object getTarget(ActionEvent e);
}
