package com.prinovan.invitecardmaker;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "My Creation" screen: every saved image in the public Pictures folder named by savepath, in a
 * grid through PhotoAdapter. foo() reloads the grid after PhotoAdapter deletes a file.
 */
public class My_Photo extends AppCompatActivity implements MyInterface {

    private List<Saved_Photo_Path> photos = new ArrayList<>();
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_photo);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.My_Photo_RecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        loadPhotos();
        adapter = new PhotoAdapter(this, photos, this);
        recyclerView.setAdapter(adapter);
    }

    /** Refills the list with the image files of the save folder, sorted by name. */
    private void loadPhotos() {
        photos.clear();
        File[] files = Environment.getExternalStoragePublicDirectory(getString(R.string.savepath)).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png)")) {
                photos.add(new Saved_Photo_Path(file.getAbsolutePath(), file.getName()));
            }
        }
    }

    /** Called by PhotoAdapter after a delete. */
    @Override
    public void foo() {
        loadPhotos();
        adapter.notifyDataSetChanged();
    }
}
