/*
 * Pairs a name with a property map, and both take part in equals and hashCode; ofName gives a
 * descriptor with an empty map.
 */
package app.model;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(final String name, final Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static app.model.FieldDescriptor ofName(
            final String name
    ) {
        return new app.model.FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if(!(other instanceof app.model.FieldDescriptor)) return false;
        app.model.FieldDescriptor that = (app.model.FieldDescriptor) other;
        // A null name or null properties makes this throw NullPointerException; descriptors with
        // the same name are equal only if their maps are also equal.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        // With a name hash h and a properties hash p, the result is 31*h + p, built from the same
        // two fields that equals compares.
        int result = name.hashCode() * 31;
        return result + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its keys, so descriptors with different keys can print
        // the same.
        return "FieldDescriptor{" +
                "name=" + this.name + ", " +
                "properties=" + properties.values() +
                "}";
    }
}
