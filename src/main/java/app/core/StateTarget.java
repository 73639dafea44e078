/*
 * Something whose state can be switched, as undo and redo do.
 */
package app.core;

public interface StateTarget
{
    void switchState(final State state);
}
