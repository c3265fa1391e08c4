/*
 * Holds attribute id values; each toolbarAttrN equals position N of
 * StyleableIds.styleableToolbarAttrs, for example toolbarAttr11 and position 11 both hold
 * 2130903300.
 */
package resourceIds;

public abstract class AttrIds {
    public static int toolbarAttr0 = 2130903119;
    public static int toolbarAttr1 = 2130903159;
    public static int toolbarAttr2 = 2130903181;
    public static int toolbarAttr3 = 2130903184;
    public static int toolbarAttr4 = 2130903293;
    public static int toolbarAttr11 = 2130903300;
    public static int toolbarAttr12 = 2130903301;
    public static int toolbarAttr14 = 2130903321;
    public static int toolbarAttr15 = 2130903365;
    public static int toolbarAttr16 = 2130903366;
}
