/*
 * Checks DataCenter's text conversion: the font data is loaded first, then each conversion is
 * compared with a fixed expected string.
 */
package com.nordelor.fonts.socail.media.funny;

import static org.junit.Assert.assertEquals;

import com.nordelor.fonts.socail.media.funny.controller.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    @Test
    public void conversionRules() {
        // Runs the font loading with the test application before any conversion is asked for.
        DataCenter.getFontList(RuntimeEnvironment.getApplication());
        // Lower case finds the upper-case keys; characters that the font lacks pass unchanged.
        assertEquals("ＦＯＮＴ, ＡＢＣ!", DataCenter.getSpecialStrByPosition("Font, abc!", "Fullwidth"));
        assertEquals("𝙰𝟷 é", DataCenter.getSpecialStrByPosition("a1 é", "Monospace"));
        // SansSeif is expected to hand the input back unchanged.
        assertEquals("Font, abc!", DataCenter.getSpecialStrByPosition("Font, abc!", "SansSeif"));
    }
}
