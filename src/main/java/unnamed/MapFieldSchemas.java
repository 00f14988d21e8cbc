/*
 * Holds two map field schemas: a full one created reflectively by class name, and a plain
 * MapSchema as the lite one.
 */
package unnamed;

public final class MapFieldSchemas {
    public static final MapSchema fullSchema = full();
    public static final MapSchema liteSchema = new MapSchema();

    // Loaded reflectively; null when the full runtime is absent.
    private static MapSchema full() {
        try {
            return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
