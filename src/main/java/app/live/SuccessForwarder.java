package app.live;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.pesonal.adsdk.AppManage;

import app.ads.SplashListener;

import com.brarenor.ddlivetvappsix.MainActivity;
import com.brarenor.ddlivetvappsix.R;

/**
 * The target must be a SplashListener for callbackCall() and a MainActivity for the menu;
 * anything else throws ClassCastException.
 */
public final class SuccessForwarder implements Toolbar.OnMenuItemClickListener, AppManage.MyCallback {
    public final Object target;

    public SuccessForwarder(Object obj) {
        this.target = obj;
    }

    /**
     * action_fav switches between the stored favourites and all channels; night_mode flips the
     * stored dark-mode flag and recreates the screen so the other theme and icons apply.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = (MainActivity) this.target;
        if (item.getItemId() == R.id.action_fav) {
            activity.showFavorites = !activity.showFavorites;
            if (activity.showFavorites) {
                activity.favoriteChannels = activity.favoritesStore.getAllChannels();
            }
            activity.reloadChannels();
            item.setIcon(activity.showFavorites ? R.drawable.ic_star_filled_black_24dp
                    : AppPreferences.getInstance(activity).isDarkMode() ? R.drawable.ic_star_border_white
                    : R.drawable.ic_star_border_black_24dp);
            return true;
        }
        if (item.getItemId() == R.id.night_mode) {
            AppPreferences preferences = AppPreferences.getInstance(activity);
            preferences.editor.putBoolean("dark_mode", !preferences.isDarkMode()).commit();
            activity.recreate();
            return true;
        }
        return false;
    }

    @Override
    public final void callbackCall() {
        ((SplashListener) this.target).onSuccess();
    }
}
