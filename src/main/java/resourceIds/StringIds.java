/*
 * Keeps a single int in the writable static field id.
 */
package resourceIds;

public abstract class StringIds {
    public static int id = 2131623993;
}
