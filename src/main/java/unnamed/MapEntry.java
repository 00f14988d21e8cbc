/*
 * Key-value entry owned by a SortedArrayMap and ordered by key, so entries can be sorted or
 * searched by key alone. equals and hashCode follow the Map.Entry rules: any Map.Entry with an
 * equal key and value matches, whatever its class. setValue passes the owning map to
 * SortedArrayMap.checkMutable before writing.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
    public final SortedArrayMap owner;
    public final Comparable key;
    public Object value;

    public MapEntry(SortedArrayMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable ownKey = this.key;
        // A null key or value hashes as 0. For example, a key hash of 5 and a value hash of 3 give
        // 5 ^ 3 = 6.
        int hash = ownKey == null ? 0 : ownKey.hashCode();
        Object ownValue = this.value;
        return hash ^ (ownValue != null ? ownValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The capacity is both texts plus one for the separator, so key a and value b fit exactly
        // as a=b in 3 chars.
        return StringUtils.concat(new StringBuilder(valueText.length() + keyText.length() + 1), keyText, "=", valueText);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        MapEntry other = (MapEntry) obj;
        // Unlike equals, this expects a non-null key and a MapEntry argument. A null key throws
        // NullPointerException, and any other type throws ClassCastException.
        return this.key.compareTo(other.key);
    }

    @Override
    public final Object setValue(Object newValue) {
        // If this check throws, the old value stays in place because the write comes after it.
        SortedArrayMap.checkMutable(this.owner);
        Object previous = this.value;
        this.value = newValue;
        return previous;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable ownKey = this.key;
        Object otherKey = entry.getKey();
        if (ownKey == null) {
            if (otherKey != null) {
                return false;
            }
        } else if (!ownKey.equals(otherKey)) {
            return false;
        }
        Object ownValue = this.value;
        Object otherValue = entry.getValue();
        return ownValue == null ? otherValue == null : ownValue.equals(otherValue);
    }
}
