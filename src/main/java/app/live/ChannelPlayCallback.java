package app.live;

import android.content.Intent;

import com.brarenor.ddlivetvappsix.MainActivity;
import com.pesonal.adsdk.c_2;

/**
 * Starts the prepared intent from the adapter's owner only when c_2 calls b().
 */
public final class ChannelPlayCallback implements c_2.o {
    public final MainActivity.ChannelAdapter adapter;
    public final Intent intent;

    public ChannelPlayCallback(MainActivity.ChannelAdapter channelAdapter, Intent intent) {
        this.adapter = channelAdapter;
        this.intent = intent;
    }

    @Override
    public final void b() {
        this.adapter.owner.startActivity(this.intent);
    }
}
