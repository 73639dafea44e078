/*
 * One undoable step of an edit.
 */
package app.reflect;

public interface ElementVertex
{
    void undo();

    void redo();
}
