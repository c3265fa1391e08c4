/*
 * Holds one int value, id, as a mutable static field.
 */
package resourceIds;

public abstract class LayoutIds {
    public static int id = 2131427373;
}
