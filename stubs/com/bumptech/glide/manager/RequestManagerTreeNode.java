// Stand-in for Glide's RequestManagerTreeNode: a request manager's place among nested fragments; used as a type only.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
