/*
 * Read-only cursor over a sequence; next returns the cursor at the following element, or null past
 * the end.
 */
package app.reflect;

public interface ElementCursor
{
    Object current();

    ElementCursor next();
}
