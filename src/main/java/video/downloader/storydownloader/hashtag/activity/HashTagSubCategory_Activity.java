/*
 * Lists the tags of one category chosen by name. onCreate scans the static
 * HashTagHome_Activity.dataList, so it relies on that list having been loaded first; an empty list
 * gives an empty screen. Every entry whose name equals the category adds one row per tag, so two
 * categories with the same name merge into one list.
 */
package video.downloader.storydownloader.hashtag.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.hashtag.list.SubCategoryAdapter;
import app.hashtag.list.SubCategoryItem;
import app.hashtag.listeners.HashTagSubCategoryBackListener;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.Hashtag_Model;

/**
 * The tags of one category (extra "category", a name from HashTagHome_Activity.dataList), one row
 * each: title is the tag name, subtitle the tags to copy.
 */
public class HashTagSubCategory_Activity extends AppCompatActivity implements SubCategoryAdapter.SubCategoryCallback {
    public final ArrayList<SubCategoryItem> tagList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag_subcategory);
        String category = getIntent().getStringExtra("category");
        ((TextView) findViewById(R.id.txt_title)).setText(category);
        findViewById(R.id.back).setOnClickListener(new HashTagSubCategoryBackListener(this));
        for (Hashtag_Model.Data data : HashTagHome_Activity.dataList) {
            // An entry with a null name or a null tag list is skipped instead of throwing. A null
            // category extra matches nothing, because equals(null) is false.
            if (data.getName() != null && data.getName().equals(category) && data.getHashtag() != null) {
                for (Hashtag_Model.Data.HashTag hashTag : data.getHashtag()) {
                    SubCategoryItem item = new SubCategoryItem();
                    item.title = hashTag.getTag_name();
                    item.subtitle = hashTag.getTag_name_detail();
                    tagList.add(item);
                }
            }
        }
        ((ListView) findViewById(R.id.list_tags)).setAdapter(new SubCategoryAdapter(this, tagList, this));
    }
}
