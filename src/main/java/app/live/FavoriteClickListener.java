/*
 * Toggles the selected channel (PlayVideoActivity.selectedChannel) in the favourites table "live".
 * If isFavorite finds a row with the channel's name, every row with that name is deleted and the
 * star becomes an outline. Otherwise all sixteen channel fields are inserted as a row and the star
 * becomes filled. Favourites are matched by name only, so two channels with the same name share
 * one favourite state.
 */
package app.live;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.ImageButton;

import com.brarenor.ddlivetvappsix.PlayVideoActivity;
import com.brarenor.ddlivetvappsix.R;

public final class FavoriteClickListener implements View.OnClickListener {
    public final PlayVideoActivity activity;
    public final ImageButton button;

    public FavoriteClickListener(PlayVideoActivity activity, ImageButton imageButton) {
        this.activity = activity;
        this.button = imageButton;
    }

    @Override
    public final void onClick(View view) {
        PlayVideoActivity playVideoActivity = this.activity;
        ImageButton imageButton = this.button;
        if (playVideoActivity.favoritesStore.isFavorite(PlayVideoActivity.selectedChannel.name).booleanValue()) {
            SQLiteOpenHelper helper = playVideoActivity.favoritesStore;
            Channel channel = PlayVideoActivity.selectedChannel;
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            // The name is passed as a bound argument, so quotes in names need no escaping;
            // String.valueOf turns a null name into the text "null".
            writableDatabase.delete("live", "name = ?", new String[]{String.valueOf(channel.name)});
            // The database is closed after each toggle rather than held open by the listener.
            writableDatabase.close();
            imageButton.setImageDrawable(playVideoActivity.getResources().getDrawable(R.drawable.ic_star_border_black_24dp));
            return;
        }

        SQLiteOpenHelper helper = playVideoActivity.favoritesStore;
        Channel channel = PlayVideoActivity.selectedChannel;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // These column names must match the ones LiveDbHelper creates in onCreate and reads back
        // in getAllChannels, or the values are lost.
        values.put("name", channel.name);
        values.put("icon", channel.icon);
        values.put("link", channel.link);
        values.put("drm_scheme", channel.drmScheme);
        values.put("drm_license_url", channel.drmLicenseUrl);
        values.put("us_ag", channel.userAgent);
        values.put("refe", channel.referer);
        values.put("orig", channel.origin);
        values.put("cook", channel.cookie);
        values.put("source", channel.source);
        values.put("channelLanguageId", channel.channelLanguageId);
        values.put("lang", channel.language);
        values.put("channelCategoryId", channel.channelCategoryId);
        values.put("category", channel.category);
        values.put("visibility", channel.visibility);
        values.put("channel_id", channel.channelId);
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and the icon
        // below is set either way.
        writableDatabase.insert("live", null, values);
        writableDatabase.close();
        imageButton.setImageDrawable(playVideoActivity.getResources().getDrawable(R.drawable.ic_star_filled_black_24dp));
    }
}
