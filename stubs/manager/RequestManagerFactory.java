// Stand-in for Glide's RequestManagerRetriever.RequestManagerFactory (renamed package): builds the request manager of one activity, fragment or application.
package manager;

import android.content.Context;

import com.bumptech.glide.Glide;

import glide.RequestManager;

public interface RequestManagerFactory {
    RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
}
