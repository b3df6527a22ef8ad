/*
 * Shows status images and videos in a three-column grid. Below API 30 it lists a fixed storage
 * folder directly; from API 30 it reads a document tree that the user grants through a folder
 * picker, keeping the tree URI in whatsapp_pref and a granted flag in the rate preferences.
 * loadStatuses fills statusList on a background task, then on the main thread hides the shimmer
 * and attaches a new adapter. View creation, refresh, resume (gated by firstLoadPending), the
 * picker result and folder observers all start that load, and onDestroy stops the stored observer.
 */
package app.instagram;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.status.WhatsappPictureAdapter;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public class WhatsappStatusFragment extends androidx.fragment.app.Fragment
{
  public RecyclerView recyclerView;
  public SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Filled by loadStatuses and handed to each new adapter; on refresh and by the API 30+ query it
   * is replaced rather than cleared.
   */
  public ArrayList<WhatsappStatusModel> statusList;
  public LinearLayout permissionLayout;
  public ShimmerFrameLayout shimmerLayout;
  public TextView noResultText;
  /**
   * Tree URI string saved by the picker, read again before every load.
   */
  public String whatsappUri;
  /**
   * The rate preferences, where check_permission records that the folder grant was accepted.
   */
  public SharedPreferences preferences;
  public SharedPreferences.Editor editor;
  /**
   * Set when an API 30+ path starts watching the folder, so onDestroy can stop it.
   */
  public FileObserver fileObserver;
  
  /**
   * This is static, so it lasts across fragment re-creation. The resume path loads statuses only
   * while it is raised (at start, when the screen is opened, and by the viewer's save, share and
   * repost and the saved tab's delete); every load lowers it, so a resume right after view
   * creation, refresh, the picker result or the folder observer loads nothing more.
   */
  public static boolean firstLoadPending = true;
  
  /** Lists the image and video documents of the granted status folder tree. */
  public static ArrayList queryStatusFiles(WhatsappStatusFragment fragment, Uri treeUri)
  {
    ArrayList<WhatsappStatusModel> statuses = new ArrayList<>();
    // Only the direct children of the tree's root document are listed, so subfolders are not read.
    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
    // The loop reads columns by index, so their order matters: 0 is the document id and 2 the
    // modification time.
    String[] projection = new String[3];
    projection[0] = "document_id";
    projection[1] = "_display_name";
    projection[2] = "last_modified";
    Cursor cursor = fragment.requireActivity()
      .getContentResolver()
      .query(childrenUri, projection, null, null, null);
    // The finally closes the cursor even when reading or parsing a row throws.
    try
    {
      while (cursor.moveToNext())
      {
        String documentId = cursor.getString(0);
        cursor.getString(1);
        String lastModified = cursor.getString(2);
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
        // A row is kept only when its URI text ends in .jpg, .png or .mp4 and holds no .nomedia.
        // The test is case-sensitive, so photo.JPG is skipped.
        if ((documentUri.toString().contains(".nomedia")) || (documentUri.toString().equals("")) || ((!documentUri.toString().endsWith(".jpg")) && (!documentUri.toString().endsWith(".png")) && (!documentUri.toString().endsWith(".mp4")))) {
          continue;
        }
        // The URI string doubles as the path, and the time is parsed as a long for sorting; a
        // value that is not numeric throws out of the method.
        statuses.add(new WhatsappStatusModel(documentUri, documentUri.toString(), Long.parseLong(lastModified)));
      }
    }
    finally
    {
      cursor.close();
    }
    Collections.sort(statuses, StatusDateComparator.INSTANCE);
    return statuses;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Without this the observer keeps sending events, and its posted reloads would reach a
    // fragment whose views are gone.
    FileObserver observer = this.fileObserver;
    if (observer != null) {
      observer.stopWatching();
    }
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // On API 30+ the permission panel follows check_permission on each resume: VISIBLE (0) while
    // unset and GONE (8) once the picker result has stored it.
    if (Build.VERSION.SDK_INT > 29) {
      if (!this.preferences.getBoolean("check_permission", false)) {
        this.permissionLayout.setVisibility(0);
      } else {
        this.permissionLayout.setVisibility(8);
      }
    }
    // The tree URI is refreshed before the gate, so it is current even when no load follows.
    this.whatsappUri = requireActivity()
      .getSharedPreferences("whatsapp_pref", 0)
      .getString("whatsapp", "");
    // Only a call with the flag raised loads; every other call returns here.
    if (firstLoadPending) {
      firstLoadPending = false;
    } else {
      return;
    }

    loadStatuses();
  }

  @Override
  public void setUserVisibleHint(boolean visible)
  {
    super.setUserVisibleHint(visible);
  }
  
  public void loadStatuses()
  {
    firstLoadPending = false;
    this.whatsappUri = requireActivity().getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", "");
    // The default path lies under Android/Media, and the older top-level folder is used instead
    // when it exists; both matter only below API 30.
    String path = "/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/";
    if (new File("/storage/emulated/0/WhatsApp/Media/.Statuses/").exists()) {
      path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
    }
    // listFiles runs on the calling thread and returns null for a missing or unreadable folder,
    // which the task checks before sorting.
    final File[] files = new File(path).listFiles();
    if (this.statusList.size() > 0) {
      this.statusList.clear();
    }
    // doInBackground fills statusList off the main thread, and onPostExecute then makes every view
    // change on the main thread.
    new AsyncTask<Void, Void, Void>()
    {
      @Override
      public Void doInBackground(Void... params)
      {
        try
        {
          if (Build.VERSION.SDK_INT > 29) {
            // Android 11+: read the statuses through the persisted document tree permission
            try
            {
              WhatsappStatusFragment fragment = WhatsappStatusFragment.this;
              fragment.requireActivity();
              Uri uri = Uri.parse(WhatsappStatusFragment.this.whatsappUri);
              // The tree URI is turned into its root document URI and the query result replaces
              // statusList. A saved value that is not a tree URI throws here, which is printed,
              // leaving the cleared list.
              fragment.statusList = WhatsappStatusFragment.queryStatusFiles(fragment, DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          } else if (files != null) {
            // Files are sorted before filtering, so the kept files stay newest first.
            Arrays.sort(files, FileNewestFirstComparator.instance);
            int i = 0;
            while (i < files.length)
            {
              File file = files[i];
              // The extension test is case-sensitive and works on the file URI text; any other
              // file is skipped.
              if ((Uri.fromFile(file).toString().endsWith(".png")) || (Uri.fromFile(file).toString().endsWith(".jpg")) || (Uri.fromFile(file).toString().endsWith(".mp4")))
              {
                // On this path the time is stored as 0, because the order already comes from the
                // sort above.
                WhatsappStatusModel model = new WhatsappStatusModel(Uri.fromFile(file), files[i].getAbsolutePath(), 0L);
                WhatsappStatusFragment.this.statusList.add(model);
              }
              i += 1;
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        return null;
      }
      
      @Override
      protected void onPostExecute(Void result)
      {
        super.onPostExecute(result);
        // An empty list shows the no-result text (0 is VISIBLE, 8 is GONE).
        if (WhatsappStatusFragment.this.statusList.size() != 0) {
          WhatsappStatusFragment.this.noResultText.setVisibility(8);
        } else {
          WhatsappStatusFragment.this.noResultText.setVisibility(0);
        }
        WhatsappStatusFragment.this.shimmerLayout.setVisibility(8);
        WhatsappStatusFragment.this.shimmerLayout.stopShimmer();
        // Every load builds a new adapter over the current list and replaces the previous one.
        WhatsappPictureAdapter adapter = new WhatsappPictureAdapter(WhatsappStatusFragment.this.getActivity(), WhatsappStatusFragment.this.statusList);
        WhatsappStatusFragment.this.recyclerView.setAdapter(adapter);
        WhatsappStatusFragment.this.recyclerView.setVisibility(0);
      }
    }.execute(new Void[0]);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // 1011: result of the status folder picker
    if ((Build.VERSION.SDK_INT > 29) && (requestCode == 1011) && (resultCode == -1) && (data != null))
    {
      // Reached only on API 30+ for an OK result (-1) that carries data; a cancelled picker
      // changes nothing.
      Uri folderUri = data.getData();
      // Only this one exact tree URI is accepted; any other folder, even a parent or subfolder,
      // gets the wrong-folder toast.
      if (folderUri.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")) {
        try
        {
          // Flag 1 is read access, and persisting it keeps the grant across restarts; a failure is
          // printed and setup continues.
          requireActivity().getContentResolver().takePersistableUriPermission(folderUri, 1);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // The URI goes to whatsapp_pref and the granted flag to the rate preferences, the two
        // stores that onResume and onViewCreated read.
        SharedPreferences.Editor whatsappEditor = requireActivity().getSharedPreferences("whatsapp_pref", 0).edit();
        whatsappEditor.putString("whatsapp", folderUri.toString());
        whatsappEditor.apply();
        this.editor.putBoolean("check_permission", true);
        this.editor.apply();
        this.permissionLayout.setVisibility(8);
        this.whatsappUri = requireActivity().getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", "");
        loadStatuses();
        // It watches the fixed path on disk even though the list itself is read through the tree
        // URI.
        FileObserver observer = new FileObserver("/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/")
        {
          @Override
          public void onEvent(int event, String name)
          {
            // 128 == FileObserver.MOVED_TO
            if (event != 128) {
              return;
            }
            // Checked on the main thread that changes the list; one reload when no status holds
            // the name.
            WhatsappStatusFragment.this.recyclerView.post(new Runnable()
            {
              @Override
              public void run()
              {
                // A listed path that contains the event's name means the file is already shown;
                // for example, the name abc.jpg matches any path ending in it.
                int i = 0;
                while (i < WhatsappStatusFragment.this.statusList.size())
                {
                  if (WhatsappStatusFragment.this.statusList.get(i).getPath().contains(name)) {
                    return;
                  }
                  i += 1;
                }
                WhatsappStatusFragment.this.loadStatuses();
              }
            });
          }
        };
        // The observer is stored so onDestroy can stop it.
        this.fileObserver = observer;
        observer.startWatching();
      } else {
        Toast.makeText(requireActivity(), "You Give Wrong Folder Permission", 0).show();
      }
    }
  }
  
  @Override
  public void onViewCreated(View view, Bundle bundle) {
    // statusList must exist before any load, since loadStatuses calls size on it.
    this.statusList = new ArrayList<>();
    // editor is kept on the rate preferences so onActivityResult can store check_permission later.
    this.preferences = requireActivity().getSharedPreferences("rate", 0);
    this.editor = this.preferences.edit();
    this.shimmerLayout = ((ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container));
    this.permissionLayout = ((LinearLayout)view.findViewById(R.id.lay_permission));
    this.swipeRefreshLayout = ((SwipeRefreshLayout)view.findViewById(R.id.swiperefresh));
    this.recyclerView = ((RecyclerView)view.findViewById(R.id.rv_fileList));
    // Three columns per row.
    this.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
    this.noResultText = ((TextView)view.findViewById(R.id.tv_NoResult));
    view.findViewById(R.id.btn_permission).setOnClickListener(new OpenStatusFolderListener(this));
    this.statusList = new ArrayList<>();
    this.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    // On API 30+ without a grant, only the permission panel shows and nothing loads; with a grant,
    // the fragment loads from the saved tree and starts a FolderObserver on the fixed path.
    if (Build.VERSION.SDK_INT > 29) {
      if (!this.preferences.getBoolean("check_permission", false))
      {
        this.permissionLayout.setVisibility(0);
        this.shimmerLayout.setVisibility(8);
      }
      else
      {
        this.permissionLayout.setVisibility(8);
        this.shimmerLayout.setVisibility(0);
        this.shimmerLayout.startShimmer();
        this.whatsappUri = requireActivity().getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", "");
        loadStatuses();
        FolderObserver observer = new FolderObserver(this, "/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/");
        this.fileObserver = observer;
        observer.startWatching();
      }
    } else {
      // Below API 30 loading needs no grant, so the shimmer starts and files are listed directly.
      this.shimmerLayout.setVisibility(0);
      this.shimmerLayout.startShimmer();
      loadStatuses();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // The view is inflated without attaching, and the fragment manager adds it to the container
    // itself.
    return inflater.inflate(R.layout.fragment_whatsapp_image, container, false);
  }
}
