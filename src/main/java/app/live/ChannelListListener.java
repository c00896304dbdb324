/*
 * Turns the channel-list JSON array from a Volley request into Channel objects added to the shared
 * LiveTvApp.channels list. It then dismisses the DataLoadTask's progress dialog and sends an
 * intent for MyStartActivity through AppManage's interstitial-ad call.
 */
package app.live;

import android.content.Intent;
import android.util.Log;

import com.brarenor.ddlivetvappsix.MyStartActivity;
import com.brarenor.ddlivetvappsix.StartActivity;
import com.pesonal.adsdk.AppManage;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelListListener implements Response.Listener<JSONArray> {
    public final StartActivity.DataLoadTask task;

    public ChannelListListener(StartActivity.DataLoadTask dataLoadTask) {
        this.task = dataLoadTask;
    }

    @Override
    public final void onResponse(JSONArray object) {
        JSONArray resp = (JSONArray) object;
        Objects.requireNonNull(task);

        Log.e("resp::", resp.toString());
        for(int i = 0; i < resp.length(); i++) {
            // A broken entry is skipped; the rest of the list is still read.
            try {
                // getString and getInt throw JSONException for a missing or mistyped key, which
                // drops only that element; for example, in an array of three where the second
                // lacks "icon", two channels are added.
                JSONObject object2 = resp.getJSONObject(i);
                Channel channel = new Channel();
                channel.name = object2.getString("name");
                channel.icon = object2.getString("icon");

                try {
                    // Any exception here falls back to "link "; if that key is also absent, its
                    // JSONException reaches the outer catch and the entry is dropped.
                    channel.link = object2.getString("link");
                } catch (Exception e) {
                    // Some entries carry the key with a trailing space.
                    channel.link = object2.getString("link ");
                }

                channel.drmScheme = object2.getString("drm_scheme");
                channel.drmLicenseUrl = object2.getString("drm_license_url");
                channel.userAgent = object2.getString("us_ag");
                channel.referer = object2.getString("refe");
                channel.origin = object2.getString("orig");
                channel.cookie = object2.getString("cook");
                channel.source = object2.getString("source");
                // getInt also throws for a value that is not a number, which drops the entry like
                // a missing key.
                channel.channelLanguageId = object2.getInt("channelLanguageId");
                channel.language = object2.getString("lang");
                channel.channelCategoryId = object2.getInt("channelCategoryId");
                channel.category = object2.getString("category");
                channel.visibility = object2.getString("visibility");
                channel.channelId = object2.getInt("channel_id");
                // Channels are appended to whatever the list already holds; nothing here clears it
                // first.
                LiveTvApp.channels.add(channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // A failed dismiss is only logged, so the navigation below still runs.
            task.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // MyStartActivity is not started here directly; the intent travels with ActivityLaunchCallback
        // through AppManage.
        Intent intent = new Intent(task.owner, MyStartActivity.class);
        AppManage.getInstance(task.owner).showInterstitialAd(task.owner, new ActivityLaunchCallback(task.owner, intent), AppManage.app_mainClickCntSwAd);
    }
}
