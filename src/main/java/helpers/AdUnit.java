/*
 * Holds one ad unit id, fixed at construction and read back through getId.
 */
package helpers;

public class AdUnit {
    private final String id;

    public AdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
