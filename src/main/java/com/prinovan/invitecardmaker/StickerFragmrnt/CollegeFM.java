/*
 * Shows a three-column grid of sticker images decoded from the "Sticker/College" asset folder and,
 * when one is tapped, adds it as a resizable StickerView_Resize on the activity's static canvas
 * Photo_Edit_Activity.save_image. The list built by getImageToAssetsFile is handed to the adapter
 * and also kept in stickerImagess, which the click handler reads by position. Stickers placed here
 * are recorded in mViews; the static Photo_Edit_Activity.mCurrentView marks the one in edit mode
 * and is swapped on each add or edit. Adding a sticker ends with ExitFragment closing the picker
 * dialog found by the fmSticker tag.
 */
package com.prinovan.invitecardmaker.StickerFragmrnt;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.prinovan.invitecardmaker.Adapter.StickerList_Adapterbackgroundcolor;
import com.prinovan.invitecardmaker.Adapter_Click_Event.RecyclerItemClickListener;
import com.prinovan.invitecardmaker.Photo_Edit_Activity;
import com.prinovan.invitecardmaker.R;
import com.prinovan.invitecardmaker.StickerImage;
import com.prinovan.invitecardmaker.Sticker_Class.StickerView_Resize;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CollegeFM extends Fragment{
    private List<StickerImage> stickerImagess;
    private RecyclerView StickerRecyclerView;
    private AssetManager assetManager;
    private StickerList_Adapterbackgroundcolor adapter;
    /**
     * Placed stickers in the order they were added; onTop moves one to the end. A fresh list is
     * made in each onCreateView, so earlier stickers drop out of it.
     */
    ArrayList<View> mViews;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View Fview =  inflater.inflate(R.layout.stickerimagecomanfm,container,false);
        mViews = new ArrayList<View>();
            Fabric.with(getActivity(), new Crashlytics());

        StickerRecyclerView = (RecyclerView)Fview.findViewById(R.id.StickerRecyclerView);
        // getImageToAssetsFile decodes every asset on this thread before the adapter exists; its
        // result is stickerImagess itself, which keeps click positions and list indexes aligned.
        adapter = new StickerList_Adapterbackgroundcolor(getActivity(), getImageToAssetsFile());
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        StickerRecyclerView.setLayoutManager(mLayoutManager);
        // The first argument must match the GridLayoutManager's span of 3 for the per-column
        // offsets to be correct.
        StickerRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,dpToPx(10), true));
        StickerRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        StickerRecyclerViewClick();
        return Fview;
    }

    private void StickerRecyclerViewClick() {
        StickerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                StickerImage image = stickerImagess.get(position);
                Drawable textset = image.getImage();
                // Assumes each decoded asset is a BitmapDrawable, which holds for plain raster
                // files decoded by createFromStream.
                Bitmap bitmap = ((BitmapDrawable)textset).getBitmap();
                if (bitmap!=null) {
                    // Every tap builds a separate sticker view, so repeated taps on one thumbnail
                    // place several copies.
                    final StickerView_Resize stickerViewResize = new StickerView_Resize(getActivity());
                    stickerViewResize.setImageBitmap(bitmap);
                    stickerViewResize.setOperationListener(new StickerView_Resize.OperationListener() {
                        @Override
                        public void onDeleteClick() {
                            // Drops the sticker from the tracking list and from the canvas
                            // together so neither holds a stale reference.
                            mViews.remove(stickerViewResize);
                            Photo_Edit_Activity.save_image.removeView(stickerViewResize);
                        }

                        @Override
                        public void onEdit(StickerView_Resize stickerViewResize) {

                            // Repeats the focus swap of setCurrentEdit without closing the dialog,
                            // so touching a placed sticker just moves edit mode to it; a
                            // Hide_Layout exception is printed and the swap still finishes.
                            if (Photo_Edit_Activity.mCurrentView != null) {
                                Photo_Edit_Activity.mCurrentView.setInEdit(false);
                                try {
                                    Photo_Edit_Activity.Hide_Layout();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Photo_Edit_Activity.mCurrentView = stickerViewResize;
                            Photo_Edit_Activity.mCurrentView.setInEdit(true);

                        }

                        @Override
                        public void onTop(StickerView_Resize stickerViewResize) {
                            // Only the order of mViews changes, not the drawing order in
                            // save_image; e.g. [A, B, C] with onTop(B) becomes [A, C, B], while
                            // the last sticker is left in place.
                            int position = mViews.indexOf(stickerViewResize);
                            if (position != mViews.size() - 1) {
                                StickerView_Resize stickerTemp = (StickerView_Resize) mViews.remove(position);
                                mViews.add(mViews.size(), stickerTemp);
                            }
                        }
                    });

                    // MATCH_PARENT lets the sticker view span the full canvas; it is layered above
                    // the canvas's existing children.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    Photo_Edit_Activity.save_image.addView(stickerViewResize, lp);
                    mViews.add(stickerViewResize);

                    // Runs after addView so the sticker is attached before edit mode is set and
                    // the picker closes.
                    setCurrentEdit(stickerViewResize);

                }
            }
        }));
    }
    /**
     * Clears edit mode on whatever sticker was current, makes the new one current, then dismisses
     * the picker.
     */
    private void setCurrentEdit(StickerView_Resize stickerViewResize) {
        if (Photo_Edit_Activity.mCurrentView != null) {
            Photo_Edit_Activity.mCurrentView.setInEdit(false);
            try {
                Photo_Edit_Activity.Hide_Layout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Photo_Edit_Activity.mCurrentView = stickerViewResize;
        stickerViewResize.setInEdit(true);
        ExitFragment();
    }
    /**
     * Dismisses the fragment tagged fmSticker if the activity's support FragmentManager has one,
     * then shows a toast; when the tag is not found there is no dismissal and no toast. Exceptions
     * such as a failed cast are printed and not rethrown.
     */
    public void ExitFragment()
    {
        try {
            Fragment prev = ((android.support.v4.app.FragmentActivity) (getActivity())).getSupportFragmentManager()
                    .findFragmentByTag(getResources().getString(R.string.fmSticker));
            if (prev != null) {
                DialogFragment df = (DialogFragment) prev;
                df.dismiss();
                Toast.makeText(getActivity(), "Thank You!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces stickerImagess with a new list each call. If listing or opening an asset throws
     * IOException, whatever was decoded before that point is returned.
     */
    public  List<StickerImage> getImageToAssetsFile() {

        String[] images;
        stickerImagess = new ArrayList<StickerImage>();
        Drawable[] sticker;
        try {
            assetManager = getResources().getAssets();
            images = assetManager.list("Sticker/College");
            // Sorts the images array in place through its list view. Digits anywhere in a name are
            // joined into one number, e.g. "c3_1.png" becomes 31, so "c9" sorts before "c10";
            // names with no digits sort first as 0. A digit string beyond int range throws
            // NumberFormatException, which escapes this method.
            Collections.sort(Arrays.asList(images), new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return extractInt(o1) - extractInt(o2);
                }

                int extractInt(String s) {
                    String num = s.replaceAll("\\D", "");
                    return num.isEmpty() ? 0 : Integer.parseInt(num);
                }
            });
            sticker = new Drawable[images.length];
            for (int i = 0; i < images.length; i++) {
                InputStream stream = getResources().getAssets().open("Sticker/College/" + images[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                // Closes each asset stream once its drawable is created, before opening the next
                // one.
                stream.close();
                sticker[i] = d;
                StickerImage image = new StickerImage(sticker[i]);

                stickerImagess.add(image);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stickerImagess;
    }

    /**
     * Applies per-item offsets so that gaps are uniform and all columns stay equally wide.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // For 3 columns and spacing 30px, left offsets are 30, 20, 10 and right offsets
                // 10, 20, 30, so each item gives up 40px and neighbouring gaps sum to 30. Spacing
                // not divisible by spanCount loses the remainder to integer division.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Top spacing only on the first row plus bottom spacing on every row keeps each
                // vertical gap at one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With edges off, 3 columns and spacing 30 give left 0, 10, 20 and right 20, 10,
                // 0: outer edges touch the grid border and inner gaps are 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // Scales dp by the display density and rounds to the nearest pixel, so 10dp at density 3.0
        // is 30px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
