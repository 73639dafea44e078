/*
 * An undoable edit.
 */
package app.graph;

abstract class EditAction
{
    public abstract void undo();

    public abstract void redo();
}
