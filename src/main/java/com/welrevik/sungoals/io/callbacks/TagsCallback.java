/*
 * Callback that receives the list of Tag objects once they are loaded.
 */
package com.welrevik.sungoals.io.callbacks;

import com.welrevik.sungoals.io.model.Tag;

import java.util.List;

public interface TagsCallback {

    void onTagsLoaded(List<Tag> tags);

}
