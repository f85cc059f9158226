/*
 * Checks two parts of GPUImageFilterTools. For every position of the editor's NAME list,
 * showDialog with that index must hand its listener a filter whose class name is GPUImage plus the
 * matching CLASSES entry, and both lists must have the same length. FilterAdjuster is checked
 * through filter subclasses whose overridden setters capture the value set: contrast maps 0 to 100
 * percent onto 0 to 2, brightness puts 0 percent at -1, and a colour invert filter reports that it
 * cannot adjust yet accepts adjust without throwing.
 */
package com.prinovan.invitecardmaker;

import com.prinovan.invitecardmaker.GPUImageFilterTools.FilterAdjuster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import static org.junit.Assert.*;

/** Filter list position -> GPUImage class, and FilterAdjuster's percent mapping. */
@RunWith(RobolectricTestRunner.class)
public class GPUImageFilterToolsTest {

    /** Expected class per position of Photo_Edit_Activity.NAME, without the "GPUImage" prefix. */
    private static final String[] CLASSES = ("ContrastFilter ColorInvertFilter PixelationFilter HueFilter"
            + " GammaFilter BrightnessFilter SepiaFilter GrayscaleFilter SharpenFilter SobelEdgeDetection"
            + " 3x3ConvolutionFilter EmbossFilter PosterizeFilter FilterGroup SaturationFilter ExposureFilter"
            + " HighlightShadowFilter MonochromeFilter OpacityFilter RGBFilter WhiteBalanceFilter VignetteFilter"
            + " DifferenceBlendFilter SourceOverBlendFilter ColorBurnBlendFilter ColorDodgeBlendFilter"
            + " DarkenBlendFilter DissolveBlendFilter ExclusionBlendFilter HardLightBlendFilter"
            + " LightenBlendFilter AddBlendFilter DivideBlendFilter MultiplyBlendFilter OverlayBlendFilter"
            + " ScreenBlendFilter AlphaBlendFilter ColorBlendFilter HueBlendFilter SaturationBlendFilter"
            + " LuminosityBlendFilter LinearBurnBlendFilter SoftLightBlendFilter SubtractBlendFilter"
            + " ChromaKeyBlendFilter NormalBlendFilter LookupFilter GaussianBlurFilter CrosshatchFilter"
            + " BoxBlurFilter CGAColorspaceFilter DilationFilter KuwaharaFilter RGBDilationFilter SketchFilter"
            + " ToonFilter SmoothToonFilter BulgeDistortionFilter GlassSphereFilter HazeFilter LaplacianFilter"
            + " NonMaximumSuppressionFilter SphereRefractionFilter SwirlFilter WeakPixelInclusionFilter"
            + " FalseColorFilter ColorBalanceFilter LevelsFilter BilateralFilter").split(" ");

    @Test
    public void eachListPositionGivesItsFilter() {
        // The activity is only built, not set up, because NAME is read from the instance without
        // running its lifecycle.
        String[] names = Robolectric.buildActivity(Photo_Edit_Activity.class).get().NAME;
        assertEquals(names.length, CLASSES.length);
        for (int i = 0; i < CLASSES.length; i++) {
            // A one-element array lets the anonymous listener hand the filter back; it is read
            // right after showDialog, so the listener must be called before showDialog returns.
            final GPUImageFilter[] chosen = new GPUImageFilter[1];
            GPUImageFilterTools.showDialog(i, RuntimeEnvironment.getApplication(), new GPUImageFilterTools.OnGpuImageFilterChosenListener() {
                public void onGpuImageFilterChosenListener(GPUImageFilter filter) {
                    chosen[0] = filter;
                }
            });
            // The message is the list entry, so a failure shows which menu name maps to the wrong
            // class.
            assertEquals(names[i], "GPUImage" + CLASSES[i], chosen[0].getClass().getSimpleName());
        }
    }

    @Test
    public void adjusterMapsPercentOntoTheFiltersRange() {
        final float[] set = new float[1];
        // The overridden setter records the value the adjuster passes, so no getter on the filter
        // is needed.
        FilterAdjuster contrast = new FilterAdjuster(new GPUImageContrastFilter() {
            @Override
            public void setContrast(float value) {
                set[0] = value;
            }
        });
        assertTrue(contrast.canAdjust());
        contrast.adjust(0);
        assertEquals(0f, set[0], 1e-6f);
        contrast.adjust(100);
        assertEquals(2f, set[0], 1e-6f);
        // 25 percent giving 0.5 fits a straight line from 0 at 0 percent to 2 at 100 percent: 25 /
        // 100 * 2 = 0.5.
        contrast.adjust(25);
        assertEquals(0.5f, set[0], 1e-6f);

        FilterAdjuster brightness = new FilterAdjuster(new GPUImageBrightnessFilter() {
            @Override
            public void setBrightness(float value) {
                set[0] = value;
            }
        });
        brightness.adjust(0);
        // At 0 percent brightness gives -1, the low end of its range, rather than 0.
        assertEquals(-1f, set[0], 1e-6f);

        FilterAdjuster invert = new FilterAdjuster(new GPUImageColorInvertFilter());
        assertFalse(invert.canAdjust());
        invert.adjust(50);
    }
}
