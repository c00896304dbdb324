// Stand-in for the ad SDK's image load callback: no ad network exists here.
package image;

public interface ImageLoadCallback<T> {
    void onLoaded(T result);

    void onFailed();
}
