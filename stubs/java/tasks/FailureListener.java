// Stand-in for Play Core's task failure listener (Play Core is not served): told why a task failed.
package tasks;

public interface FailureListener {

    void onFailure(Exception e);
}
