/*
 * Forward cursor: current is valid while hasCurrent is true, and next moves on by one.
 */
package app.core;

public interface DataProvider
{
    boolean hasCurrent();

    Object current();

    void next();
}
