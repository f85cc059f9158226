/*
 * Binds a list of saved photo entries into RecyclerView grid cells, each showing its image and
 * offering open, delete and share actions. onBindViewHolder turns the entry's path into a file URI
 * and loads it with Glide when the file decodes as a bitmap. It then wires three click handlers
 * that capture that item's URI and name. Open starts Share with the URI, share sends an
 * ACTION_SEND chooser, and delete asks for confirmation, deletes the file and calls
 * MyInterface.foo. The adapter never changes All_Path itself, so what the grid shows after a
 * delete depends on the foo callback.
 */
package com.prinovan.invitecardmaker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.MyViewHolder> {

    /**
     * Held by reference and not copied; getItemCount reads its size, so the list's owner controls
     * what is shown.
     */
    private List<Saved_Photo_Path> All_Path;
    private Context mContext;

    /**
     * Overwritten on every bind, so these hold only the last bound item; the click handlers use
     * the per-bind copies instead.
     */
    private Uri urisave;
    private String file_name;
    /**
     * Called after a confirmed delete; it is the adapter's only way to report a change.
     */
    MyInterface myInterface;

    public PhotoAdapter(Context mContext, List<Saved_Photo_Path> cardList, MyInterface myInterface) {
        this.mContext = mContext;
        All_Path = cardList;
        this.myInterface = myInterface;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView sdcardimage;
        LinearLayout delete_image,Share_Image_Adapter;

        public MyViewHolder(View view) {
            super(view);
            sdcardimage = (ImageView) view.findViewById(R.id.save_file);
            delete_image = (LinearLayout) view.findViewById(R.id.Delete_Image_Adapter);
            Share_Image_Adapter = (LinearLayout) view.findViewById(R.id.Share_Image_Adapter);

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gridview_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {

        try
        {
            final Saved_Photo_Path album = All_Path.get(position);


            final File file_image = new File(album.getFile_path());
            file_name = album.getFilr_name();
            urisave = Uri.fromFile(file_image);
            // Keep this item's values for its own click handlers
            final Uri itemUri = urisave;
            final String itemName = file_name;
            // Decodes the whole file only as a check: a missing or undecodable file gives null,
            // and then Glide is not asked to load this cell.
            Bitmap bmp = BitmapFactory.decodeFile(urisave.getPath());
            if (bmp != null && holder.sdcardimage!=null) {


                try
                {
                    Glide.with(mContext).load(urisave).into(holder.sdcardimage);
                } catch (Exception  ex)    {
                    // A Glide failure is rethrown unchecked and wrapped again by the outer catch,
                    // so it ends the bind with a crash rather than skipping the image.
                    throw new RuntimeException(ex);
                }

            }


            // Opens Share from the clicked view's context with this item's URI, its name and an
            // Activity_Name of My_Creation.
            holder.sdcardimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   try
                    {
                        Log.e("Photo Adapter  Uri :", String.valueOf(itemUri));
                        Log.e("Next PhotoAdapter Name photo", itemName);
                        Intent intent = new Intent(mContext, Share.class);
                        intent.setData(itemUri);
                        intent.putExtra("File_name_save", itemName);
                        intent.putExtra("Activity_Name", "My_Creation");
                        v.getContext().startActivity(intent);

                    } catch (Exception  ex)    {
                        throw new RuntimeException(ex);
                    }

                }
            });

            holder.delete_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     try
                    {
                        new AlertDialog.Builder(v.getRootView().getContext())
                                .setTitle("Delete Photo")
                                .setMessage("Do you want to delete this Photo?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        {

                                            // Looks the file up again through the position
                                            // captured at bind time, not through itemUri.
                                            final File file = new File(All_Path.get(position).getFile_path());
                                            // The delete result is ignored, so foo runs whether or
                                            // not a file was removed.
                                            file.delete();
                                            myInterface.foo();

                                        }
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Do Nothing
                                    }
                                })
                                .show();


                    } catch (Exception  ex)    {
                        throw new RuntimeException(ex);
                    }

                }
            });

            holder.Share_Image_Adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);

                        // Shares the file URI as an image/png stream, and the read-permission flag
                        // lets the receiving app open it. Failures here are only logged, unlike in
                        // the other handlers.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, itemUri);
                        shareIntent.setType("image/png");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        v.getContext().startActivity(Intent.createChooser(shareIntent, "send"));


                    } catch (Exception e) {
                        e.printStackTrace();


                    }
                }
            });

        } catch (Throwable  ex)    {
            // Any throwable from the bind, errors included, is rethrown as an unchecked exception.
            throw new RuntimeException(ex);
        }

    }


    @Override
    public int getItemCount() {
        return All_Path.size();
    }

}
