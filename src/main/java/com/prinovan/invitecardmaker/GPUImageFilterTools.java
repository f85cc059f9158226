package com.prinovan.invitecardmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.*;

/**
 * Turns a position in Photo_Edit_Activity's filter list (NAME) into a GPUImage filter, and gives
 * FilterAdjuster, which maps the filter seek bar's 0..100 onto that filter's main value.
 */
public class GPUImageFilterTools {

    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    /**
     * No dialog is shown: the editor has its own filter row, and this hands the filter for
     * NAME[position] straight to the listener.
     */
    public static void showDialog(int position, Context context, OnGpuImageFilterChosenListener listener) {
        listener.onGpuImageFilterChosenListener(createFilter(position, context));
    }

    private static GPUImageFilter createFilter(int position, Context context) {
        switch (position) {
            case 0: return new GPUImageContrastFilter(2.0f);
            case 1: return new GPUImageColorInvertFilter();
            case 2: return new GPUImagePixelationFilter();
            case 3: return new GPUImageHueFilter(90.0f);
            case 4: return new GPUImageGammaFilter(2.0f);
            case 5: return new GPUImageBrightnessFilter(0.5f);
            case 6: return new GPUImageSepiaFilter();
            case 7: return new GPUImageGrayscaleFilter();
            case 8: return new GPUImageSharpenFilter(2.0f);
            case 9: return new GPUImageSobelEdgeDetection();
            case 10: return new GPUImage3x3ConvolutionFilter(new float[]{
                    0.0f, -1.0f, 0.0f,
                    -1.0f, 5.0f, -1.0f,
                    0.0f, -1.0f, 0.0f});
            case 11: return new GPUImageEmbossFilter();
            case 12: return new GPUImagePosterizeFilter();
            case 13: return new GPUImageFilterGroup(Arrays.<GPUImageFilter>asList(
                    new GPUImageContrastFilter(1.5f), new GPUImageSepiaFilter(), new GPUImageVignetteFilter()));
            case 14: return new GPUImageSaturationFilter(1.0f);
            case 15: return new GPUImageExposureFilter(0.0f);
            case 16: return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            case 17: return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case 18: return new GPUImageOpacityFilter(1.0f);
            case 19: return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
            case 20: return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
            case 21: return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case 22: return blend(context, new GPUImageDifferenceBlendFilter());
            case 23: return blend(context, new GPUImageSourceOverBlendFilter());
            case 24: return blend(context, new GPUImageColorBurnBlendFilter());
            case 25: return blend(context, new GPUImageColorDodgeBlendFilter());
            case 26: return blend(context, new GPUImageDarkenBlendFilter());
            case 27: return blend(context, new GPUImageDissolveBlendFilter());
            case 28: return blend(context, new GPUImageExclusionBlendFilter());
            case 29: return blend(context, new GPUImageHardLightBlendFilter());
            case 30: return blend(context, new GPUImageLightenBlendFilter());
            case 31: return blend(context, new GPUImageAddBlendFilter());
            case 32: return blend(context, new GPUImageDivideBlendFilter());
            case 33: return blend(context, new GPUImageMultiplyBlendFilter());
            case 34: return blend(context, new GPUImageOverlayBlendFilter());
            case 35: return blend(context, new GPUImageScreenBlendFilter());
            case 36: return blend(context, new GPUImageAlphaBlendFilter());
            case 37: return blend(context, new GPUImageColorBlendFilter());
            case 38: return blend(context, new GPUImageHueBlendFilter());
            case 39: return blend(context, new GPUImageSaturationBlendFilter());
            case 40: return blend(context, new GPUImageLuminosityBlendFilter());
            case 41: return blend(context, new GPUImageLinearBurnBlendFilter());
            case 42: return blend(context, new GPUImageSoftLightBlendFilter());
            case 43: return blend(context, new GPUImageSubtractBlendFilter());
            case 44: return blend(context, new GPUImageChromaKeyBlendFilter());
            case 45: return blend(context, new GPUImageNormalBlendFilter());
            case 46: {
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_lookup_placeholder));
                return lookup;
            }
            case 47: return new GPUImageGaussianBlurFilter();
            case 48: return new GPUImageCrosshatchFilter();
            case 49: return new GPUImageBoxBlurFilter();
            case 50: return new GPUImageCGAColorspaceFilter();
            case 51: return new GPUImageDilationFilter();
            case 52: return new GPUImageKuwaharaFilter();
            case 53: return new GPUImageRGBDilationFilter();
            case 54: return new GPUImageSketchFilter();
            case 55: return new GPUImageToonFilter();
            case 56: return new GPUImageSmoothToonFilter();
            case 57: return new GPUImageBulgeDistortionFilter();
            case 58: return new GPUImageGlassSphereFilter();
            case 59: return new GPUImageHazeFilter();
            case 60: return new GPUImageLaplacianFilter();
            case 61: return new GPUImageNonMaximumSuppressionFilter();
            case 62: return new GPUImageSphereRefractionFilter();
            case 63: return new GPUImageSwirlFilter();
            case 64: return new GPUImageWeakPixelInclusionFilter();
            case 65: return new GPUImageFalseColorFilter();
            case 66: return new GPUImageColorBalanceFilter();
            case 67: {
                GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
                levels.setMin(0.0f, 1.0f, 1.0f);
                return levels;
            }
            case 68: return new GPUImageBilateralFilter();
            default: return new GPUImageFilter();
        }
    }

    /* Two-input blends mix the photo with a placeholder picture. */
    private static GPUImageFilter blend(Context context, GPUImageTwoInputFilter filter) {
        Bitmap second = BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_blend_placeholder);
        filter.setBitmap(second);
        return filter;
    }

    public static class FilterAdjuster {
        private final Adjuster<?> adjuster;

        public FilterAdjuster(GPUImageFilter filter) {
            // Subclasses come before their parents (Emboss before 3x3 Convolution, Sepia before
            // Colour Matrix).
            if (filter instanceof GPUImageContrastFilter) {
                adjuster = new Adjuster<GPUImageContrastFilter>(filter, 0.0f, 2.0f) {
                    void set(float value) { f.setContrast(value); }
                };
            } else if (filter instanceof GPUImageBrightnessFilter) {
                adjuster = new Adjuster<GPUImageBrightnessFilter>(filter, -1.0f, 1.0f) {
                    void set(float value) { f.setBrightness(value); }
                };
            } else if (filter instanceof GPUImagePixelationFilter) {
                adjuster = new Adjuster<GPUImagePixelationFilter>(filter, 1.0f, 100.0f) {
                    void set(float value) { f.setPixel(value); }
                };
            } else if (filter instanceof GPUImageHueFilter) {
                adjuster = new Adjuster<GPUImageHueFilter>(filter, 0.0f, 360.0f) {
                    void set(float value) { f.setHue(value); }
                };
            } else if (filter instanceof GPUImageGammaFilter) {
                adjuster = new Adjuster<GPUImageGammaFilter>(filter, 0.0f, 3.0f) {
                    void set(float value) { f.setGamma(value); }
                };
            } else if (filter instanceof GPUImageSepiaFilter) {
                adjuster = new Adjuster<GPUImageSepiaFilter>(filter, 0.0f, 2.0f) {
                    void set(float value) { f.setIntensity(value); }
                };
            } else if (filter instanceof GPUImageSharpenFilter) {
                adjuster = new Adjuster<GPUImageSharpenFilter>(filter, -4.0f, 4.0f) {
                    void set(float value) { f.setSharpness(value); }
                };
            } else if (filter instanceof GPUImageSobelEdgeDetection) {
                adjuster = new Adjuster<GPUImageSobelEdgeDetection>(filter, 0.0f, 5.0f) {
                    void set(float value) { f.setLineSize(value); }
                };
            } else if (filter instanceof GPUImageEmbossFilter) {
                adjuster = new Adjuster<GPUImageEmbossFilter>(filter, 0.0f, 4.0f) {
                    void set(float value) { f.setIntensity(value); }
                };
            } else if (filter instanceof GPUImagePosterizeFilter) {
                adjuster = new Adjuster<GPUImagePosterizeFilter>(filter, 1.0f, 50.0f) {
                    void set(float value) { f.setColorLevels((int) value); }
                };
            } else if (filter instanceof GPUImageSaturationFilter) {
                adjuster = new Adjuster<GPUImageSaturationFilter>(filter, 0.0f, 2.0f) {
                    void set(float value) { f.setSaturation(value); }
                };
            } else if (filter instanceof GPUImageExposureFilter) {
                adjuster = new Adjuster<GPUImageExposureFilter>(filter, -10.0f, 10.0f) {
                    void set(float value) { f.setExposure(value); }
                };
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                adjuster = new Adjuster<GPUImageHighlightShadowFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setShadows(value); }
                };
            } else if (filter instanceof GPUImageMonochromeFilter) {
                adjuster = new Adjuster<GPUImageMonochromeFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setIntensity(value); }
                };
            } else if (filter instanceof GPUImageOpacityFilter) {
                adjuster = new Adjuster<GPUImageOpacityFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setOpacity(value); }
                };
            } else if (filter instanceof GPUImageRGBFilter) {
                adjuster = new Adjuster<GPUImageRGBFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setRed(value); }
                };
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                adjuster = new Adjuster<GPUImageWhiteBalanceFilter>(filter, 2000.0f, 8000.0f) {
                    void set(float value) { f.setTemperature(value); }
                };
            } else if (filter instanceof GPUImageVignetteFilter) {
                adjuster = new Adjuster<GPUImageVignetteFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setVignetteStart(value); }
                };
            } else if (filter instanceof GPUImageMixBlendFilter) {
                // Dissolve and Alpha blends: how much of the placeholder shows.
                adjuster = new Adjuster<GPUImageMixBlendFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setMix(value); }
                };
            } else if (filter instanceof GPUImageLookupFilter) {
                adjuster = new Adjuster<GPUImageLookupFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setIntensity(value); }
                };
            } else if (filter instanceof GPUImageGaussianBlurFilter) {
                adjuster = new Adjuster<GPUImageGaussianBlurFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setBlurSize(value); }
                };
            } else if (filter instanceof GPUImageBoxBlurFilter) {
                adjuster = new Adjuster<GPUImageBoxBlurFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setBlurSize(value); }
                };
            } else if (filter instanceof GPUImageCrosshatchFilter) {
                adjuster = new Adjuster<GPUImageCrosshatchFilter>(filter, 0.0f, 0.06f) {
                    void set(float value) { f.setCrossHatchSpacing(value); }
                };
            } else if (filter instanceof GPUImageBulgeDistortionFilter) {
                adjuster = new Adjuster<GPUImageBulgeDistortionFilter>(filter, -1.0f, 1.0f) {
                    void set(float value) { f.setScale(value); }
                };
            } else if (filter instanceof GPUImageGlassSphereFilter) {
                adjuster = new Adjuster<GPUImageGlassSphereFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setRadius(value); }
                };
            } else if (filter instanceof GPUImageHazeFilter) {
                adjuster = new Adjuster<GPUImageHazeFilter>(filter, -0.3f, 0.3f) {
                    void set(float value) { f.setDistance(value); }
                };
            } else if (filter instanceof GPUImageSphereRefractionFilter) {
                adjuster = new Adjuster<GPUImageSphereRefractionFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setRadius(value); }
                };
            } else if (filter instanceof GPUImageSwirlFilter) {
                adjuster = new Adjuster<GPUImageSwirlFilter>(filter, 0.0f, 2.0f) {
                    void set(float value) { f.setAngle(value); }
                };
            } else if (filter instanceof GPUImageColorBalanceFilter) {
                adjuster = new Adjuster<GPUImageColorBalanceFilter>(filter, -1.0f, 1.0f) {
                    void set(float value) { f.setMidtones(new float[]{value, 0.0f, 0.0f}); }
                };
            } else if (filter instanceof GPUImageLevelsFilter) {
                adjuster = new Adjuster<GPUImageLevelsFilter>(filter, 0.0f, 1.0f) {
                    void set(float value) { f.setMin(0.0f, value, 1.0f); }
                };
            } else if (filter instanceof GPUImageBilateralFilter) {
                adjuster = new Adjuster<GPUImageBilateralFilter>(filter, 0.0f, 15.0f) {
                    void set(float value) { f.setDistanceNormalizationFactor(value); }
                };
            } else {
                adjuster = null;
            }
        }

        public boolean canAdjust() {
            return adjuster != null;
        }

        public void adjust(int percentage) {
            if (adjuster != null) {
                adjuster.adjust(percentage);
            }
        }
    }

    /* Sets one value of one filter type, percent 0..100 mapped onto min..max. */
    private abstract static class Adjuster<T extends GPUImageFilter> {
        final T f;
        private final float min, max;

        @SuppressWarnings("unchecked")
        Adjuster(GPUImageFilter filter, float min, float max) {
            this.f = (T) filter;
            this.min = min;
            this.max = max;
        }

        void adjust(int percentage) {
            set(min + (max - min) * percentage / 100.0f);
        }

        abstract void set(float value);
    }
}
