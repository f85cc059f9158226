/*
 * Shows a three-column grid of sticker images decoded from the "Sticker/Birthday" asset folder
 * and, on a tap, places the chosen image as a resizable sticker view on the shared canvas
 * Photo_Edit_Activity.save_image. onCreateView fills stickerImages through getImageToAssetsFile
 * before building the adapter, so the click handler can index that list by adapter position.
 * Placed stickers are tracked in mViews, while the static Photo_Edit_Activity.mCurrentView, shared
 * with the activity, holds the sticker currently in edit mode. After a sticker is added,
 * setCurrentEdit moves edit focus to it and ExitFragment dismisses the dialog registered under the
 * fmSticker tag.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.prinovan.invitecardmaker.Adapter.BirthdayAdapter;
import com.prinovan.invitecardmaker.AdapterCalss.Birthdayclass;
import com.prinovan.invitecardmaker.Adapter_Click_Event.RecyclerItemClickListener;
import com.prinovan.invitecardmaker.Photo_Edit_Activity;
import com.prinovan.invitecardmaker.R;
import com.prinovan.invitecardmaker.Sticker_Class.StickerView_Resize;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BirthdayFM extends Fragment{
    private RecyclerView StickerRecyclerView;
    private BirthdayAdapter adapter;
    private List<Birthdayclass> stickerImages;
    private AssetManager assetManager;
    /**
     * Stickers added through this fragment, in insertion order; onTop moves one to the end. It is
     * recreated on every onCreateView, so stickers placed during an earlier view of this fragment
     * are no longer in it.
     */
    ArrayList<View> mViews;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View Fview =  inflater.inflate(R.layout.stickerimagecomanfm,container,false);
        mViews = new ArrayList<View>();
            Fabric.with(getActivity(), new Crashlytics());

        StickerRecyclerView = (RecyclerView)Fview.findViewById(R.id.StickerRecyclerView);
        // Asset decoding runs synchronously here, before the grid is shown; the returned list is
        // the same object as stickerImages, so adapter positions and list indexes match.
        adapter = new BirthdayAdapter(getActivity(),getImageToAssetsFile());
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        StickerRecyclerView.setLayoutManager(mLayoutManager);
        // The span count passed here must equal the GridLayoutManager's 3, or the column
        // arithmetic in the decoration no longer lines up with the real columns.
        StickerRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,dpToPx(10), true));
        StickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        StickerRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        StickerRecyclerViewClick();
        return Fview;
    }

    private void StickerRecyclerViewClick() {
        StickerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                // The cast assumes every asset decoded into a BitmapDrawable, which is what
                // createFromStream yields for plain raster images.
                Drawable textset = stickerImages.get(position).getImage();
                Bitmap bitmap = ((BitmapDrawable)textset).getBitmap();
                if (bitmap!=null) {
                    // A new view is created per tap, so tapping the same thumbnail twice places
                    // two independent stickers.
                    final StickerView_Resize stickerViewResize = new StickerView_Resize(getActivity());

                    stickerViewResize.setImageBitmap(bitmap);
                    stickerViewResize.setOperationListener(new StickerView_Resize.OperationListener() {
                        @Override
                        public void onDeleteClick() {
                            // Removing from both mViews and the canvas keeps the tracking list in
                            // step with what is actually drawn.
                            mViews.remove(stickerViewResize);
                            Photo_Edit_Activity.save_image.removeView(stickerViewResize);
                        }

                        @Override
                        public void onEdit(StickerView_Resize stickerViewResize) {

                            // Same focus switch as setCurrentEdit but without dismissing the
                            // dialog, so touching an already placed sticker only changes which one
                            // is in edit mode. Hide_Layout failures are printed and ignored so the
                            // switch still completes.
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
                            // Reorders only mViews, not the child order inside save_image; for
                            // example [A, B, C] after onTop(A) becomes [B, C, A], and a sticker
                            // already last is left alone.
                            int position = mViews.indexOf(stickerViewResize);
                            if (position != mViews.size() - 1)
                            {
                                StickerView_Resize stickerTemp = (StickerView_Resize) mViews.remove(position);
                                mViews.add(mViews.size(), stickerTemp);
                            }
                        }
                    });

                    // MATCH_PARENT makes each sticker view cover the whole canvas; addView puts it
                    // above every earlier child.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    Photo_Edit_Activity.save_image.addView(stickerViewResize, lp);
                    mViews.add(stickerViewResize);
                    // Called after addView so the new sticker is attached before it is put in edit
                    // mode and the dialog closes.
                    setCurrentEdit(stickerViewResize);
                }
            }
        }));
    }
    /**
     * Turns off edit mode on the previous current sticker, makes the given one current, then
     * closes the picker dialog.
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
     * Finds the fragment tagged fmSticker in the activity's support FragmentManager and dismisses
     * it; with no such fragment nothing happens and no toast appears. Any exception, including a
     * failed DialogFragment cast, is printed and swallowed.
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
     * Rebuilds stickerImages from scratch on each call. On an IOException the loop stops and the
     * images decoded so far are returned, so the list may be partial or empty.
     */
    public  List<Birthdayclass> getImageToAssetsFile() {

        String[] images;
        stickerImages = new ArrayList<Birthdayclass>();
        Drawable[] sticker;
        try {
            assetManager = getResources().getAssets();
            images = assetManager.list("Sticker/Birthday");
            // Sorting the Arrays.asList view reorders the images array itself. All digits in a
            // name are joined and compared as one number, e.g. "sticker12.png" gives 12 and
            // "a1b2.png" also gives 12, so "sticker2" comes before "sticker10" and names without
            // digits count as 0 and come first. A digit run too long for an int makes parseInt
            // throw NumberFormatException, which the IOException handler does not catch.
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
                InputStream stream = getResources().getAssets().open("Sticker/Birthday/" + images[i]);
                Drawable d = Drawable.createFromStream(stream, null);
                // Each stream is closed right after decoding, before the next asset is opened.
                stream.close();
                sticker[i] = d;
                Birthdayclass image = new Birthdayclass();
                image.setImage(sticker[i]);
                stickerImages.add(image);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stickerImages;
    }

    /**
     * Splits a fixed spacing among items so every column in the grid gets the same width.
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
                // With spanCount 3 and spacing 30px, columns 0, 1, 2 get left 30, 20, 10 and right
                // 10, 20, 30: every item loses 40px and each gap between neighbours is 10 + 20 =
                // 30. Integer division truncates when spacing is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; with bottom spacing on every row, vertical
                // gaps equal spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 30 and 3 columns give left 0, 10, 20 and right 20, 10, 0,
                // so outer edges are flush and inner gaps are 20 + 10 = 30.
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
        // applyDimension multiplies by the display density and Math.round takes the nearest pixel,
        // e.g. 10dp at density 2.625 is 26.25, giving 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
