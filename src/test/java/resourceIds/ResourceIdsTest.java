/*
 * Checks that the index constants and shared entries of StyleableIds and AttrIds point to the same
 * resource ids across tables.
 */
package resourceIds;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResourceIdsTest {
    @Test
    public void indexConstantsNameTheSameIdsAcrossTables() {
        // The switch index constant must select the flag table's first id.
        assertEquals(StyleableIds.styleableFlagAttrs[0], StyleableIds.styleableSwitchAttrs[StyleableIds.styleableSwitchIndex4]);
        assertEquals(AttrIds.toolbarAttr11, StyleableIds.styleableToolbarAttrs[11]);
        assertEquals(StyleableIds.styleableSwitchAttrs[3], StyleableIds.styleableTextAttrs[3]);
    }
}
