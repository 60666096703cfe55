// Stand-in for Glide's Lifecycle (renamed package): the lifecycle a request manager follows; used as a type only.
package manager;

public interface Lifecycle {
}
