/*
 * Turns the cached media buckets in VideoApplication into a list of Category objects, one per
 * bucket in cache order. Each category holds one Item per media collection in that bucket.
 */
package app.zenvolio.adapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.creater.models.MediaBucket;
import app.creater.models.MediaCollection;
import video.downloader.storydownloader.application_class.VideoApplication;

public abstract class CategoryLoader {

    public static List buildCategories() {
        ArrayList catNames = new ArrayList();
        ArrayList bannerId = new ArrayList();
        // bannerIds is read at every index of cachedList, so it must be at least as long, or get
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < VideoApplication.cachedList.size(); i++) {
            catNames.add(((MediaBucket) VideoApplication.cachedList.get(i)).name);
            bannerId.add(VideoApplication.bannerIds.get(i));
        }
        List categories = new ArrayList();
        int bucketIndex = 0;
        int categoryId = 0;
        // catNames follows cachedList order, so bucketIndex walks the buckets in step with the
        // names.
        for (Object obj2 : catNames) {
            // Ids start at 0: the current category gets categoryId and catId becomes the next one.
            // So three buckets give ids 0, 1 and 2.
            int catId = categoryId + 1;
            String catName = obj2.toString();
            ArrayList mediaMainItem = new ArrayList();
            List<MediaCollection> mediaCollections = ((MediaBucket) VideoApplication.cachedList.get(bucketIndex)).mediaCollections;
            Iterator it = mediaCollections.iterator();
            int j = 0;
            while (it.hasNext()) {
                MediaCollection mediaCollection = (MediaCollection) it.next();
                // Item ids restart at 0 in each category, and the preview url fills both preview
                // and background.
                Item imgData = new Item(j, mediaCollection.preview, mediaCollection.preview, mediaCollection.categoryName, mediaCollection.isPro);
                mediaMainItem.add(imgData);
                j++;
            }
            categories.add(new Category(categoryId, catName, mediaMainItem));
            bucketIndex++;
            categoryId = catId;
        }
        return categories;
    }
}
