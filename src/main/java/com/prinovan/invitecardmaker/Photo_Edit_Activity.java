/*
 * Runs an invitation card editor: the card background chosen by the intent's index is loaded from
 * assets, and the save_image canvas is sized to match it. Text bubbles, category quotes, overlay
 * tints and gallery photos are layered on top, then the canvas is saved as a JPEG and passed to
 * Share. Photos go from the picker through uCrop into a GPUImage filter dialog and come back as
 * stickers. Static fields hold the canvas, the added views and the current selections, so the
 * nested quote fragments can reach them. GetID must run before listeners are wired, and card setup
 * starts 3 seconds after onCreate.
 */
package com.prinovan.invitecardmaker;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinovan.invitecardmaker.Adapter.Font_Style_Adapter;
import com.prinovan.invitecardmaker.Adapter.Overlay_Adapter;
import com.prinovan.invitecardmaker.Adapter.Quotesadapter;
import com.prinovan.invitecardmaker.Adapter.RecyclerViewAdapter;
import com.prinovan.invitecardmaker.Adapter_Click_Event.RecyclerItemClickListener;
import com.prinovan.invitecardmaker.Class.Font_Style;
import com.prinovan.invitecardmaker.Class.Json_File_Class;
import com.prinovan.invitecardmaker.Class.Model;
import com.prinovan.invitecardmaker.Class.OverlayClass;
import com.prinovan.invitecardmaker.Class.Read_Json_File;
import com.prinovan.invitecardmaker.ColorPickerDialogBuilder.ColorPickerClickListener;
import com.prinovan.invitecardmaker.ColorPickerDialogBuilder.ColorPickerDialogBuilder;
import com.prinovan.invitecardmaker.ColorPickerDialogBuilder.ColorPickerView;
import com.prinovan.invitecardmaker.Color_Class.ColorPicker;
import com.prinovan.invitecardmaker.Sticker_Class.BubbleInputDialog;
import com.prinovan.invitecardmaker.Sticker_Class.BubbleTextView;
import com.prinovan.invitecardmaker.Sticker_Class.StickerView_Resize;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.view.UCropView;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The activity is its own click listener and rewarded-video listener. Each button registered with
 * setOnClickListener(this) lands in the onClick switch, keyed by view id.
 */
public class Photo_Edit_Activity extends BaseActivity implements View.OnClickListener,RewardedVideoAdListener {

    /**
     * Toolbar buttons bound in GetID; their clicks are dispatched in onClick by resource id.
     */
    LinearLayout ADD_TEXT,DELETE_IMAGE,Add_Image, Save_Images;
    static LinearLayout Quotes_Add;
    private RelativeLayout Button_Layout;
    private LinearLayout Back_Activty_photo_edit;
    /**
     * Static so the static Show_Layout and Hide_Layout can toggle the font and colour panel. The
     * quote fragments call those methods without an activity reference.
     */
    static RelativeLayout Font_And_Color_layout;
    private RecyclerView Sticker_recycleview;
    RelativeLayout Done_close_sticker;
    CardView card_view_left;
    /**
     * Set to 1 by the Add_Image button just before the gallery opens. Filter_Cancelled turns a
     * cropped photo into a sticker only while it is 1, then resets it to 0.
     */
    private int Sticker_Add;
    private LinearLayout StickerImage;
    /**
     * Created in Filter_Image and reused there for every delayed step (capture, filter strip,
     * Apply and clear-filter), so those runnables all run on the main thread.
     */
    private Handler handler;
    private SeekBar OverlaySeekbar;
    RelativeLayout Sticker_layout_visibility;
    /**
     * Selected_Image shows the card background. OverlayImageView is the tint layer; its picture
     * and alpha come from the overlay strip and its seek bar.
     */
    private ImageView Selected_Image, OverlayImageView;
    private LinearLayout overlayImageImage;
    /**
     * One more than the intent's zero-based "index" extra. It picks both
     * Background/background{N}.jpg and Json_File/frame{N}.json; for example, index "4" gives 5 and
     * loads background5.jpg.
     */
    private int Selected_ID;
    RelativeLayout layout_main;
    RelativeLayout main_Layout;
    private ProgressDialog pDialog;
    private ProgressDialog progressDialog;
    private ProgressDialog proDialog;
    /****************************
     * *****Declaration of Instance Variable
     *************************
     */
    private ImageView imageviewset_portrait, imageviewset_landscrap, img1;
    private RelativeLayout simpleRelativeLayout;
    /**
     * Canvas size in pixels, computed in PrepareData.onPostExecute. loadJSONFromAsset reads both
     * values to size the frame layout and to choose its landscape or portrait branch, so
     * PrepareData must have finished first.
     */
    private int F_WIDTH, F_HEIGHT;
    /**
     * Public directory name from the savepath string resource. It is read in onCreate and used by
     * bitmapConvertToFile as the output folder.
     */
    private String savepaths;
    /**
     * The open quotes dialog. Each quote fragment dismisses it through this static reference right
     * after placing a quote on the canvas.
     */
    static Quotes_List dialogFragment;
    TextView Daynamic_TEXTView;
    TextView activity_name;
    RecyclerView font_styleRecyclerView;

    LinearLayout choice_color;

    /**
     * Last colour tapped in the colour grid; it is applied at once to the selected text bubble.
     */
    private int mPickedColor;
    /**
     * Overlay thumbnails in numeric file order, filled by Sticker_Get. A tap position in the
     * overlay strip indexes straight into this list, so its order must match the adapter's.
     */
    static List<OverlayClass> arrayList_Overlayimage;

    /**
     * Sticker currently in edit mode. It and mCurrentEditTextView are static so the quote
     * fragments can read and swap them. The selection routines clear the previously selected
     * view's edit mode before marking the new one.
     */
    public static StickerView_Resize mCurrentView;
    /**
     * Text bubble currently in edit mode. The colour grid, colour wheel, vertical colour bar and
     * font strip all write to it.
     */
    static BubbleTextView mCurrentEditTextView;
    /**
     * Every text bubble and sticker added to the canvas, in insertion order. Delete callbacks
     * remove entries from it, and the sticker onTop callbacks move an entry to the end.
     */
    static ArrayList<View> mViews;
    /**
     * One input dialog shared by all bubbles. A bubble's onClick points it at that bubble before
     * showing it, and the completion callback writes the typed text back.
     */
    static   BubbleInputDialog mBubbleInputDialog;
    /**
     * The canvas: every bubble and sticker is added as a child, and its drawing cache is what
     * Saved_Image_Gallery captures and writes to disk.
     */
    public static   FrameLayout  save_image;

    private AssetManager assetManager;

    /**
     * Starts as the activity itself. ColorSelect swaps in the application context, which the later
     * metric, font and content-resolver calls then use.
     */
    private Context context = this;
    static boolean isBottom = true;
    /**
     * Slide animations, loaded once in onCreate.
     */
    static Animation slides_down_layout, side_up_layout;
    /*Chane GPUImageFilterTools Adjuster*/
    GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    /**
     * Filter currently applied to img_filter. switchFilterTo compares classes against it, and the
     * filter dialog's seek bar tunes it through mFilterAdjuster.
     */
    GPUImageFilter mFilter;
    GPUImageView img_filter;
    private FrameLayout image_Frame_layout;
    private View convertView_filter;
    ProgressBar progressBar_cycl,progressBar_frame_layout;
    RelativeLayout Filter_Back;
    AlertDialog.Builder alertDialog_Filter;

    /*/END*/
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Same value as RESULT_LOAD_IMAGE, which pickFromGallery passes to startActivityForResult, so
     * onActivityResult recognises the gallery result under this name.
     */
    private static final int REQUEST_SELECT_PICTURE = 1;
    /**
     * Base name of the crop output. startCropActivity appends ".png" and places the file in the
     * cache directory, so every crop overwrites the previous one.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";


    String TAG = "Photo_Edit_Activity";
    UCropView uCropView;
    /**
     * The cropped photo after its transparent border is trimmed. The delayed capture in
     * Filter_Image sets it, and the clear-filter path uses it as the unfiltered sticker image.
     */
    Bitmap Crop_image_Complate;
    /**
     * Bitmap decoded from the saved filtered picture; picSaveListener turns it into a sticker.
     */
    private Bitmap filter_image_done;

    /**
     * Labels for the filter strip, one Model row per entry in this order. The row's position, not
     * its text, is what gets passed to GPUImageFilterTools.showDialog.
     */
    final String[] NAME = new String[]{"Contrast","Invert","Pixelation","Hue","Gamma","Brightness","Sepia","Grayscale","Sharpness","Sobel Edge Detection","3x3 Convolution","Emboss","Posterize","Grouped","Saturation","Exposure","Highlight Shadow","Monochrome","Opacity","RGB","White Balance","Vignette","Blend (Difference)","Blend (Source Over)","Blend (Color Burn)","Blend (Color Dodge)","Blend (Darken)","Blend (Dissolve)","Blend (Exclusion)","Blend (Hard Light)","Blend (Lighten)","Blend (Add)","Blend (Divide)","Blend (Multiply)","Blend (Overlay)","Blend (Screen)","Blend (Alpha)","Blend (Color)","Blend (Hue)","Blend (Saturation)","Blend (Luminosity)","Blend (Linear Burn)","Blend (Soft Light)","Blend (Subtract)","Blend (Chroma Key)","Blend (Normal)","Lookup (Amatorka)","Gaussian Blur","Crosshatch","Box Blur","CGA Color Space","Dilation","Kuwahara","RGB Dilation","Sketch","Toon","Smooth Toon","Bulge Distortion","Glass Sphere","Haze","Laplacian","Non Maximum Suppression","Sphere Refraction","Swirl","Weak Pixel Inclusion","False Color","Color Balance","Levels Min (Mid Adjust)","Bilateral Blur"
    };
    /**
     * Request code passed to requestPermissions in insertDummyContactWrapper and matched again in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Set to 1 when a frame placeholder opens the gallery.
     */
    int flag = 0;
    ColorPickerSeekBar colorPickerSeekBar = null;

    /*Click on a frame placeholder image opens the gallery*/
    View.OnClickListener btnclick = new View.OnClickListener() {
        // Only view id 1 is handled; other ids fall through with no effect. loadJSONFromAsset
        // numbers its placeholders from 1, so id 1 is the first placeholder it creates.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case 1:
                    // Remembers the tapped placeholder by looking its id up again in the activity
                    // layout.
                    img1 = (ImageView) findViewById(v.getId());
                    flag = 1;
                    pickFromGallery();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Interstitial ad created in SetAdd. showInterstitial shows it when loaded and otherwise goes
     * through startGame, which requests a load.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_edit_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide(); // hide the title bar
        // Crash reporting is initialised first, ahead of permission, ad and view setup.
        Fabric.with(this, new Crashlytics());
        try {
            // On Android 6.0 and later this requests the storage and wallpaper permissions. The
            // request is asynchronous, so the rest of onCreate continues without waiting for the
            // user's answer.
            openRun();
            // SetAdd and RewardedVideo both initialise MobileAds. RewardedVideo also creates
            // mRewardedVideoAd and starts the reward countdown; onResume and onPause later call
            // into both.
            SetAdd();
            RewardedVideo();
            // The static list would otherwise still hold views from an earlier instance of this
            // activity, so it is reset on every create.
            mViews = new ArrayList<>();

            // Stays up until PrepareData.onPostExecute hides it, or until the no-extras branch
            // below does.
            showProgressDialog();
            // Binds every view field; all listener wiring below depends on it having run.
            GetID();

            // A view keeps only one click listener, so this deselect listener is replaced when
            // save_image is registered with the activity further down.
            save_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    Log.e("Click", String.valueOf(main_Layout.getId()));
                }
            });
            /*GET PATH OF SAVEPATH*/
            savepaths = getResources().getString(R.string.savepath);

            /*/END/*/
            try {
                // Without extras there is no card index. In that case the editor shows an error
                // toast instead of loading a card.
                if (null != getIntent().getExtras()) {
                    final android.os.Handler handler = new android.os.Handler();
                    // The card setup runs 3000 ms later on the main thread, and the progress
                    // dialog stays visible during the wait.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            Intent intent = getIntent();
                            // The "index" extra arrives as a string; for example, "0" becomes
                            // Selected_ID 1.
                            String SelectPosition = intent.getStringExtra("index").toString();
                            Selected_ID = Integer.parseInt(SelectPosition) + 1;
                            Log.e("Selected ID", String.valueOf(Selected_ID));
                            // The "name" extra becomes the title text at the top of the editor.
                            String activity_nm = intent.getStringExtra("name").toString();
                            activity_name.setText(activity_nm);

                            // Opens the background asset on a worker thread and sizes the canvas
                            // when it finishes. The overlay, font and colour setup that follows
                            // does not wait for it.
                            new PrepareData().execute();
                            Sticker_Get(Sticker_recycleview);
                            SetFontStyleText();
                            ColorSelect();
                        }
                    }, 3000);
                } else {
                    hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "Image Not Found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception mException) {
                // Rethrown as RuntimeException so the outer catch, which handles only
                // RuntimeException, prints it and onCreate returns normally.
                throw new RuntimeException(mException);
            }

            Save_Images.setOnClickListener(this);
            Back_Activty_photo_edit.setOnClickListener(this);
            Done_close_sticker.setOnClickListener(this);
            overlayImageImage.setOnClickListener(this);
            Quotes_Add.setOnClickListener(this);
            Add_Image.setOnClickListener(this);
            DELETE_IMAGE.setOnClickListener(this);
            ADD_TEXT.setOnClickListener(this);
            StickerImage.setOnClickListener(this);
            // The vertical colour bar drives the selected bubble's text colour through
            // VerticalColorSeekBar_GetColor.
            colorPickerSeekBar = (ColorPickerSeekBar) findViewById(R.id.colorpicker);
            VerticalColorSeekBar_GetColor(colorPickerSeekBar);
            // Replaces the deselect listener set earlier, so canvas taps now go through the
            // save_image case of onClick.
            save_image.setOnClickListener(this);
            mViews = new ArrayList<>();
            mBubbleInputDialog = new BubbleInputDialog(this);
            // The callback receives the bubble the dialog was pointed at, so the typed text goes
            // back to the bubble that was tapped.
            mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
                @Override
                public void onComplete(View bubbleTextView, String text) {
                    ((BubbleTextView) bubbleTextView).setText(text);
                }
            });
            slides_down_layout = AnimationUtils.loadAnimation(this, R.anim.side_down);
            side_up_layout = AnimationUtils.loadAnimation(this, R.anim.side_up);
        } catch (RuntimeException mRuntime) {
            mRuntime.printStackTrace();
        }
    }

    /*  FINDVIEWBY ID  INITIALIZATION  AND  DECLARE  IN  METHOD  */
    private void GetID() {
        // Must run before anything touches these fields. Each lookup depends on the ids in the
        // photo_edit_activity layout.
        card_view_left =(CardView) findViewById(R.id.card_view_left);
        choice_color =(LinearLayout) findViewById(R.id.choice_color);
        ADD_TEXT = (LinearLayout) findViewById(R.id.ADD_TEXT);
        DELETE_IMAGE = (LinearLayout) findViewById(R.id.DELETE_IMAGE);
        Add_Image = (LinearLayout) findViewById(R.id.Add_Image);
        font_styleRecyclerView = (RecyclerView) findViewById(R.id.text_font_style_set);
        Font_And_Color_layout = (RelativeLayout) findViewById(R.id.Font_And_Color_layout);
        Button_Layout = (RelativeLayout) findViewById(R.id.Button_Layout);

        overlayImageImage = (LinearLayout) findViewById(R.id.overlayImage);
        OverlaySeekbar = (SeekBar) findViewById(R.id.OverlaySeekbar);

        Quotes_Add = (LinearLayout) findViewById(R.id.Quotes_Add);
        Back_Activty_photo_edit = (LinearLayout) findViewById(R.id.Back_Activty_photo_edit);

        Sticker_recycleview = (RecyclerView) findViewById(R.id.Sticker_recycleview);
        // The save button's layout id is Save_Imageactivity, which is the case label onClick
        // switches on.
        Save_Images = (LinearLayout) findViewById(R.id.Save_Imageactivity);
        Sticker_layout_visibility = (RelativeLayout) findViewById(R.id.Sticker_layout_visibility);
        Done_close_sticker = (RelativeLayout) findViewById(R.id.Done_close_sticker);
        Selected_Image = (ImageView) findViewById(R.id.Selected_Image);
        OverlayImageView = (ImageView) findViewById(R.id.OverlayImageView);
        StickerImage = (LinearLayout) findViewById(R.id.StickerImage);
        // The canvas FrameLayout that receives every bubble and sticker and is later captured for
        // saving.
        save_image = (FrameLayout) findViewById(R.id.save_image);
        main_Layout = (RelativeLayout) findViewById(R.id.main_layout);
        activity_name = (TextView) findViewById(R.id.createcard_font_style);

    }

    /*  OnClick Event Performer   */
    @Override
    public void onClick(View v) {
        // Each case wraps its steps in its own try blocks, so a failure while hiding the panel
        // does not stop the following steps. The outer catch covers everything else.
        try {
            switch (v.getId()) {
                // Before asking to save, the font panel is hidden and both the selected sticker
                // and text bubble leave edit mode, so the canvas is captured with neither one
                // selected.
                case R.id.Save_Imageactivity:
                    try {
                        Hide_Layout();
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }
                    try {
                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                        Save_Image_Done();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // A tap on the canvas itself clears both selections and hides the font panel.
                case R.id.save_image:
                    try {
                        Hide_Layout();
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }
                    try {
                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                    break;
                // Shows the confirmation dialog first. If building it throws, the break skips the
                // clean-up steps below.
                case R.id.Back_Activty_photo_edit:
                    try {
                        Back_Activity();
                    } catch (Exception Err) {
                        Err.printStackTrace();
                        break;
                    }
                    try {
                        Hide_Layout();
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }
                    try {
                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                    break;
                // Opens the sticker picker dialog without touching the current selection.
                case R.id.StickerImage:
                    ShowStickerImage();
                    break;
                // Marks the coming pick as a sticker photo. Filter_Cancelled checks this flag
                // later in the crop and filter flow.
                case R.id.Add_Image:
                    try {
                        Hide_Layout();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        Sticker_Add = 1;
                        pickFromGallery();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Both selections are cleared before the new bubble is created, and addBubble then
                // selects the new bubble itself.
                case R.id.ADD_TEXT:
                    try {
                        Hide_Layout();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                        addBubble();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // Swaps the button bar for the overlay strip and slides the strip in, with both
                // selections cleared.
                case R.id.overlayImage:
                    try {
                        Button_Layout.setVisibility(View.GONE);
                        Sticker_layout_visibility.setVisibility(View.VISIBLE);

                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                        Animation right_to_set_animation = AnimationUtils.loadAnimation(this, R.anim.laft_to_right_animation);
                        Sticker_layout_visibility.startAnimation(right_to_set_animation);
                        try {
                            Hide_Layout();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } catch (Resources.NotFoundException ex) {
                        ex.printStackTrace();
                    }

                    break;
                // Hides the overlay strip with the reverse animation and brings the button bar
                // back when it was hidden.
                case R.id.Done_close_sticker:
                    try {
                        try {
                            Hide_Layout();
                        } catch (Exception ex) {ex.printStackTrace();
                        }
                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                        if (Button_Layout.getVisibility() == View.GONE) {
                            Button_Layout.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getApplicationContext(), "Visible", Toast.LENGTH_LONG).show();
                        }
                        Sticker_layout_visibility.setVisibility(View.GONE);
                        Animation right_to_right_animation = AnimationUtils.loadAnimation(this, R.anim.right_to_laft_animation);
                        Sticker_layout_visibility.startAnimation(right_to_right_animation);
                    } catch (Resources.NotFoundException ex) {
                        ex.printStackTrace();
                    }
                    break;
                // The font panel is hidden only when a sticker was selected; the text selection is
                // cleared either way.
                case R.id.Quotes_Add:
                    try {
                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                            try {
                                Hide_Layout();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setInEdit(false);
                        }
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        // A fragment found under the app-name tag is removed in the same
                        // transaction. addToBackStack lets the Back key pop the dialog.
                        Fragment prev = getSupportFragmentManager().findFragmentByTag("" + getResources().getString(R.string.app_name));
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);

                        // Kept in the static field so the quote fragments can dismiss it after
                        // placing a quote.
                        dialogFragment = new Quotes_List();

                        // Full-screen translucent theme without a title bar, so the dialog covers
                        // the editor.
                        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialogFragment.setAllowEnterTransitionOverlap(true);
                        dialogFragment.show(ft, "fragment_Quotes_Add");
                    } catch (Resources.NotFoundException ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*STICKER IMAGE  SHOW IN A DIALOG FRAGMENT  EVENT IN METHOD  */
    private void ShowStickerImage() {
        // Shows the sticker picker as a full-screen translucent dialog under the fmSticker tag.
        FragmentManager fm = getSupportFragmentManager();
        StickerImageFM editNameDialog = new StickerImageFM();
        editNameDialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        editNameDialog.show(fm, getResources().getString(R.string.fmSticker));
    }

    /*  END  */

    /*EVENT OF DONE IMAGE SHOW TO IN METHOD  */
    private void Save_Image_Done() {
        // Yes leads to Saved_Image_Gallery; No just closes the dialog and leaves the canvas as it
        // is.
        new AlertDialog.Builder(this)
                .setTitle("Save Photo!")
                .setMessage("Do you want to save this photo?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Saved_Image_Gallery();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .show();

    }
    /*  END  */

    /*SAVE IMAGE IN GALLERY */
    long time;

    /**
     * Captures save_image through its drawing cache and trims fully transparent rows and columns.
     * It writes the result as a JPEG via bitmapConvertToFile, then opens Share with that file's
     * Uri and finishes this editor.
     */
    private void Saved_Image_Gallery() {
        time = System.currentTimeMillis();

        // The cache is enabled and built first so getDrawingCache returns the canvas contents.
        // getDrawingCache returns null when no cache can be built, which leads to the "Image Not
        // Save" toast.
        save_image.setDrawingCacheEnabled(true);
        save_image.buildDrawingCache();
        Bitmap SavedBitmep = save_image.getDrawingCache();
        if (SavedBitmep != null) {
            // CropBitmapTransparency cuts the capture down to the bounding box of its
            // non-transparent pixels.
            Bitmap saved = CropBitmapTransparency(SavedBitmep);
            // An empty folder name makes bitmapConvertToFile write {time}.jpg into the savepath
            // public directory.
            bitmapConvertToFile(saved, "");
            String file_name = time + ".jpg";
            // Frees the cached bitmap once it has been written to disk.
            save_image.destroyDrawingCache();
            Toast.makeText(getApplicationContext(), "Save Image", Toast.LENGTH_SHORT).show();

            // The name and path are built after bitmapConvertToFile, which overwrites time. They
            // therefore point at the file just written.
            File Url_Path = new File(Environment.getExternalStoragePublicDirectory("" + getResources().getString(R.string.savepath)), time + ".jpg");
            Uri urisave = Uri.fromFile(Url_Path);
            // Share gets the file Uri as data, plus the file name and the "Photo_Edit" origin as
            // extras.
            Intent intent = new Intent(this, Share.class);
            intent.setData(urisave);
            intent.putExtra("File_name_save", file_name);
            intent.putExtra("Activity_Name", "Photo_Edit");
            startActivity(intent);
            // The editor is finished before the interstitial is requested, so leaving Share does
            // not return to it.
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            showInterstitial();
        } else {
            Toast.makeText(getApplicationContext(), "Image Not Save", Toast.LENGTH_SHORT).show();
        }
    }

    /*END FOR SAVE IMAGE IN GALLERY*/



    /*EVENT BACK OF ACTIVITY PRESS BACK BUTTON*/
    private void Back_Activity() {
        // Yes goes to Invitation_Card_Maker and finishes this editor; No leaves everything as it
        // is.
        try {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure?").setMessage("You Want To Back!")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Photo_Edit_Activity.this, Invitation_Card_Maker.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            showInterstitial();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*END*/

    /*    ADD TEXT TO IMAGE SHOW IN FRAME AND WAY OF DOUBLE CLCIK EDIT THE TEXT */
    private void addBubble() {
        // Creates a text bubble with the default prompt text, in black, with 0 as its last
        // constructor argument. Its callbacks are wired to the shared canvas, list and input
        // dialog, and it is added full-size to save_image and selected.
        String textset =  getResources().getString(R.string.double_click_input_text);
        final BubbleTextView bubbleTextView = new BubbleTextView(this, textset, Color.BLACK, 0);
        // Transparent image resource used as the bubble's base image behind the text.
        bubbleTextView.setImageResource(R.mipmap.transparent400_4000);
        bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Delete removes the bubble from both the list and the canvas, so mViews and
                // save_image stay in step.
                mViews.remove(bubbleTextView);
                save_image.removeView(bubbleTextView);
            }

            @Override
            public void onEdit(final BubbleTextView bubbleTextView) {

                // Selecting a bubble deselects any sticker, swaps the current text bubble and
                // opens the font and colour panel.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentEditTextView.setInEdit(false);
                mCurrentEditTextView = bubbleTextView;
                mCurrentEditTextView.setInEdit(true);
                try {
                    Show_Layout();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onClick(BubbleTextView bubbleTextView) {
                // A single tap opens the shared input dialog for this bubble.
                mBubbleInputDialog.setBubbleTextView(bubbleTextView);
                mBubbleInputDialog.show();
            }

            @Override
            public void onTop(BubbleTextView bubbleTextViewCol) {

            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        save_image.addView(bubbleTextView, lp);


        /*ADD TEXT TO Frame LAYOUT SHOW*/
        mViews.add(bubbleTextView);
        // Selecting the new bubble also tries to dismiss the quotes dialog; setCurrentEdit guards
        // that step with its catch.
        setCurrentEdit(bubbleTextView);

    }

    /**
     * Clears the sticker and the previous text selection, marks the given bubble as selected, then
     * dismisses the quotes dialog. Dismissal comes last, so when dialogFragment is still null the
     * caught exception leaves the new selection in place. That happens when no quotes dialog has
     * been opened yet.
     */
    private void setCurrentEdit(BubbleTextView mCurrentEditTextView) {
        try {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);

            }
            if (this.mCurrentEditTextView != null) {
                this.mCurrentEditTextView.setInEdit(false);

            }
            this.mCurrentEditTextView = mCurrentEditTextView;
            this.mCurrentEditTextView.setInEdit(true);
            dialogFragment.dismiss();
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage; the VM treats both calls as
     * requests.
     */
    public static void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @VisibleForTesting
    public ProgressDialog mProgressDialog;

    /**
     * Reuses the same dialog, so repeated calls never stack a second dialog on the first.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /*CREATE CLICKABLE IMAGE PLACEHOLDERS FROM THE FRAME JSON OF THE SELECTED CARD*/
    private void loadJSONFromAsset() {
        // Reads the frame JSON for the selected card and adds one clickable plus icon per entry to
        // frames_layout, placed by the entry's x and y translation. The views get ids 1, 2, 3 in
        // list order, which btnclick switches on; a file with two entries creates placeholders 1
        // and 2.
        try {
            InputStream is = getAssets().open("Json_File/frame" + Selected_ID + ".json");
            // The buffer is sized from available(), so the single read is expected to take in the
            // whole file.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Json_File_Class>>() {
            }.getType();
            List<Json_File_Class> list = gson.fromJson(json, listType);
            int imageViewCounter = 0;
            // A canvas wider than it is tall uses the landscape branch; equal width and height
            // count as portrait. Both branches build the same placeholders and differ only in how
            // much they log.
            if (F_HEIGHT < F_WIDTH) {
                for (Json_File_Class objJson : list) {
                    simpleRelativeLayout = (RelativeLayout) findViewById(R.id.frames_layout);
                    // The frame layout is resized to the canvas size on each pass, with the same
                    // values every time.
                    simpleRelativeLayout.getLayoutParams().height = F_HEIGHT;
                    simpleRelativeLayout.getLayoutParams().width = F_WIDTH;
                    simpleRelativeLayout.setBackgroundColor(Color.BLACK);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageviewset_landscrap = new ImageView(this);
                    imageViewCounter++;
                    // Ids start at 1 because the counter is incremented before use.
                    imageviewset_landscrap.setId(imageViewCounter);
                    imageviewset_landscrap.setLayoutParams(params);
                    // Positions are stored as strings in the JSON. A non-numeric one throws
                    // NumberFormatException, which the IOException catch below does not handle.
                    imageviewset_landscrap.setTranslationX(Float.parseFloat(objJson.getX_position()));
                    imageviewset_landscrap.setTranslationY(Float.parseFloat(objJson.getY_position()));
                    imageviewset_landscrap.setClickable(true);
                    imageviewset_landscrap.setImageResource(R.drawable.ic_plus_set);
                    imageviewset_landscrap.setOnClickListener(btnclick);
                    simpleRelativeLayout.addView(imageviewset_landscrap);
                    Log.e("Image Id :", String.valueOf(imageViewCounter));
                    Log.e("Get Image Width :", String.valueOf(Float.parseFloat(objJson.getWidth())));
                    Log.e("Get Image Height :", String.valueOf(Float.parseFloat(objJson.getHeight())));
                    Log.e("X_Position :", String.valueOf(Float.parseFloat(objJson.getX_position())));
                    Log.e("Y_Position :", String.valueOf(Float.parseFloat(objJson.getY_position())));
                }
            } else {
                for (Json_File_Class objJson : list) {
                    simpleRelativeLayout = (RelativeLayout) findViewById(R.id.frames_layout);
                    simpleRelativeLayout.getLayoutParams().height = F_HEIGHT;
                    simpleRelativeLayout.getLayoutParams().width = F_WIDTH;
                    simpleRelativeLayout.setBackgroundColor(Color.BLACK);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageviewset_portrait = new ImageView(this);
                    imageViewCounter++;
                    imageviewset_portrait.setId(imageViewCounter);
                    imageviewset_portrait.setLayoutParams(params);
                    imageviewset_portrait.setTranslationX(Float.parseFloat(objJson.getX_position()));
                    imageviewset_portrait.setTranslationY(Float.parseFloat(objJson.getY_position()));
                    imageviewset_portrait.setClickable(true);
                    imageviewset_portrait.setImageResource(R.drawable.ic_plus_set);
                    imageviewset_portrait.setOnClickListener(btnclick);
                    simpleRelativeLayout.addView(imageviewset_portrait);
                    Log.e("Image Id :", String.valueOf(imageViewCounter));
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    /*METHOD SELECTED DRAWABLE BACKGROUND ADJUSTED IN FRAME LAYOUT AND SIZE*/
    private class PrepareData extends AsyncTask<Void, Void, Void> {
        /**
         * Opened in doInBackground, then consumed and closed in onPostExecute on the UI thread.
         */
        private InputStream IStream_frames;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... param) {
            try {
                // The asset path uses the same card number as the frame JSON. A missing file fails
                // the task with a RuntimeException.
                IStream_frames = getAssets().open("Background/background" + Selected_ID + ".jpg");
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            try {

                // Decoding happens on the UI thread, after the stream was opened on the worker
                // thread.
                Drawable drawable_frame = Drawable.createFromStream(IStream_frames, null);
                IStream_frames.close();
                Selected_Image.setImageDrawable(drawable_frame);


                // pxToMm and applyDimension in millimetres cancel out, so widthPx equals the
                // drawable's intrinsic width. For example, an intrinsic width of 500 px at density
                // 2.0 stays 500 px here and becomes 1000 after the density step below.
                float widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, pxToMm(Selected_Image.getDrawable().getIntrinsicWidth(), context), getResources().getDisplayMetrics());
                float heightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, pxToMm(Selected_Image.getDrawable().getIntrinsicHeight(), context), getResources().getDisplayMetrics());

                float density = context.getResources().getDisplayMetrics().density;

                // Despite the dp suffix, these are pixel values: the intrinsic size multiplied by
                // density.
                int widthdp = (int) (widthPx * density);
                int heightdp = (int) (heightPx * density);

                // Stored for loadJSONFromAsset, which sizes the frame layout and picks its branch
                // from them.
                F_WIDTH = widthdp;
                F_HEIGHT = heightdp;

                // The card and the canvas get the same size, so the saved capture keeps the
                // background's proportions.
                ViewGroup.LayoutParams layoutPar= card_view_left.getLayoutParams();
                layoutPar.height = heightdp;
                layoutPar.width = widthdp;
                card_view_left.setLayoutParams(layoutPar);

                ViewGroup.LayoutParams layoutParams = save_image.getLayoutParams();
                layoutParams.width = widthdp;
                layoutParams.height = heightdp;
                Log.e(TAG, "widthPx" + widthdp);
                Log.e(TAG, "heightPx" + heightdp);
                save_image.setLayoutParams(layoutParams);

                // Setup is visually complete once the canvas is sized, so the loading dialog goes
                // away here.
                hideProgressDialog();
            } catch (Throwable ex) {
                // Any failure while decoding or sizing is rethrown on the UI thread.
                throw new RuntimeException(ex);
            }
        }
    }

    // VertcalColorSeekBar  LIBRARY METHOD & EVENT PER FORMED IT'S GET COLOR AND FONT COLOR CHANGES
    private void VerticalColorSeekBar_GetColor(ColorPickerSeekBar colorSeekBar) {
        // Registers on the colorPickerSeekBar field rather than on its parameter. Each colour
        // change is applied to the selected text bubble and ignored while none is selected.
        try {
            colorPickerSeekBar.setOnColorSeekbarChangeListener(new ColorPickerSeekBar.OnColorSeekBarChangeListener() {
                @Override
                public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
                    if (null != mCurrentEditTextView) {
                        mCurrentEditTextView.setFontColor(color);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Convert pixel to Millimeter*/
    public static float pxToMm(float px, Context context) {
        // Divides by the pixel length of one millimetre on this screen. With xdpi 254, one
        // millimetre is 254 / 25.4 = 10 px, so 500 px becomes 50 mm.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return px / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm);
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar back button, the system Back key leaves without a confirmation
        // dialog.
        Intent intent = new Intent(this, Invitation_Card_Maker.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    /**
     * Writes the bitmap as a full-quality JPEG named after the current time, asks the media
     * scanner to index it, and returns the file. "edit" skips writing and returns null. Any folder
     * name other than "" or "edit" reaches the stream with file1 still null, and the exception is
     * rethrown as RuntimeException.
     */
    public File bitmapConvertToFile(Bitmap bitmap, String folderName) {
        time = System.currentTimeMillis();
        File file1 = null;
        FileOutputStream fos = null;
        try {
            if (!folderName.equals("edit")) {
                // The public directory named by the savepath resource; mkdir creates only that
                // last level.
                File sdCard = Environment.getExternalStoragePublicDirectory("" + savepaths.toString());
                File dir = new File(sdCard, "");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                if (folderName.equals("")) {
                    file1 = new File(dir, time + ".jpg");
                }

                fos = new FileOutputStream(file1);
                // JPEG has no alpha channel, so transparent canvas pixels are not kept in the
                // file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // The scan makes the new file visible to gallery apps; its completion callback
                // posts an empty runnable.
                MediaScannerConnection.scanFile(this, new String[]{file1.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {

                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Photo_Edit_Activity.this.runOnUiThread(new Runnable() {
                            public void run() {

                            }
                        });
                    }
                });
            }
        } catch (Exception e) {

            throw new RuntimeException(e);
        } finally {
            // The stream is flushed and closed even after a failure, and errors from closing are
            // ignored.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e2) {
                    // ignore
                }
            }
        }
        return file1;
    }

    /*  END*/

    /*METHOD  SHOW COLOR SELECTING IN APP WITH COLOR GRID AND COLOR PICKER DIALOG*/
    private void ColorSelect() {
        /*Get Color Position and Text Color Changes*/
        context = this.getApplicationContext();
        // Fills the colour grid, sizes it to fit all swatches in one row, and applies a tapped
        // swatch to the selected text bubble. It also wires choice_color to a colour-wheel dialog
        // that does the same.
        GridView gridView = (GridView) findViewById(R.id.gridView);
        ColorPicker.getColorPicker(this, gridView);
        // Must run after getColorPicker has set the adapter; with no adapter the width is left
        // unchanged.
        setDynamicWidth(gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter's item at the tapped position is the colour int itself.
                mPickedColor = (int) parent.getItemAtPosition(position);
                mCurrentEditTextView.setFontColor(mPickedColor);

            }
        });
        /*/END*/

        try {
            choice_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialogs need an activity context, and the context field now holds the
                    // application context, so a local one is taken here.
                    Context context = Photo_Edit_Activity.this;
                    // Flower wheel with density 12, an editable hex field tinted holo blue, and OK
                    // and Cancel buttons.
                    ColorPickerDialogBuilder.with(context).setTitle(R.string.color_dialog_title)
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                            .setPositiveButton("ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    if (allColors != null) {
                                        StringBuilder sb = null;
                                        for (Integer color : allColors) {
                                            if (color != null) {
                                                if (sb == null) {
                                                    sb = new StringBuilder("Color List:");
                                                }
                                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                            }
                                        }
                                    }
                                    // The OK button applies the selected colour to the current
                                    // text bubble.
                                    mCurrentEditTextView.setFontColor(selectedColor);
                                }
                            }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).showColorEdit(true)
                            .setColorEditTextColor(ContextCompat.getColor(Photo_Edit_Activity.this, android.R.color.holo_blue_bright))
                            .build().show();
                }
            });
        }catch (Exception ex){
            // A failure while wiring the dialog is rethrown unchecked.
            throw new RuntimeException(ex);
        }
    }

    /**SET DYNAMIC WIDTH OF COLOR GRIDVIEW OF ADDING GRID VIEW WIDTH */
    private void setDynamicWidth(GridView gridView) {
        // Makes the grid as wide as all its items in one row: the first item's measured width
        // times the item count. For example, 20 swatches of 48 px give a width of 960 px.
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter == null) {
            /** Nothing to do, there are no items to show. */
            return;
        }
        int items = gridViewAdapter.getCount();
        int totalWidth = 0;

        View listItem = gridViewAdapter.getView(0, null, gridView);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the item reports its natural
        // size.
        listItem.measure(0, 0);
        totalWidth = listItem.getMeasuredWidth();
        totalWidth *= items;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = totalWidth;
        gridView.setLayoutParams(params);
    }
    /*Add Text With Font Style*/
    private void SetFontStyleText() {
        // Fills the horizontal font strip with one Font_Style per label. A tap sends its position,
        // together with the context field, to the selected bubble's setFontStyle.
        try {
            final String[] fonts = {"Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",
                    "Font", "Font", "Font", "Font", "Font",};
            // Bound again here as well as in GetID; both lookups return the same view.
            font_styleRecyclerView = (RecyclerView) findViewById(R.id.text_font_style_set);
            font_styleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ArrayList<Font_Style> arrayList_font = new ArrayList<Font_Style>();

            for (int i = 0; i < fonts.length; i++) {
                arrayList_font.add(new Font_Style(fonts[i]));
            }
            Font_Style_Adapter adapter_sticker = new Font_Style_Adapter(this, arrayList_font);
            font_styleRecyclerView.setAdapter(adapter_sticker);
            adapter_sticker.notifyDataSetChanged();

            // RecyclerItemClickListener turns touches on the strip into item positions.
            font_styleRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.e("Tag Id : ", String.valueOf(mViews.size()));
                            mCurrentEditTextView.setFontStyle(context, position);
                        }
                    })
            );
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }

    }

    /**
     * Initialises MobileAds, creates the interstitial and starts loading it. Closing an ad
     * triggers startGame, which requests the next one.
     */
    private void SetAdd() {
        try {
            MobileAds.initialize(this, "" + getResources().getString(R.string.app_id));
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

            AdRequest adRequest = new AdRequest.Builder().build();

            // The first load is requested here, so the startGame call below finds it loading and
            // does not request again.
            mInterstitialAd.loadAd(adRequest);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    startGame();
                }
            });

            // Also starts the 500 ms game timer through resumeGame.
            startGame();
        } catch (Exception Exc) {
            Exc.printStackTrace();
        }
    }


    /**
     * Creates the rewarded-video ad, registers this activity as its listener, requests a load and
     * starts the 10 second reward timer.
     */
    private void RewardedVideo(){
        try {
            MobileAds.initialize(this, "" + getResources().getString(R.string.app_id));
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();
            startGameReward();
        }catch (Exception exc){
            exc.printStackTrace();
        }

    }

    /**
     * The load call is skipped when an ad is already loaded. The flags are reset so onResume
     * treats the reward timer as running.
     */
    private void startGameReward(){
        loadRewardedVideoAd();
        createTimerReword(COUNTER_TIME);
        mGamePaused = false;
        mGameOver = false;
    }
    /**
     * Loads a rewarded video ad.
     */
    private void loadRewardedVideoAd() {
        // The ad unit comes from the Reward_ID resource.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getResources().getString(R.string.Reward_ID), new AdRequest.Builder().build());
        }
    }


    /**
     * One timer field shared by createTimer and createTimerReword. Each cancels whatever timer is
     * stored before replacing it, so starting one countdown stops the other.
     */
    private CountDownTimer mCountDownTimer;
    private RewardedVideoAd mRewardedVideoAd;
    // The countdown length in seconds for the reward timer.
    private static final long COUNTER_TIME = 10L;
    // The current number of coins.
    private int mCoinCount;
    /**
     * Set by pauseGame and cleared when the reward timer is created again. onResume restarts the
     * reward timer only while this is set and the countdown has not finished.
     */
    private boolean mGamePaused;
    /**
     * Coins added when the reward countdown reaches zero.
     */
    private static final int GAME_OVER_REWARD = 1;
    /**
     * Set when the reward countdown finishes, which stops onResume from restarting it.
     */
    private boolean mGameOver;

    /**
     * Create a timer from the given milliseconds, the interval of onTick() is 50 milliseonds.
     */
    private void createTimer(long milliseconds) {

        // Cancelling first keeps only one timer running in the shared field.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // onTick records the remaining time so onResume can restart from it. Unlike
        // createTimerReword this method does not start the timer; resumeGame does.
        mCountDownTimer = new CountDownTimer(milliseconds, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimerMilliseconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                mGameIsInProgress = false;
            }
        };
    }

    /**
     * Create a timer from the given seconds, the interval of onTick() is 50 milliseonds.
     */
    private long mTimeRemaining;

    /**
     * Takes seconds, runs for time × 1000 ms and starts at once; for example, 10 gives a 10000 ms
     * countdown.
     */
    private void createTimerReword(long time) {

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new CountDownTimer(time * 1000, 50) {
            @Override
            public void onTick(long millisUnitFinished) {
                // Whole seconds left, from integer division plus one: 3400 ms left gives 3 + 1 =
                // 4, and exactly 3000 ms also gives 4.
                mTimeRemaining = ((millisUnitFinished / 1000) + 1);
            }

            @Override
            public void onFinish() {
                // Adds GAME_OVER_REWARD coins and marks the countdown over, so later resumes do
                // not restart it.
                addCoins(GAME_OVER_REWARD);
                mGameOver = true;
            }
        };
        mCountDownTimer.start();

    }

    /**
     * Increments the number of coins.
     */
    private void addCoins(int coins) {
        // Shared by the countdown finish and by onRewarded, so both kinds of reward accumulate in
        // one counter.
        mCoinCount += coins;
    }


    /**
     * Shows the reward video(s).
     */
    private void showRewardedVideo() {
        // Plays the ad when it is loaded. Otherwise it shows a toast and restarts the reward
        // cycle, which requests a new load.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            startGameReward();
        }
    }


    /**
     * Restarts the interstitial timer from its recorded remainder. If the reward timer was paused
     * before finishing, it restarts that too from mTimeRemaining. When both apply, the reward
     * timer is created second and replaces the first in the shared field.
     */
    @Override public void onResume() {
        super.onResume();

        // Resume the game if it was in progress and not over.
        if (mGameIsInProgress) {
            resumeGame(mTimerMilliseconds);
        }
        // Resume the paused timer if the game is not over.
        if (!mGameOver && mGamePaused) {
            resumeGames();
        }

        // Make all necessary calls to mRewardedVideoAd's resume() method.
        mRewardedVideoAd.resume(this);
    }
    /**
     * Recreates and starts the reward timer from the seconds remaining after a pause.
     */
    private void resumeGames() {
        // Recreates the reward timer from the seconds it had left at pause time.
        createTimerReword(mTimeRemaining);
        mGamePaused = false;
    }

    // Override the Activity's onPause() method to pause the game.
    @Override public void onPause() {
        // Stops the shared timer and records the pause before the ad SDK is paused and the
        // superclass runs.
        mCountDownTimer.cancel();
        pauseGame();
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    /**
     * Pauses the game. This is called in onPause() to pause the game when the game activity is
     * is no longer in focus, for example, the user presses the Android Home button.
     */
    private void pauseGame() {
        // Pause the timer.
        mCountDownTimer.cancel();
        // onResume reads this flag to decide whether to resume the reward timer.
        mGamePaused = true;
    }

    private void showInterstitial() {
        // Shows the ad when it has loaded. Otherwise startGame requests a load and restarts the
        // short timer.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startGame();
        }
    }

    /**
     * True while the 500 ms timer runs; onResume restarts that timer only when this is set.
     */
    boolean mGameIsInProgress;
    // The remaining time in milliseconds of the running timer.
    long mTimerMilliseconds;

    // The timer length in milliseconds used when starting the game.
    private static final long TIMER_LENGTH_MILLISECONDS = 500;
    /**
     * Requests a new interstitial only when none is loading or loaded, so repeated calls do not
     * pile up requests. It then starts the 500 ms timer.
     */
    private void startGame() {
        // Load an interstitial ad.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

        resumeGame(TIMER_LENGTH_MILLISECONDS);
    }

    /**
     * Creates the game timer and starts it.
     *
     * @param milliseconds The number of milliseconds for the game to remain active.
     */
    private void resumeGame(long milliseconds) {
        // Create a new timer for the correct length and start it.
        mGameIsInProgress = true;
        // Stored before the timer starts, so onResume has a value even if no tick arrives.
        mTimerMilliseconds = milliseconds;

        createTimer(milliseconds);
        mCountDownTimer.start();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad as soon as one is closed.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * The ad's reward amount goes into the same coin counter as the countdown reward.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Reward the user.
        addCoins(rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoStarted() {

    }


    private static final int DOWNLOAD_NOTIFICATION_ID_DONE = 911;

    /**
     * On Android 6.0 and later, the storage and wallpaper permissions are checked and requested.
     * Earlier versions grant them at install and only get a no-op transition.
     */
    private void openRun() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            insertDummyContactWrapper();
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Collects every permission not yet granted. A non-empty list leads to one requestPermissions
     * call with code 124, whichever branch is taken. permissionsNeeded holds labels for
     * permissions where addPermission returned false, and it only chooses the branch.
     */
    private void insertDummyContactWrapper() {
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.SET_WALLPAPER))
            permissionsNeeded.add("Wallpaper");
        if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read Storage");
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write Storage");
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                String message = "You need to grant access to " + permissionsNeeded.get(0);
                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                }
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
            return;
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Adds the permission to the list when it is not granted. It returns false only when the
     * permission is missing and Android would not show a rationale: before the first request and
     * after a permanent denial. Granted permissions and older Android versions return true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                // Every entry defaults to granted, so permissions missing from the result arrays
                // count as granted. A denial re-runs openRun only while Android would still show
                // the request, so a permission refused for good is not asked for again.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.SET_WALLPAPER, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Entries present in the result overwrite the defaults with the real grant
                // results.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for Permissions
                if (perms.get(Manifest.permission.SET_WALLPAPER) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All three permissions granted, so nothing else is needed.
                    overridePendingTransition(0, 0);
                } else {
                    // Ask again when a denied permission may still be asked for
                    for (int i = 0; i < permissions.length; i++)
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permissions[i])) {
                            openRun();
                            break;
                        }
                    // Show Toast that Some Permission are Denied or Something
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default: {
                // Other request codes go to the superclass handler.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /* END */


    private void Sticker_Get(RecyclerView sticker_recycleview) {
        try {
            // A fresh list on each call, so running Sticker_Get again does not duplicate overlays.
            arrayList_Overlayimage = new ArrayList<>();
            assetManager = getAssets();

            String[] thumb = assetManager.list("OverlayImage");
            /*Sort File Name Are a Ascending Order*/
            Collections.sort(Arrays.asList(thumb), new Comparator<String>() {
                public int compare(String o1, String o2) {
                    return extractInt(o1) - extractInt(o2);
                }

                int extractInt(String s) {
                    String num = s.replaceAll("\\D", "");
                    // return 0 if no digits found
                    return num.isEmpty() ? 0 : Integer.parseInt(num);
                }
            });
            /*/END*/
            Drawable thumb_Draw[] = new Drawable[thumb.length];
            for (int i = 0; i < thumb.length; i++) {
                // Each file becomes a Drawable held in memory for the whole session, and the
                // stream is closed right after decoding.
                InputStream thumb_Stream = getAssets().open("OverlayImage/" + thumb[i]);
                Drawable thumb_For = Drawable.createFromStream(thumb_Stream, null);
                thumb_Stream.close();
                thumb_Draw[i] = thumb_For;
                System.gc();
                OverlayClass overlay = new OverlayClass(thumb_Draw[i]);
                arrayList_Overlayimage.add(overlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*On Seek Bar Calculation of OverLayer Image Transpearnsi*/

        if (OverlaySeekbar != null) {
            // Every move of the bar re-applies its progress to the overlay, both as the view alpha
            // and as the image alpha.
            OverlaySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                int progressChangedValue = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    progressChangedValue = progress;
                    try {
                        if (OverlayImageView != null) {
                            OverlayImageView.setAlpha(OverlaySeekbar.getProgress());
                            OverlayImageView.setImageAlpha(OverlaySeekbar.getProgress());
                        }
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }


        try {
            // A horizontal strip whose adapter gets the same list that the tap handler indexes.
            sticker_recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            Overlay_Adapter adapter = new Overlay_Adapter(this, arrayList_Overlayimage);
            sticker_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            try {
                sticker_recycleview.addOnItemTouchListener(
                        new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                try {
                                    showProgressDialog();
                                    // The tap position indexes arrayList_Overlayimage, which is in
                                    // the same order as the adapter.
                                    OverlayClass drawableID = arrayList_Overlayimage.get(position);
                                    OverlayImageView.setImageDrawable(drawableID.getImage());

                                    if (OverlaySeekbar != null) {
                                        // The current seek bar value is applied at once, so a new
                                        // overlay keeps the strength already chosen.
                                        OverlayImageView.setAlpha(OverlaySeekbar.getProgress());
                                        OverlayImageView.setImageAlpha(OverlaySeekbar.getProgress());

                                    } else {

                                        // Without the seek bar, the overlay gets a fixed alpha of
                                        // 30.
                                        OverlayImageView.setAlpha(30);
                                        OverlayImageView.setImageAlpha(30);

                                    }
                                    hideProgressDialog();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        })
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The StickerView_Resize overload. The font panel is hidden because it only serves text, and
     * the new sticker becomes the one in edit mode.
     */
    private void setCurrentEdit(StickerView_Resize mCurrentStickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
            try {
                Hide_Layout();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentView = mCurrentStickerView;
        mCurrentView.setInEdit(true);
        try {
            Hide_Layout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


        /**
         * Scans every pixel with getPixel and crops to the bounding box of pixels whose alpha is
         * above 0, returning null when there are none. In a 100×50 bitmap whose visible pixels
         * span x 10 to 19 and y 5 to 9, the result is the 10×5 region starting at (10, 5). The
         * scan costs one getPixel call per pixel.
         */
        Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // The top byte of the ARGB int is alpha; the mask strips the sign extension that
                // the shift brings in.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {   // pixel is not 100% transparent
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // The starting values (min at the size, max at -1) survive only when no pixel passed, so
        // min > max means fully transparent.
        if ((maxX < minX) || (maxY < minY)) {
            return null; // Bitmap is entirely transparent
        }
        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }



    //Start Crop Event
    private void pickFromGallery() {
        //Create an Intent with action as ACTION_GET_CONTENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // On API 16 and later without read access, the picker is not opened on this call.
            // Instead, the permission is requested through requestPermission with code 101 and a
            // rationale string.
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    101);

        } else {

            // GET_CONTENT for any image type. CATEGORY_OPENABLE limits results to content that can
            // be opened as a stream.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The chooser's result returns under RESULT_LOAD_IMAGE.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), RESULT_LOAD_IMAGE);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results start uCrop, and crop results go to handleCropResult. A crop error comes
        // back with RESULT_ERROR rather than RESULT_OK, so it is checked separately.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE) {
                final Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    startCropActivity(data.getData());
                } else {
                    Toast.makeText(Photo_Edit_Activity.this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }


    }

    private void startCropActivity(@NonNull Uri uri) {
        // The output is SampleCropImage.png in the cache directory.
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += ".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        // basisConfig sets the source aspect ratio, then advancedConfig adds the PNG output
        // option.
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(Photo_Edit_Activity.this);
    }

    /**
     * Sometimes you want to adjust more options, it's done via {@link UCrop.Options} class.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // PNG output keeps any transparent pixels in the cropped file.
        UCrop.Options options = new UCrop.Options();

        // Output the cropped image as PNG
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        return uCrop.withOptions(options);
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {
        try {
            // Locks the crop to the source image's own aspect ratio; a NumberFormatException
            // returns the builder unchanged.
            uCrop = uCrop.useSourceImageAspectRatio();
        } catch (NumberFormatException e) {
            Log.i(TAG, String.format("Number please: %s", e.getMessage()));
            return uCrop;
        }

        return uCrop;
    }

    /**
     * Retrieve cropped image Uri from the result intent
     */
    private void handleCropResult(@NonNull Intent result) {
        // The cropped file's Uri opens the filter dialog; without one, a toast reports the
        // failure.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Filter_Image(resultUri);
        } else {
            Toast.makeText(Photo_Edit_Activity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Retrieve error that caused crop to fail
     */
    private void handleCropError(@NonNull Intent result) {
        // Shows the error's message when uCrop supplied one, otherwise a generic toast.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(Photo_Edit_Activity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }



    //End Crop Event


    private void Filter_Image(Uri resultUri) {
        // Opens a full-screen dialog that first shows the cropped image in a UCropView. Two
        // seconds later it captures that frame, trims its transparent border into
        // Crop_image_Complate and shows it in the GPUImageView, sized to the bitmap. A filter
        // strip appears after the same delay. Apply saves the filtered picture for
        // picSaveListener, and Back with confirmation places the unfiltered crop as a sticker.
        List<Model> arrayList_filter = new ArrayList<>();
        mFilter = null;
        alertDialog_Filter = new AlertDialog.Builder(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = getLayoutInflater();
        convertView_filter = inflater.inflate(R.layout.fiter_image_background, null);
        alertDialog_Filter.setView(convertView_filter);
        final AlertDialog dialog = alertDialog_Filter.create();
        // The window animation is set before show, so the opening slide uses it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;
        dialog.show();
        try {

            Filter_Back = (RelativeLayout) convertView_filter.findViewById(R.id.Filter_Back);

            final FrameLayout Filter_Save = (FrameLayout) convertView_filter.findViewById(R.id.Filter_Save);
            // Same view id as Filter_Save, so both names refer to one FrameLayout.
            image_Frame_layout = (FrameLayout) convertView_filter.findViewById(R.id.Filter_Save);
            img_filter = (GPUImageView) convertView_filter.findViewById(R.id.img1);
            SeekBar seekBar = (SeekBar) convertView_filter.findViewById(R.id.seekBar_filter);
            progressBar_cycl = (ProgressBar) convertView_filter.findViewById(R.id.progressBar_filter);
            final RecyclerView mRecyclerView = (RecyclerView) convertView_filter.findViewById(R.id.recyclerview);
            TextView Apply = (TextView) convertView_filter.findViewById(R.id.Applay);

            // The strip and the filter view stay hidden behind the spinner until the delayed steps
            // below run.
            mRecyclerView.setVisibility(View.GONE);
            progressBar_cycl.setVisibility(View.VISIBLE);
            img_filter.setVisibility(View.GONE);
            try {
                uCropView = (UCropView) convertView_filter.findViewById(R.id.ucrop_fragment);
                // Used only as a preview: the output Uri is null, and the crop frame and grid are
                // hidden next.
                uCropView.getCropImageView().setImageUri(resultUri, null);
                uCropView.getOverlayView().setShowCropFrame(false);
                uCropView.getOverlayView().setShowCropGrid(false);
                uCropView.getOverlayView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes multi-finger gestures in this listener, so they
                        // never reach the overlay view's own touch handling. Single-finger events
                        // pass through.
                        if (event.getPointerCount() > 1) {

                            return true;
                        }
                        return false;
                    }
                });
                // No dimming outside the crop area, so the whole image shows evenly.
                uCropView.getOverlayView().setDimmedColor(Color.TRANSPARENT);
                uCropView.setVisibility(View.VISIBLE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // Created here and reused by the later delayed steps of this dialog.
                handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            image_Frame_layout.setDrawingCacheEnabled(true);
                            image_Frame_layout.buildDrawingCache();
                            // The capture is taken 2 s after the image was set. If the frame is
                            // still fully transparent then, CropBitmapTransparency returns null
                            // and the filter view stays hidden.
                            Bitmap SavedBitmep = image_Frame_layout.getDrawingCache();
                            Bitmap tranprancy = CropBitmapTransparency(SavedBitmep);
                            uCropView.setVisibility(View.GONE);

                            Crop_image_Complate = tranprancy;
                            if (Crop_image_Complate != null) {
                                img_filter.setImage(Crop_image_Complate);
                                img_filter.setVisibility(View.VISIBLE);
                                int width = Crop_image_Complate.getWidth();
                                int height = Crop_image_Complate.getHeight();

                                // The frame is resized to the bitmap's pixel size, so the filter
                                // view matches the trimmed image.
                                ViewGroup.LayoutParams layoutParams = Filter_Save.getLayoutParams();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                Filter_Save.setLayoutParams(layoutParams);
                            }

                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                };
                handler.postDelayed(r, 2000);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            // One strip row per NAME entry, in array order.
            for (int i = 0; i < NAME.length; i++) {
                arrayList_filter.add(new Model(NAME[i]));
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setAdapter(new RecyclerViewAdapter(arrayList_filter, this, Crop_image_Complate));
            mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int positin) {
                    // The tapped position selects the filter offered by GPUImageFilterTools. The
                    // chosen filter is applied and a redraw requested.
                    GPUImageFilterTools.showDialog(positin, Photo_Edit_Activity.this, new GPUImageFilterTools.OnGpuImageFilterChosenListener() {

                        @Override
                        public void onGpuImageFilterChosenListener(final GPUImageFilter filter) {

                            switchFilterTo(filter);
                            img_filter.requestRender();
                        }
                    });

                }

                private void switchFilterTo(final GPUImageFilter filter) {
                    // A filter of the same class as the current one is ignored, so picking it
                    // again keeps the existing adjuster. Filter_Image clears mFilter, so each
                    // dialog starts with no current filter.
                    if (mFilter == null || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
                        mFilter = filter;
                        img_filter.setFilter(mFilter);
                        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
                        // The seek bar is shown only for filters the adjuster can tune.
                        convertView_filter.findViewById(R.id.seekBar_filter).setVisibility(mFilterAdjuster.canAdjust() ? View.VISIBLE : View.GONE);
                    }
                }
            }));
            final Runnable r_progress = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Hides the spinner and shows the strip once; when the spinner is already
                        // hidden, nothing changes.
                        if (progressBar_cycl.getVisibility() == View.VISIBLE) {

                            progressBar_cycl.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
            };
            // Posted 2 s after setup, alongside the capture step.
            handler.postDelayed(r_progress, 2000);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progress = 0;
                @Override
                public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                    progress = progresValue;
                    // Progress is ignored until a filter has been chosen, but a redraw is still
                    // requested.
                    if (mFilterAdjuster != null) {
                        mFilterAdjuster.adjust(progress);
                    }
                    img_filter.requestRender();
                    img_filter.invalidate();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            Apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The public filter_path directory is created first, so saveToPictures has a
                    // folder for Filterimage.jpg.
                    File file = new File(Environment.getExternalStoragePublicDirectory("" + getResources().getString(R.string.filter_path)), "");
                    file.mkdir();
                    Filter_Save.setDrawingCacheEnabled(false);
                    // saveToPictures writes the filtered image under filter_path as
                    // Filterimage.jpg and reports the saved file to picSaveListener.
                    img_filter.saveToPictures("" + getResources().getString(R.string.filter_path), "Filterimage.jpg", picSaveListener);
                    picSaveListener.onPictureSaved(Uri.fromFile(file));
                    // A progress dialog covers the save for 1500 ms, after which it and the filter
                    // dialog are dismissed.
                    proDialog = new ProgressDialog(Photo_Edit_Activity.this);
                    proDialog.setMessage("Please wait...");
                    proDialog.show();

                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            try {

                                proDialog.dismiss();
                                dialog.dismiss();
                            } catch (Exception exc) {
                                exc.printStackTrace();
                            }
                        }
                    };
                    handler.postDelayed(r, 1500);

                    // The filter dialog is also dismissed at once if still showing, ahead of the
                    // delayed step.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            Filter_Back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks before discarding the filter; Cancel turns the same alert into an error
                    // notice. Confirm, when a crop exists, places the unfiltered crop via
                    // Filter_Cancelled; 2 s later it closes the filter dialog and turns the alert
                    // into a success notice. Without a crop, confirming changes nothing.
                    new SweetAlertDialog(Photo_Edit_Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Are you sure?")
                            .setContentText("You Want To Clear Filter?")
                            .setCancelText("No,cancel plz!")
                            .setConfirmText("Yes,Clear Filter!")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.setTitleText("Cancelled!")
                                            .setContentText("Your image can not be Cancel :)")
                                            .setConfirmText("OK")
                                            .showCancelButton(false)
                                            .setCancelClickListener(null)
                                            .setConfirmClickListener(null)
                                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(final SweetAlertDialog sDialog) {
                                    if (Crop_image_Complate != null) {
                                        Filter_Cancelled(Crop_image_Complate);
                                        showInterstitial();

                                        final Runnable r = new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    dialog.dismiss();
                                                    sDialog.setTitleText("Done!")
                                                            .setContentText("Your image has been Clear Filter!")
                                                            .setConfirmText("OK")
                                                            .showCancelButton(false)
                                                            .setCancelClickListener(null)
                                                            .setConfirmClickListener(null)
                                                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                                } catch (Exception exc) {
                                                    exc.printStackTrace();
                                                }
                                            }
                                        };
                                        handler.postDelayed(r, 2000);
                                    }
                                }
                            })
                            .show();


                }
            });
        } catch (Exception Exc) {
            Exc.printStackTrace();
        }


    }

    /**
     * Places the unfiltered crop as a resizable sticker only when the photo came from Add_Image,
     * with delete, select and bring-to-front callbacks, then resets the flag. Exceptions from the
     * outer part are rethrown unchecked.
     */
    private void Filter_Cancelled(Bitmap crop_image_Complate) {

        try {

            if (crop_image_Complate != null && Sticker_Add == 1) {
                if (crop_image_Complate != null) {

                    try {
                        final StickerView_Resize stickerViewResize = new StickerView_Resize(this);
                        stickerViewResize.setImageBitmap(crop_image_Complate);


                        stickerViewResize.setOperationListener(new StickerView_Resize.OperationListener() {
                            @Override
                            public void onDeleteClick() {
                                // Delete keeps mViews and the canvas in step.
                                mViews.remove(stickerViewResize);
                                save_image.removeView(stickerViewResize);
                            }

                            @Override
                            public void onEdit(StickerView_Resize stickerViewResize) {

                                // Selecting this sticker clears the text selection and the
                                // previous sticker; when a sticker was selected, the font panel is
                                // hidden too.
                                if (mCurrentEditTextView != null) {
                                    mCurrentEditTextView.setInEdit(false);
                                }
                                if (mCurrentView != null) {
                                    mCurrentView.setInEdit(false);
                                    try {
                                        Hide_Layout();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                mCurrentView = stickerViewResize;
                                mCurrentView.setInEdit(true);

                            }

                            @Override
                            public void onTop(StickerView_Resize stickerViewResiz) {
                                // Moves the sticker to the end of mViews. With [A, B, C], onTop(A)
                                // finds index 0, which is not 2, so A is removed and appended: [B,
                                // C, A]. An entry already last is left alone. Only the list order
                                // changes; the children of save_image keep their order.
                                int position = mViews.indexOf(stickerViewResiz);
                                if (position == mViews.size() - 1) {
                                    return;
                                }
                                StickerView_Resize stickerTemp = (StickerView_Resize) mViews.remove(position);
                                mViews.add(mViews.size(), stickerTemp);
                            }
                        });

                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        // Added to the canvas at full size, then recorded in mViews and selected.
                        save_image.addView(stickerViewResize, lp);

                        /*ADD IMAGE TO Frame LAYOUT SHOW*/
                        mViews.add(stickerViewResize);
                        setCurrentEdit(stickerViewResize);
                        // Each placed photo also shows an interstitial or requests one.
                        showInterstitial();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Reset so a later crop not started from Add_Image is not turned into a sticker
                // here.
                Sticker_Add = 0;
            }
            final AlertDialog dialog = alertDialog_Filter.create();
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }


        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }


    //Decode an image Uri into a Bitmap
    public static Bitmap decodeUriToBitmap(Context mContext, Uri sendUri) {
        // Opens the Uri through the content resolver and decodes it at full size. Any failure is
        // logged and null is returned.
        Bitmap getBitmap = null;
        try {
            InputStream image_stream;
            try {
                image_stream = mContext.getContentResolver().openInputStream(sendUri);
                getBitmap = BitmapFactory.decodeStream(image_stream);
                image_stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBitmap;
    }

    /**
     * Called with the saved filtered picture's Uri. It decodes the picture with the context field
     * and, when that yields a bitmap, adds it to the canvas as a selected sticker with the same
     * delete and bring-to-front callbacks as Filter_Cancelled. No Sticker_Add check applies here.
     */
    GPUImageView.OnPictureSavedListener picSaveListener = new GPUImageView.OnPictureSavedListener() {


        @Override
        public void onPictureSaved(Uri uri) {
            Log.e("Applay Bitmap", String.valueOf(uri));
            try {

                // By this point the context field holds the application context, which is enough
                // for the content resolver.
                filter_image_done = decodeUriToBitmap(context, uri);

                if (filter_image_done != null) {

                    try {
                        final StickerView_Resize stickerViewResize = new StickerView_Resize(Photo_Edit_Activity.this);
                        stickerViewResize.setImageBitmap(filter_image_done);


                        stickerViewResize.setOperationListener(new StickerView_Resize.OperationListener() {
                            @Override
                            public void onDeleteClick() {
                                mViews.remove(stickerViewResize);
                                save_image.removeView(stickerViewResize);
                            }

                            @Override
                            public void onEdit(StickerView_Resize stickerViewResize) {
                                // Unlike Filter_Cancelled, selecting this sticker leaves the text
                                // bubble's edit mode as it is.
                                if (mCurrentView != null) {
                                    mCurrentView.setInEdit(false);
                                    try {
                                        Hide_Layout();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                mCurrentView = stickerViewResize;
                                mCurrentView.setInEdit(true);


                            }

                            @Override
                            public void onTop(StickerView_Resize stickerViewResiz) {
                                // Same reordering as the other stickers: [A, B, C] with onTop(B)
                                // gives [A, C, B].
                                int position = mViews.indexOf(stickerViewResiz);
                                if (position == mViews.size() - 1) {
                                    return;
                                }
                                StickerView_Resize stickerTemp = (StickerView_Resize) mViews.remove(position);
                                mViews.add(mViews.size(), stickerTemp);
                            }
                        });

                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        save_image.addView(stickerViewResize, lp);

                        /*ADD IMAGE TO Frame LAYOUT SHOW*/
                        mViews.add(stickerViewResize);
                        setCurrentEdit(stickerViewResize);
                        showInterstitial();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


            } catch (Exception ex) {

                ex.printStackTrace();
            }

        }

    };


    /**
     * Declared to throw Exception, but the body catches everything, so callers' catch blocks never
     * fire. A null layout before GetID is printed and ignored.
     */
    public static void Show_Layout() throws Exception {
        try {
            Font_And_Color_layout.setVisibility(View.VISIBLE);

        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    /**
     * Same pattern as Show_Layout; the quote fragments and selection routines call it to close the
     * font and colour panel.
     */
    public static void Hide_Layout() throws Exception {
        try {
            Font_And_Color_layout.setVisibility(View.GONE);
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }



    /**
     * Full-screen dialog that pages through seven quote categories in a ViewPager. Done and the
     * close button both find the dialog by the tag it was shown under and dismiss it.
     */
    public static class Quotes_List extends DialogFragment {

        /**
         * Static, so the last inflated view is shared across instances of this dialog.
         */
        static View dialogView;

        @Override
        public void onActivityCreated(Bundle savedState) {
            super.onActivityCreated(savedState);
            // Set in onActivityCreated because the dialog and its window exist by then.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            try {

                dialogView = inflater.inflate(R.layout.show_demo_card, container, false);
                LinearLayout closeButton = (LinearLayout) dialogView.findViewById(R.id.closeDialogImg);
                LinearLayout Done_List = (LinearLayout) dialogView.findViewById(R.id.Done_List);

                Done_List.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The tag matches the one passed to show in the Quotes_Add case.
                            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("fragment_Quotes_Add");
                            if (prev != null) {
                                DialogFragment df = (DialogFragment) prev;

                                df.dismiss();
                            }
                            Toast.makeText(getActivity(), "Thank You!", Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("fragment_Quotes_Add");
                            if (prev != null) {
                                DialogFragment df = (DialogFragment) prev;

                                df.dismiss();
                            }
                            Toast.makeText(getActivity(), "Thank You!", Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                ViewPager viewPager = (ViewPager) dialogView.findViewById(R.id.viewpager_set_botton);
                setupViewPager(viewPager);
                // The zoom-out transformer animates page changes, and true draws the pages in
                // reverse order.
                viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return dialogView;
        }

        /**
         * Tabs appear in the order they are added, and each category fragment loads its own asset
         * folder.
         */
        private void setupViewPager(ViewPager viewPager) {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
            adapter.addFragment(new Birthday(), "HAPPY BIRTHDAY");
            adapter.addFragment(new Christmas(), "CHRISTMAS");
            adapter.addFragment(new Diwali(), "DIWALI");
            adapter.addFragment(new Valentine(), "VALENTINE");
            adapter.addFragment(new Anniversary(), "ANNIVERSARY");
            adapter.addFragment(new Love(), "LOVE");
            adapter.addFragment(new Chocolate_day(), "CHOCOLATE DAY");
            viewPager.setAdapter(adapter);
        }

        /**
         * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
         * position indexes both.
         */
        class ViewPagerAdapter extends FragmentPagerAdapter {
            private final List<Fragment> mFragmentList = new ArrayList<>();
            private final List<String> mFragmentTitleList = new ArrayList<>();


            public ViewPagerAdapter(FragmentManager manager) {
                super(manager);
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            public void addFragment(Fragment fragment, String title) {
                mFragmentList.add(fragment);
                mFragmentTitleList.add(title);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mFragmentTitleList.get(position);
            }
        }
    }


    /**
     * Tab listing quotes from the QuotesInvitation/Birthday assets. Tapping one places it on the
     * canvas as a new text bubble, selects it and closes the quotes dialog.
     */
    public static class Birthday extends Fragment {

        /**
         * Reused for each file read in preparedata_sticker.
         */
        private InputStream inputStream;
        List<Read_Json_File> arrayList_Quotes;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            // Shares the diwali_quotes layout and its RecyclerView id with several other tabs.
            View Fview = inflater.inflate(R.layout.diwali_quotes, container, false);
            // Must run before the adapter is built, because it replaces arrayList_Quotes; the
            // adapter is constructed with whatever list the field holds at that moment.
            preparedata_sticker();
            RecyclerView sticker_recycleview = (RecyclerView) Fview.findViewById(R.id.Recycleview_diwali);
            sticker_recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            Quotesadapter adapter = new Quotesadapter(getActivity(), arrayList_Quotes);
            sticker_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            sticker_recycleview.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            // The position is both the index into the quotes and the last argument
                            // to BubbleTextView.
                            final String textset = arrayList_Quotes.get(position).getQuotes();
                            final BubbleTextView bubbleTextView = new BubbleTextView(getActivity(), textset, Color.BLACK, position);
                            bubbleTextView.setImageResource(R.mipmap.transparent400_4000);
                            bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
                                @Override
                                public void onDeleteClick() {
                                    // mViews and save_image are the activity's static fields, so
                                    // the bubble is removed from the shared canvas state.
                                    mViews.remove(bubbleTextView);
                                    save_image.removeView(bubbleTextView);
                                    try {
                                        Hide_Layout();
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onEdit(final BubbleTextView bubbleTextView) {

                                    // The edit selection switches to this bubble, and the font and
                                    // colour panel opens.
                                    if (mCurrentView != null) {
                                        mCurrentView.setInEdit(false);
                                    }
                                    mCurrentEditTextView.setInEdit(false);
                                    mCurrentEditTextView = bubbleTextView;
                                    mCurrentEditTextView.setInEdit(true);
                                    try {
                                        Show_Layout();
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onClick(BubbleTextView bubbleTextView) {
                                    mBubbleInputDialog.setBubbleTextView(bubbleTextView);
                                    mBubbleInputDialog.show();
                                }

                                @Override
                                public void onTop(BubbleTextView bubbleTextViewCol) {

                                }
                            });
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                            save_image.addView(bubbleTextView, lp);
                            bubbleTextView.getTag(position);

                            /*ADD TEXT TO Frame LAYOUT SHOW*/
                            mViews.add(bubbleTextView);
                            setCurrentEdit(bubbleTextView);
                        }

                    })
            );
            return Fview;
        }

        /**
         * Same as the activity's text selection, but without a catch. dialogFragment is set when
         * Quotes_Add shows the dialog that hosts this tab.
         */
        private void setCurrentEdit(BubbleTextView mCurrentEditTextView) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);

            }
            if (Photo_Edit_Activity.mCurrentEditTextView != null) {
                Photo_Edit_Activity.mCurrentEditTextView.setInEdit(false);

            }
            Photo_Edit_Activity.mCurrentEditTextView = mCurrentEditTextView;
            Photo_Edit_Activity.mCurrentEditTextView.setInEdit(true);
            Photo_Edit_Activity.dialogFragment.dismiss();
        }

        /*  END*/

        private void preparedata_sticker() {
            // Lists the category folder, sorts it by the numbers in the names, and parses each
            // file as a JSON list of quotes. Each parse replaces arrayList_Quotes, so after the
            // loop it holds the last file's entries in numeric order. An empty folder leaves the
            // list empty.
            arrayList_Quotes = new ArrayList<Read_Json_File>();
            try {
                String[] massage = getResources().getAssets().list("QuotesInvitation/Birthday");
                // Same digit comparison as in Sticker_Get, so "2.json" sorts before "10.json".
                Collections.sort(Arrays.asList(massage), new Comparator<String>() {
                    public int compare(String o1, String o2) {
                        return extractInt(o1) - extractInt(o2);
                    }

                    int extractInt(String s) {
                        String num = s.replaceAll("\\D", "");
                        // return 0 if no digits found
                        return num.isEmpty() ? 0 : Integer.parseInt(num);
                    }
                });

                for (int i = 0; i < massage.length; i++) {
                    // The file is opened twice; only inputStream is read, and both streams are
                    // closed before parsing.
                    InputStream massage_path = getActivity().getAssets().open("QuotesInvitation/Birthday/" + massage[i]);
                    String massagefile = massage[i];
                    inputStream = getActivity().getAssets().open("QuotesInvitation/Birthday/" + massagefile);

                    // available() sizes the buffer for a single read of the whole asset.
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    massage_path.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Read_Json_File>>() {
                    }.getType();
                    arrayList_Quotes = gson.fromJson(json, listType);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }

        }

    }

    /**
     * Christmas tab: same flow as Birthday, with the christmas_quotes layout and the
     * QuotesInvitation/Christmas folder. Each tap is wrapped in a try, so a failing quote is only
     * logged.
     */
    public static class Christmas extends Fragment {

        List<Read_Json_File> arrayList_Quotes;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View Fview = inflater.inflate(R.layout.christmas_quotes, container, false);
            preparedata_sticker();
            RecyclerView sticker_recycleview = (RecyclerView) Fview.findViewById(R.id.sticker_Recycleview);
            sticker_recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            Quotesadapter adapter = new Quotesadapter(getActivity(), arrayList_Quotes);
            sticker_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            sticker_recycleview.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            try {
                                final String textset = arrayList_Quotes.get(position).getQuotes();
                                final BubbleTextView bubbleTextView = new BubbleTextView(getActivity(), textset, Color.BLACK, position);
                                bubbleTextView.setImageResource(R.mipmap.transparent400_4000);
                                bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
                                    @Override
                                    public void onDeleteClick() {
                                        mViews.remove(bubbleTextView);
                                        save_image.removeView(bubbleTextView);
                                        try {
                                            Hide_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onEdit(final BubbleTextView bubbleTextView) {

                                        if (mCurrentView != null) {
                                            mCurrentView.setInEdit(false);
                                        }
                                        mCurrentEditTextView.setInEdit(false);
                                        mCurrentEditTextView = bubbleTextView;
                                        mCurrentEditTextView.setInEdit(true);
                                        try {
                                            Show_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onClick(BubbleTextView bubbleTextView) {
                                        mBubbleInputDialog.setBubbleTextView(bubbleTextView);
                                        mBubbleInputDialog.show();
                                    }

                                    @Override
                                    public void onTop(BubbleTextView bubbleTextViewCol) {

                                    }
                                });
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                                save_image.addView(bubbleTextView, lp);
                                bubbleTextView.getTag(position);

                                /*ADD TEXT TO Frame LAYOUT SHOW*/
                                mViews.add(bubbleTextView);
                                setCurrentEdit(bubbleTextView);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    })
            );
            return Fview;
        }

        /**
         * Dismisses the quotes dialog only while it is visible, inside a catch.
         */
        private void setCurrentEdit(BubbleTextView mCurrentEditTextView) {
            try {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (Photo_Edit_Activity.mCurrentEditTextView != null) {
                    Photo_Edit_Activity.mCurrentEditTextView.setInEdit(false);

                }
                Photo_Edit_Activity.mCurrentEditTextView = mCurrentEditTextView;
                Photo_Edit_Activity.mCurrentEditTextView.setInEdit(true);
                if (Photo_Edit_Activity.dialogFragment.isVisible()) {
                    Photo_Edit_Activity.dialogFragment.dismiss();
                }
            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
        }

        /*  END*/
        private InputStream inputStream;

        /**
         * Same parsing as Birthday, so this tab shows the last Christmas file's quotes in numeric
         * order.
         */
        private void preparedata_sticker() {

            arrayList_Quotes = new ArrayList<Read_Json_File>();

            try {
                String[] massage = getResources().getAssets().list("QuotesInvitation/Christmas");
                Collections.sort(Arrays.asList(massage), new Comparator<String>() {
                    public int compare(String o1, String o2) {
                        return extractInt(o1) - extractInt(o2);
                    }

                    int extractInt(String s) {
                        String num = s.replaceAll("\\D", "");
                        // return 0 if no digits found
                        return num.isEmpty() ? 0 : Integer.parseInt(num);
                    }
                });

                for (int i = 0; i < massage.length; i++) {
                    InputStream massage_path = getActivity().getAssets().open("QuotesInvitation/Christmas/" + massage[i]);
                    String massagefile = massage[i];
                    inputStream = getActivity().getAssets().open("QuotesInvitation/Christmas/" + massagefile);

                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    massage_path.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Read_Json_File>>() {
                    }.getType();
                    arrayList_Quotes = gson.fromJson(json, listType);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Diwali tab: same flow as Birthday, with the QuotesInvitation/Diwali folder and tap handling
     * inside a try.
     */
    public static class Diwali extends Fragment {

        List<Read_Json_File> arrayList_Quotes;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View Fview = inflater.inflate(R.layout.diwali_quotes, container, false);
            preparedata_sticker();
            RecyclerView sticker_recycleview = (RecyclerView) Fview.findViewById(R.id.Recycleview_diwali);
            sticker_recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            Quotesadapter adapter = new Quotesadapter(getActivity(), arrayList_Quotes);
            sticker_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            sticker_recycleview.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            try {
                                final String textset = arrayList_Quotes.get(position).getQuotes();
                                final BubbleTextView bubbleTextView = new BubbleTextView(getActivity(), textset, Color.BLACK, position);
                                bubbleTextView.setImageResource(R.mipmap.transparent400_4000);
                                bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
                                    @Override
                                    public void onDeleteClick() {
                                        mViews.remove(bubbleTextView);
                                        save_image.removeView(bubbleTextView);
                                        try {
                                            Hide_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onEdit(final BubbleTextView bubbleTextView) {
                                        if (mCurrentView != null) {
                                            mCurrentView.setInEdit(false);
                                        }
                                        mCurrentEditTextView.setInEdit(false);
                                        mCurrentEditTextView = bubbleTextView;
                                        mCurrentEditTextView.setInEdit(true);
                                        try {
                                            Show_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onClick(BubbleTextView bubbleTextView) {
                                        mBubbleInputDialog.setBubbleTextView(bubbleTextView);
                                        mBubbleInputDialog.show();
                                    }

                                    @Override
                                    public void onTop(BubbleTextView bubbleTextViewCol) {

                                    }
                                });
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                                save_image.addView(bubbleTextView, lp);
                                bubbleTextView.getTag(position);

                                /*ADD TEXT TO Frame LAYOUT SHOW*/
                                mViews.add(bubbleTextView);
                                setCurrentEdit(bubbleTextView);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    })
            );


            return Fview;
        }

        /**
         * Also hides the font panel when a sticker was selected before the quote is placed.
         */
        private void setCurrentEdit(BubbleTextView mCurrentEditTextView) {
            try {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                    try {
                        Hide_Layout();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (Photo_Edit_Activity.mCurrentEditTextView != null) {
                    Photo_Edit_Activity.mCurrentEditTextView.setInEdit(false);

                }
                Photo_Edit_Activity.mCurrentEditTextView = mCurrentEditTextView;
                Photo_Edit_Activity.mCurrentEditTextView.setInEdit(true);
                Photo_Edit_Activity.dialogFragment.dismiss();
            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
        }

        /*  END*/
        private InputStream inputStream;

        /**
         * Same parsing as Birthday, applied to the Diwali folder.
         */
        private void preparedata_sticker() {

            arrayList_Quotes = new ArrayList<Read_Json_File>();

            try {
                String[] massage = getResources().getAssets().list("QuotesInvitation/Diwali");
                Collections.sort(Arrays.asList(massage), new Comparator<String>() {
                    public int compare(String o1, String o2) {
                        return extractInt(o1) - extractInt(o2);
                    }

                    int extractInt(String s) {
                        String num = s.replaceAll("\\D", "");
                        // return 0 if no digits found
                        return num.isEmpty() ? 0 : Integer.parseInt(num);
                    }
                });

                for (int i = 0; i < massage.length; i++) {
                    InputStream massage_path = getActivity().getAssets().open("QuotesInvitation/Diwali/" + massage[i]);
                    String massagefile = massage[i];
                    inputStream = getActivity().getAssets().open("QuotesInvitation/Diwali/" + massagefile);

                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    massage_path.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Read_Json_File>>() {
                    }.getType();
                    arrayList_Quotes = gson.fromJson(json, listType);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Valentine tab: same flow as Diwali. Its onEdit also hides the panel when deselecting a
     * sticker.
     */
    public static class Valentine extends Fragment {


        List<Read_Json_File> arrayList_Quotes;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View Fview = inflater.inflate(R.layout.diwali_quotes, container, false);
            preparedata_sticker();
            RecyclerView sticker_recycleview = (RecyclerView) Fview.findViewById(R.id.Recycleview_diwali);
            sticker_recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            Quotesadapter adapter = new Quotesadapter(getActivity(), arrayList_Quotes);
            sticker_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            sticker_recycleview.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            try {


                                final String textset = arrayList_Quotes.get(position).getQuotes();
                                final BubbleTextView bubbleTextView = new BubbleTextView(getActivity(), textset, Color.BLACK, position);
                                bubbleTextView.setImageResource(R.mipmap.transparent400_4000);
                                bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
                                    @Override
                                    public void onDeleteClick() {
                                        mViews.remove(bubbleTextView);
                                        save_image.removeView(bubbleTextView);
                                        try {
                                            Hide_Layout();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onEdit(final BubbleTextView bubbleTextView) {

                                        if (mCurrentView != null) {
                                            mCurrentView.setInEdit(false);
                                            // Hidden here and shown again just below, so the panel
                                            // ends visible for the text bubble.
                                            try {
                                                Hide_Layout();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                        mCurrentEditTextView.setInEdit(false);
                                        mCurrentEditTextView = bubbleTextView;
                                        mCurrentEditTextView.setInEdit(true);
                                        try {
                                            Show_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onClick(BubbleTextView bubbleTextView) {
                                        mBubbleInputDialog.setBubbleTextView(bubbleTextView);
                                        mBubbleInputDialog.show();
                                    }

                                    @Override
                                    public void onTop(BubbleTextView bubbleTextViewCol) {

                                    }
                                });
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                                save_image.addView(bubbleTextView, lp);
                                bubbleTextView.getTag(position);

                                /*ADD TEXT TO Frame LAYOUT SHOW*/
                                mViews.add(bubbleTextView);
                                setCurrentEdit(bubbleTextView);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    })
            );


            return Fview;
        }

        private void setCurrentEdit(BubbleTextView mCurrentEditTextView) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);

            }
            if (Photo_Edit_Activity.mCurrentEditTextView != null) {
                Photo_Edit_Activity.mCurrentEditTextView.setInEdit(false);

            }
            Photo_Edit_Activity.mCurrentEditTextView = mCurrentEditTextView;
            Photo_Edit_Activity.mCurrentEditTextView.setInEdit(true);
            Photo_Edit_Activity.dialogFragment.dismiss();
        }

        /*  END*/
        private InputStream inputStream;

        /**
         * Same parsing as Birthday, applied to the Valentine folder.
         */
        private void preparedata_sticker() {

            arrayList_Quotes = new ArrayList<Read_Json_File>();

            try {
                String[] massage = getResources().getAssets().list("QuotesInvitation/Valentine");
                Collections.sort(Arrays.asList(massage), new Comparator<String>() {
                    public int compare(String o1, String o2) {
                        return extractInt(o1) - extractInt(o2);
                    }

                    int extractInt(String s) {
                        String num = s.replaceAll("\\D", "");
                        // return 0 if no digits found
                        return num.isEmpty() ? 0 : Integer.parseInt(num);
                    }
                });

                for (int i = 0; i < massage.length; i++) {
                    InputStream massage_path = getActivity().getAssets().open("QuotesInvitation/Valentine/" + massage[i]);
                    String massagefile = massage[i];
                    inputStream = getActivity().getAssets().open("QuotesInvitation/Valentine/" + massagefile);

                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    massage_path.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Read_Json_File>>() {
                    }.getType();
                    arrayList_Quotes = gson.fromJson(json, listType);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Anniversary tab: same flow as Birthday, with no try around the tap handler, so an exception
     * there leaves the handler.
     */
    public static class Anniversary extends Fragment {

        List<Read_Json_File> arrayList_Quotes;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View Fview = inflater.inflate(R.layout.diwali_quotes, container, false);
            preparedata_sticker();
            RecyclerView sticker_recycleview = (RecyclerView) Fview.findViewById(R.id.Recycleview_diwali);
            sticker_recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            Quotesadapter adapter = new Quotesadapter(getActivity(), arrayList_Quotes);
            sticker_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            sticker_recycleview.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            final String textset = arrayList_Quotes.get(position).getQuotes();
                            final BubbleTextView bubbleTextView = new BubbleTextView(getActivity(), textset, Color.BLACK, position);
                            bubbleTextView.setImageResource(R.mipmap.transparent400_4000);
                            bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
                                @Override
                                public void onDeleteClick() {
                                    mViews.remove(bubbleTextView);
                                    save_image.removeView(bubbleTextView);
                                    try {
                                        Hide_Layout();
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onEdit(final BubbleTextView bubbleTextView) {

                                    if (mCurrentView != null) {
                                        mCurrentView.setInEdit(false);
                                    }
                                    mCurrentEditTextView.setInEdit(false);
                                    mCurrentEditTextView = bubbleTextView;
                                    mCurrentEditTextView.setInEdit(true);
                                    try {
                                        Show_Layout();
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onClick(BubbleTextView bubbleTextView) {
                                    mBubbleInputDialog.setBubbleTextView(bubbleTextView);
                                    mBubbleInputDialog.show();
                                }

                                @Override
                                public void onTop(BubbleTextView bubbleTextViewCol) {

                                }
                            });
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                            save_image.addView(bubbleTextView, lp);
                            bubbleTextView.getTag(position);

                            /*ADD TEXT TO Frame LAYOUT SHOW*/
                            mViews.add(bubbleTextView);
                            setCurrentEdit(bubbleTextView);
                        }

                    })
            );

            return Fview;
        }

        /**
         * Same as Birthday's selection, without a catch.
         */
        private void setCurrentEdit(BubbleTextView mCurrentEditTextView) {

            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);

            }
            if (Photo_Edit_Activity.mCurrentEditTextView != null) {
                Photo_Edit_Activity.mCurrentEditTextView.setInEdit(false);

            }
            Photo_Edit_Activity.mCurrentEditTextView = mCurrentEditTextView;
            Photo_Edit_Activity.mCurrentEditTextView.setInEdit(true);
            Photo_Edit_Activity.dialogFragment.dismiss();
        }

        /*  END*/
        private InputStream inputStream;

        /**
         * Same parsing as Birthday, applied to the Anniversary folder.
         */
        private void preparedata_sticker() {

            arrayList_Quotes = new ArrayList<Read_Json_File>();

            try {
                String[] massage = getResources().getAssets().list("QuotesInvitation/Anniversary");
                Collections.sort(Arrays.asList(massage), new Comparator<String>() {
                    public int compare(String o1, String o2) {
                        return extractInt(o1) - extractInt(o2);
                    }

                    int extractInt(String s) {
                        String num = s.replaceAll("\\D", "");
                        // return 0 if no digits found
                        return num.isEmpty() ? 0 : Integer.parseInt(num);
                    }
                });

                for (int i = 0; i < massage.length; i++) {
                    InputStream massage_path = getActivity().getAssets().open("QuotesInvitation/Anniversary/" + massage[i]);
                    String massagefile = massage[i];
                    inputStream = getActivity().getAssets().open("QuotesInvitation/Anniversary/" + massagefile);

                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    massage_path.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Read_Json_File>>() {
                    }.getType();
                    arrayList_Quotes = gson.fromJson(json, listType);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Love tab: same flow as Diwali, with the QuotesInvitation/Love folder.
     */
    public static class Love extends Fragment {


        List<Read_Json_File> arrayList_Quotes;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View Fview = inflater.inflate(R.layout.diwali_quotes, container, false);
            preparedata_sticker();
            RecyclerView sticker_recycleview = (RecyclerView) Fview.findViewById(R.id.Recycleview_diwali);
            sticker_recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            Quotesadapter adapter = new Quotesadapter(getActivity(), arrayList_Quotes);
            sticker_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            sticker_recycleview.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            try {
                                final String textset = arrayList_Quotes.get(position).getQuotes();
                                final BubbleTextView bubbleTextView = new BubbleTextView(getActivity(), textset, Color.BLACK, position);
                                bubbleTextView.setImageResource(R.mipmap.transparent400_4000);
                                bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
                                    @Override
                                    public void onDeleteClick() {
                                        mViews.remove(bubbleTextView);
                                        save_image.removeView(bubbleTextView);
                                        try {
                                            Hide_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onEdit(final BubbleTextView bubbleTextView) {

                                        if (mCurrentView != null) {
                                            mCurrentView.setInEdit(false);
                                        }
                                        mCurrentEditTextView.setInEdit(false);
                                        mCurrentEditTextView = bubbleTextView;
                                        mCurrentEditTextView.setInEdit(true);
                                        try {
                                            Show_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onClick(BubbleTextView bubbleTextView) {
                                        mBubbleInputDialog.setBubbleTextView(bubbleTextView);
                                        mBubbleInputDialog.show();
                                    }

                                    @Override
                                    public void onTop(BubbleTextView bubbleTextViewLove) {

                                    }
                                });
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                                save_image.addView(bubbleTextView, lp);
                                bubbleTextView.getTag(position);

                                /*ADD TEXT TO Frame LAYOUT SHOW*/
                                mViews.add(bubbleTextView);
                                setCurrentEdit(bubbleTextView);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    })
            );


            return Fview;
        }

        private void setCurrentEdit(BubbleTextView mCurrentEditTextView) {
            try {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (Photo_Edit_Activity.mCurrentEditTextView != null) {
                    Photo_Edit_Activity.mCurrentEditTextView.setInEdit(false);

                }
                Photo_Edit_Activity.mCurrentEditTextView = mCurrentEditTextView;
                Photo_Edit_Activity.mCurrentEditTextView.setInEdit(true);
                Photo_Edit_Activity.dialogFragment.dismiss();
            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
        }

        /*  END*/
        private InputStream inputStream;

        /**
         * Same parsing as Birthday, applied to the Love folder.
         */
        private void preparedata_sticker() {

            arrayList_Quotes = new ArrayList<Read_Json_File>();

            try {
                String[] massage = getResources().getAssets().list("QuotesInvitation/Love");
                Collections.sort(Arrays.asList(massage), new Comparator<String>() {
                    public int compare(String o1, String o2) {
                        return extractInt(o1) - extractInt(o2);
                    }

                    int extractInt(String s) {
                        String num = s.replaceAll("\\D", "");
                        // return 0 if no digits found
                        return num.isEmpty() ? 0 : Integer.parseInt(num);
                    }
                });

                for (int i = 0; i < massage.length; i++) {
                    InputStream massage_path = getActivity().getAssets().open("QuotesInvitation/Love/" + massage[i]);
                    String massagefile = massage[i];
                    inputStream = getActivity().getAssets().open("QuotesInvitation/Love/" + massagefile);

                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    massage_path.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Read_Json_File>>() {
                    }.getType();
                    arrayList_Quotes = gson.fromJson(json, listType);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Chocolate Day tab: same flow as Christmas, with the QuotesInvitation/Chocolate_day folder.
     */
    public static class Chocolate_day extends Fragment {
        /**
         * This field hides the activity's static mViews inside this class. Bubbles added and
         * deleted from this tab are tracked here rather than in Photo_Edit_Activity.mViews, but
         * they are still children of the shared save_image.
         */
        private ArrayList<View> mViews;

        List<Read_Json_File> arrayList_Quotes;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View Fview = inflater.inflate(R.layout.christmas_quotes, container, false);
            // A new list each time the view is created, so it holds only bubbles added since then.
            mViews = new ArrayList<>();
            preparedata_sticker();
            RecyclerView sticker_recycleview = (RecyclerView) Fview.findViewById(R.id.sticker_Recycleview);
            sticker_recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            Quotesadapter adapter = new Quotesadapter(getActivity(), arrayList_Quotes);
            sticker_recycleview.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            sticker_recycleview.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {

                            try {
                                final String textset = arrayList_Quotes.get(position).getQuotes();
                                final BubbleTextView bubbleTextView = new BubbleTextView(getActivity(), textset, Color.BLACK, position);
                                bubbleTextView.setImageResource(R.mipmap.transparent400_4000);
                                bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
                                    @Override
                                    public void onDeleteClick() {
                                        mViews.remove(bubbleTextView);
                                        save_image.removeView(bubbleTextView);
                                        try {
                                            Hide_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onEdit(final BubbleTextView bubbleTextView) {

                                        if (mCurrentView != null) {
                                            mCurrentView.setInEdit(false);
                                        }
                                        mCurrentEditTextView.setInEdit(false);
                                        mCurrentEditTextView = bubbleTextView;
                                        mCurrentEditTextView.setInEdit(true);
                                        try {
                                            Show_Layout();
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onClick(BubbleTextView bubbleTextView) {
                                        mBubbleInputDialog.setBubbleTextView(bubbleTextView);
                                        mBubbleInputDialog.show();
                                    }

                                    @Override
                                    public void onTop(BubbleTextView bubbleTextViewChoco) {

                                    }
                                });
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                                save_image.addView(bubbleTextView, lp);
                                bubbleTextView.getTag(position);

                                /*ADD TEXT TO Frame LAYOUT SHOW*/
                                mViews.add(bubbleTextView);
                                setCurrentEdit(bubbleTextView);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    })
            );


            return Fview;
        }

        private void setCurrentEdit(BubbleTextView mCurrentEditTextView) {
            try {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                }
                if (Photo_Edit_Activity.mCurrentEditTextView != null) {
                    Photo_Edit_Activity.mCurrentEditTextView.setInEdit(false);

                }
                Photo_Edit_Activity.mCurrentEditTextView = mCurrentEditTextView;
                Photo_Edit_Activity.mCurrentEditTextView.setInEdit(true);
                Photo_Edit_Activity.dialogFragment.dismiss();
            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
        }

        /*  END*/
        private InputStream inputStream;

        /**
         * Same parsing as Birthday, applied to the Chocolate_day folder.
         */
        private void preparedata_sticker() {

            arrayList_Quotes = new ArrayList<Read_Json_File>();

            try {
                String[] massage = getResources().getAssets().list("QuotesInvitation/Chocolate_day");
                Collections.sort(Arrays.asList(massage), new Comparator<String>() {
                    public int compare(String o1, String o2) {
                        return extractInt(o1) - extractInt(o2);
                    }

                    int extractInt(String s) {
                        String num = s.replaceAll("\\D", "");
                        // return 0 if no digits found
                        return num.isEmpty() ? 0 : Integer.parseInt(num);
                    }
                });

                for (int i = 0; i < massage.length; i++) {
                    InputStream massage_path = getActivity().getAssets().open("QuotesInvitation/Chocolate_day/" + massage[i]);
                    String massagefile = massage[i];
                    inputStream = getActivity().getAssets().open("QuotesInvitation/Chocolate_day/" + massagefile);

                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    massage_path.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Read_Json_File>>() {
                    }.getType();
                    arrayList_Quotes = gson.fromJson(json, listType);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }


}
