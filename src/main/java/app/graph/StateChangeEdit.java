/*
 * Undoable edit that stores a target and a state; undo and redo both call switchState with that
 * same stored state.
 */
package app.graph;

import app.core.State;
import app.core.StateTarget;

class StateChangeEdit extends EditAction
{
    State state;
    StateTarget target;
    
    StateChangeEdit(final StateTarget target, final State state) {
        this.state = state;
        this.target = target;
    }
    
    public void undo() {
        this.target.switchState(this.state);
    }
    
    public void redo() {
        this.target.switchState(this.state);
    }
}
