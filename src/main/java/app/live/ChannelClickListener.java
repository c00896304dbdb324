/*
 * Handles a tap on a channel row. It stores that row's channel in
 * PlayVideoActivity.selectedChannel and builds an intent for PlayVideoActivity. It then passes the
 * intent, wrapped in ChannelPlayCallback, to AppManage's interstitial-ad call.
 */
package app.live;

import android.content.Intent;
import android.view.View;

import com.brarenor.ddlivetvappsix.MainActivity;
import com.brarenor.ddlivetvappsix.PlayVideoActivity;
import com.pesonal.adsdk.AppManage;

import java.util.Objects;

public final class ChannelClickListener implements View.OnClickListener {
    public final MainActivity.ChannelAdapter adapter;
    public final int position;

    public ChannelClickListener(MainActivity.ChannelAdapter channelAdapter, int i) {
        this.adapter = channelAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.ChannelAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.owner, PlayVideoActivity.class);
        // The channel travels through this static field, not as an intent extra; a position
        // outside adapter.channels makes get throw IndexOutOfBoundsException.
        PlayVideoActivity.selectedChannel = adapter.channels.get(position);
        AppManage.getInstance(adapter.owner).showInterstitialAd(adapter.owner, new ChannelPlayCallback(adapter, intent), AppManage.app_mainClickCntSwAd);
    }
}
