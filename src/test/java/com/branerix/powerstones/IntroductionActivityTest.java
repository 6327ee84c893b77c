/*
 * Checks that the introduction's title and first description get their typefaces from two font
 * asset paths, read back through Robolectric's typeface shadow.
 */
package com.branerix.powerstones;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @Test
    public void opensWithItsTwoFonts() {
        IntroductionActivity introduction = Robolectric.buildActivity(IntroductionActivity.class).setup().get();

        TextView title = introduction.findViewById(R.id.titol);
        TextView description = introduction.findViewById(R.id.descripcio1);
        // The shadow's family name holds the asset path the typeface was created from, so this
        // pins the font file itself.
        assertEquals("font/Arizonia-Regular.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("font/cac_champagne.ttf", shadowOf(description.getTypeface()).getFontDescription().getFamilyName());
    }
}
