/*
 * Shows one tag set passed in through intent extras and lets the user copy its tag text. onCreate
 * reads both extras into fields, fills the two text views, and wires the back and copy buttons.
 * The copy listener reads tagDetail only when tapped, so it copies whatever that field holds at
 * that moment.
 */
package video.downloader.storydownloader.hashtag.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.hashtag.list.ClipboardHelper;
import app.hashtag.listeners.HashTagDetailsBackListener;
import video.downloader.storydownloader.R;

/**
 * Shows one tag set (extras "tag_name" and "tag_name_detail") and copies the tags to the
 * clipboard with the copy button.
 */
public class HashTagDetails_Activity extends AppCompatActivity {
    public String tagName;
    public String tagDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag_details);
        // A missing extra leaves the field null, and a TextView shows null text as empty.
        tagName = getIntent().getStringExtra("tag_name");
        tagDetail = getIntent().getStringExtra("tag_name_detail");
        ((TextView) findViewById(R.id.txt_tag_name)).setText(tagName);
        ((TextView) findViewById(R.id.txt_tag_detail)).setText(tagDetail);
        findViewById(R.id.back).setOnClickListener(new HashTagDetailsBackListener(this));
        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ClipboardHelper().copyToClipboard(HashTagDetails_Activity.this, tagDetail);
            }
        });
    }
}
