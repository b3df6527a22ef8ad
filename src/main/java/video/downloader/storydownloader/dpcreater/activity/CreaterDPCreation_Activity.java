/*
 * Lists every file in Downloads/All Video Downloader/DP Create and shows their absolute paths in a
 * two-column grid through CreationAdapter. onCreate stores the screen width in a static field,
 * wires the back button and loads the list. onResume loads it again, so on first start the folder
 * is read twice, and files saved while the screen was away appear when it returns.
 */
package video.downloader.storydownloader.dpcreater.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.story.core.zenvolio.adapter.CreationAdapter;
import app.story.core.zenvolio.adapter.CreationViewHolder;
import app.creater.listeners.CreaterBackClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import video.downloader.storydownloader.R;

public class CreaterDPCreation_Activity extends AppCompatActivity {
   public static int screenWidth;
   public ArrayList<String> filePaths;

   public void loadCreations() {
      // A new list on every call, so repeated loads never pile up duplicate paths.
      filePaths = new ArrayList();

      try {
         File[] fileArr = (new File(new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "All Video Downloader"),
            "/DP Create"
         )).listFiles();
         // listFiles gives null when the folder is missing or unreadable. requireNonNull then
         // throws, the catch logs it, and the grid keeps whatever adapter it already had, which on
         // first open is none.
         Objects.requireNonNull(fileArr);

         File[] files = fileArr;
         int count = fileArr.length;

         for(int i = 0; i < count; ++i) {
            File file = files[i];
            ArrayList<String> paths = filePaths;
            String path = file.getAbsolutePath();

            paths.add(path);
         }

         RecyclerView recyclerView = (RecyclerView)this.findViewById(video.downloader.storydownloader.R.id.recyclerView_creation);
         recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
         recyclerView.setHasFixedSize(true);

         // A new adapter replaces the old one on each load, built over the list just filled.
         RecyclerView.Adapter<CreationViewHolder> adapter = new CreationAdapter(this, this.filePaths);
         recyclerView.setAdapter(adapter);
         recyclerView.invalidate();
         adapter.notifyDataSetChanged();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onBackPressed() {
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(video.downloader.storydownloader.R.layout.creation_cut);
      DisplayMetrics displayMetrics = new DisplayMetrics();
      this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      // Kept static so other classes can read the width without a reference to this activity.
      screenWidth = displayMetrics.widthPixels;
      View backButton = this.findViewById(video.downloader.storydownloader.R.id.back);
      backButton.setOnClickListener(new CreaterBackClickListener(this));
      this.loadCreations();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.loadCreations();
   }
}
