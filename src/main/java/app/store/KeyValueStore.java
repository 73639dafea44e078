/*
 * Typed settings: values are set under StoreKey keys and read back by any key object.
 */
package app.store;

public interface KeyValueStore
{
    void setValue(StoreKey key, Object value);

    Object get(Object key);

    void setBool(StoreKey key, boolean value);

    boolean getBool(Object key);

    void setDouble(StoreKey key, double value);

    double getDouble(Object key);

    void setInt(StoreKey key, int value);

    int getInt(Object key);

    void clear();
}
