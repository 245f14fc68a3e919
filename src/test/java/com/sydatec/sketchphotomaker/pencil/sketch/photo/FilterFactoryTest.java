/*
 * Checks two FilterFactory behaviours through its shared instance: the filter for each type index,
 * and alpha scaling into a new bitmap.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.a.GPUImageRGBFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest
{
    private final FilterFactory factory = FilterFactory.instance;

    @Test
    public void filterByTypeRaisesOneOfThreeValues()
    {
        // Types 0, 1 and 2 each raise exactly the matching one of GPUImageRGBFilter's three values
        // to 1.5 and leave the others at 1.0; type 3 must throw IllegalStateException.
        for (int type = 0; type < 3; type++)
        {
            float[] expected = {1.0F, 1.0F, 1.0F};
            expected[type] = 1.5F;
            GPUImageRGBFilter filter = (GPUImageRGBFilter) factory.createFilterByType(RuntimeEnvironment.getApplication(), type);
            assertArrayEquals(expected, filter.values, 0.0F);
        }
        assertThrows(IllegalStateException.class, () -> factory.createFilterByType(null, 3));
    }

    @Test
    public void applyAlphaScalesEachPixelsOwnAlphaInANewBitmap()
    {
        Bitmap src = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.argb(200, 0, 0, 255));
        Bitmap faded = factory.applyAlpha(src, 128);
        assertEquals(3, faded.getWidth());
        assertEquals(2, faded.getHeight());
        // 128 is about half of 255, so alpha 200 should drop to roughly 100, with a delta of 1 for
        // rounding; the source keeping 200 shows the result is a separate bitmap.
        assertEquals(100, Color.alpha(faded.getPixel(2, 1)), 1);
        assertEquals(200, Color.alpha(src.getPixel(2, 1)));
    }
}
