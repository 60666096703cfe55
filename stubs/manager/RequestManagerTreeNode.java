// Stand-in for Glide's RequestManagerTreeNode (renamed package): a request manager's place among nested fragments; used as a type only.
package manager;

public interface RequestManagerTreeNode {
}
