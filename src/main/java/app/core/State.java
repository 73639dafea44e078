/*
 * Marker for a state that a StateTarget can switch to.
 */
package app.core;

public interface State
{
}
