/*
 * Keeps typed settings in one untyped hash map. Setters box values under StoreKey keys, and
 * getters look them up by any Object and unbox them, returning false, 0.0 or 0 when a key is
 * absent or holds null.
 */
package app.store;

import java.util.HashMap;

public class ValueStore implements KeyValueStore {
    private HashMap values = new HashMap();

    public void setValue(StoreKey key, Object value) {
        this.values.put(key, value);
    }

    public Object get(Object key) {
        return this.values.get(key);
    }

    public void setBool(StoreKey key, boolean value) {
        this.values.put(key, value ? Boolean.TRUE : Boolean.FALSE);
    }

    public boolean getBool(Object key) {
        Object value = this.values.get(key);
        // If the key holds a value of another type, the cast throws ClassCastException; after
        // setInt(k, 1), getBool(k) throws rather than returning false.
        return value == null ? false : (Boolean)value;
    }

    public void setDouble(StoreKey key, double value) {
        this.values.put(key, new Double(value));
    }

    public double getDouble(Object key) {
        Object value = this.values.get(key);
        return value == null ? 0.0D : (Double)value;
    }

    public void setInt(StoreKey key, int value) {
        this.values.put(key, new Integer(value));
    }

    public int getInt(Object key) {
        Object value = this.values.get(key);
        return value == null ? 0 : (Integer)value;
    }

    public void clear() {
        this.values.clear();
    }
}
