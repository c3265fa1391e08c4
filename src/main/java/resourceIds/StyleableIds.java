/*
 * Pairs int arrays of attribute ids with index constants: each styleableXIndexN holds N and names
 * position N in styleableXAttrs, so the constant is a position, not an id. Every array is in
 * ascending numeric order. Inserting a value anywhere but the end shifts each later position, so
 * the matching index constants must be renumbered with it. The spinner, check and check-alt arrays
 * have no index constants at all.
 */
package resourceIds;

public abstract class StyleableIds {
    /**
     * Switch indices 0 to 4 cover all five entries of styleableSwitchAttrs; position 4, value
     * 2130903414, is also the single entry of styleableFlagAttrs.
     */
    public static int styleableSwitchIndex2 = 2;
    /**
     * Radio has constants only for positions 2 and 3 of its four-entry array; positions 0 and 1
     * are never named.
     */
    public static int styleableRadioIndex3 = 3;
    public static int styleableSwitchIndex3 = 3;
    public static int styleableSwitchIndex4 = 4;
    /**
     * Tab indices run 1 to 6 over a seven-entry array, leaving position 0 unnamed.
     */
    public static int styleableTabIndex1 = 1;
    /**
     * Text indices 0 to 3 cover styleableTextAttrs, whose four values equal the first four of
     * styleableSwitchAttrs, so the same index means the same value in both.
     */
    public static int styleableTextIndex0 = 0;
    public static int styleableTabIndex2 = 2;
    public static int styleableTextIndex1 = 1;
    public static int styleableTabIndex3 = 3;
    public static int styleableTextIndex2 = 2;
    public static int styleableTabIndex4 = 4;
    public static int styleableTextIndex3 = 3;
    public static int styleableTabIndex5 = 5;
    public static int styleableTabIndex6 = 6;
    /**
     * View indices run 0 to 35, one per entry of the 36-value styleableViewAttrs, so 35 is the
     * last valid position.
     */
    public static int styleableViewIndex0 = 0;
    public static int styleableViewIndex1 = 1;
    /**
     * Button and Edit indices both run 0 to 9 over two arrays with identical contents; they agree
     * only while both arrays are edited together.
     */
    public static int styleableButtonIndex0 = 0;
    public static int styleableViewIndex2 = 2;
    public static int styleableButtonIndex1 = 1;
    public static int styleableViewIndex3 = 3;
    public static int styleableButtonIndex2 = 2;
    public static int styleableViewIndex4 = 4;
    public static int styleableButtonIndex3 = 3;
    public static int styleableViewIndex5 = 5;
    public static int styleableButtonIndex4 = 4;
    public static int styleableViewIndex6 = 6;
    public static int styleableButtonIndex5 = 5;
    public static int styleableViewIndex7 = 7;
    public static int styleableButtonIndex6 = 6;
    public static int styleableViewIndex8 = 8;
    public static int styleableButtonIndex7 = 7;
    public static int styleableViewIndex9 = 9;
    public static int styleableButtonIndex8 = 8;
    public static int styleableViewIndex10 = 10;
    public static int styleableButtonIndex9 = 9;
    public static int styleableViewIndex11 = 11;
    public static int styleableViewIndex12 = 12;
    public static int styleableEditIndex0 = 0;
    public static int styleableViewIndex13 = 13;
    public static int styleableEditIndex1 = 1;
    public static int styleableViewIndex14 = 14;
    public static int styleableEditIndex2 = 2;
    public static int styleableViewIndex15 = 15;
    public static int styleableEditIndex3 = 3;
    public static int styleableViewIndex16 = 16;
    public static int styleableEditIndex4 = 4;
    public static int styleableViewIndex17 = 17;
    public static int styleableEditIndex5 = 5;
    public static int styleableViewIndex18 = 18;
    public static int styleableEditIndex6 = 6;
    /**
     * LinearLayout indices 0 to 5 cover six entries that also appear in styleableButtonAttrs at
     * other positions. For example, 2130903163 is position 3 here but position 5 there, so an
     * index from one group must not be used on the other array.
     */
    public static int styleableLinearLayoutIndex0 = 0;
    public static int styleableViewIndex19 = 19;
    public static int styleableEditIndex7 = 7;
    public static int styleableLinearLayoutIndex1 = 1;
    public static int styleableViewIndex20 = 20;
    public static int styleableEditIndex8 = 8;
    public static int styleableLinearLayoutIndex2 = 2;
    public static int styleableViewIndex21 = 21;
    public static int styleableEditIndex9 = 9;
    public static int styleableLinearLayoutIndex3 = 3;
    public static int styleableViewIndex22 = 22;
    public static int styleableLinearLayoutIndex4 = 4;
    public static int styleableViewIndex23 = 23;
    public static int styleableLinearLayoutIndex5 = 5;
    public static int styleableViewIndex24 = 24;
    public static int styleableViewIndex25 = 25;
    /**
     * Compound indices 0 to 11 match the twelve entries of styleableCompoundAttrs.
     */
    public static int styleableCompoundIndex0 = 0;
    public static int styleableViewIndex26 = 26;
    public static int styleableCompoundIndex1 = 1;
    public static int styleableViewIndex27 = 27;
    public static int styleableCompoundIndex2 = 2;
    public static int styleableViewIndex28 = 28;
    public static int styleableCompoundIndex3 = 3;
    public static int styleableViewIndex29 = 29;
    public static int styleableCompoundIndex4 = 4;
    public static int styleableViewIndex30 = 30;
    public static int styleableCompoundIndex5 = 5;
    public static int styleableViewIndex31 = 31;
    public static int styleableCompoundIndex6 = 6;
    public static int styleableViewIndex32 = 32;
    public static int styleableCompoundIndex7 = 7;
    public static int styleableViewIndex33 = 33;
    public static int styleableCompoundIndex8 = 8;
    public static int styleableViewIndex34 = 34;
    public static int styleableCompoundIndex9 = 9;
    public static int styleableViewIndex35 = 35;
    public static int styleableCompoundIndex10 = 10;
    public static int styleableCompoundIndex11 = 11;
    public static int styleableFlagIndex0 = 0;
    /**
     * Progress names positions 1 and 2 of its three-entry array; position 0 has no constant.
     */
    public static int styleableProgressIndex1 = 1;
    public static int styleableProgressIndex2 = 2;
    public static int styleableSwitchIndex0 = 0;
    public static int styleableSwitchIndex1 = 1;
    public static int styleableRadioIndex2 = 2;
    public static int[] styleableSpinnerAttrs = {16843534, 2130903324};
    public static int[] styleableLinearLayoutAttrs = {16843247, 16843248, 16843249, 2130903163, 2130903360, 2130903361};
    public static int[] styleableCompoundAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903156, 2130903157, 2130903158, 2130903162, 2130903274, 2130903292};
    public static int[] styleableFlagAttrs = {2130903414};
    public static int[] styleableSwitchAttrs = {16842930, 16843256, 2130903190, 2130903191, 2130903414};
    public static int[] styleableTextAttrs = {16842930, 16843256, 2130903190, 2130903191};
    public static int[] styleableViewAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903083, 2130903085, 2130903153, 2130903154, 2130903188, 2130903189, 2130903215, 2130903222, 2130903223, 2130903232, 2130903234, 2130903238, 2130903277, 2130903287, 2130903323, 2130903327, 2130903334, 2130903359, 2130903394, 2130903417};
    public static int[] styleableCheckAttrs = {16842994, 16843049, 16843050, 2130903084};
    /**
     * Holds the same four values, in the same order, as styleableCheckAttrs.
     */
    public static int[] styleableCheckAlt = {16842994, 16843049, 16843050, 2130903084};
    public static int[] styleableProgressAttrs = {16843239, 2130903230, 2130903278};
    public static int[] styleableRadioAttrs = {16843039, 16843040, 2130903265, 2130903266};
    /**
     * Has seventeen entries; AttrIds mirrors ten of them by position, for example toolbarAttr4 and
     * position 4 both hold 2130903293.
     */
    public static int[] styleableToolbarAttrs = {2130903119, 2130903159, 2130903181, 2130903184, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903321, 2130903365, 2130903366};
    public static int[] styleableTabAttrs = {16842994, 16843062, 2130903078, 2130903269, 2130903320, 2130903330, 2130903413};
    public static int[] styleableButtonAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130903163, 2130903360, 2130903361, 2130903369, 2130903370};
    public static int[] styleableEditAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130903163, 2130903360, 2130903361, 2130903369, 2130903370};
}
