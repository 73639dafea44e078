/*
 * A settings key that equals only itself.
 */
package app.store;

public final class StoreKey
{
}
