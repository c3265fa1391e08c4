/*
 * Holds a single int value in the non-final static field id.
 */
package resourceIds;

public abstract class DrawableIds {
    public static int id = 2131230912;
}
