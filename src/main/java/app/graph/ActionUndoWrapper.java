/*
 * Adapts an ElementVertex to EditAction by forwarding undo and redo to it unchanged.
 */
package app.graph;

import app.reflect.ElementVertex;

class ActionUndoWrapper extends EditAction {
	private ElementVertex action;
	
	ActionUndoWrapper( ElementVertex action ) {
		this.action = action;
	}
	
	@Override
        public void undo() {
		action.undo();
	}
	
	@Override
        public void redo() {
		action.redo();
	}
}
