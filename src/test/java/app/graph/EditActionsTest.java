/*
 * Checks three edit wrappers. ActionWrapper hands a fired event to its EditorController as code 0,
 * with the target the controller takes from the event. ActionUndoWrapper passes undo and redo on
 * to the wrapped ElementVertex. StateChangeEdit switches its StateTarget to the stored state on
 * both undo and redo.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.core.State;
import app.core.StateTarget;
import app.reflect.ElementVertex;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class EditActionsTest {
    /**
     * Every callback is logged in order, so a single assertion checks both sequence and count.
     */
    final List calls = new ArrayList();

    @Test
    void firingTheActionExecutesCodeZeroOnTheEventsTarget() {
        EditorController controller = new EditorController() {
            public void execute(byte code, Object target) {
                calls.add(code + " " + target);
            }

            public Object getTarget(ActionEvent e) {
                return e.getSource();
            }
        };
        ActionWrapper action = new ActionWrapper(controller, "Group");
        // The name given to the constructor becomes the action's NAME value.
        assertEquals("Group", action.getValue(ActionWrapper.NAME));
        action.actionPerformed(new ActionEvent("node", ActionEvent.ACTION_PERFORMED, "Group"));
        assertEquals(List.of("0 node"), calls);
    }

    @Test
    void undoAndRedoReachTheWrappedStepAndTheStoredState() {
        EditAction wrapper = new ActionUndoWrapper(new ElementVertex() {
            public void undo() {
                calls.add("undo");
            }

            public void redo() {
                calls.add("redo");
            }
        });
        wrapper.undo();
        wrapper.redo();
        assertEquals(List.of("undo", "redo"), calls);

        State stored = new State() {
        };
        EditAction edit = new StateChangeEdit(new StateTarget() {
            public void switchState(State state) {
                calls.add(state);
            }
        }, stored);
        edit.undo();
        edit.redo();
        // The first two entries are from the wrapper. The stored state follows twice, once for
        // undo and once for redo.
        assertEquals(List.of("undo", "redo", stored, stored), calls);
    }
}
