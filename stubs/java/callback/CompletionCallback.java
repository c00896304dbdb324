// Stand-in for the ad SDK's completion callback: no ad network exists here.
package callback;

public interface CompletionCallback {
    void onComplete();
}
