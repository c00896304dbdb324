package app.live;

import android.content.Intent;

import com.brarenor.ddlivetvappsix.MainActivity;
import com.pesonal.adsdk.AppManage;

/**
 * Starts the prepared intent from the adapter's owner only when AppManage calls callbackCall().
 */
public final class ChannelPlayCallback implements AppManage.MyCallback {
    public final MainActivity.ChannelAdapter adapter;
    public final Intent intent;

    public ChannelPlayCallback(MainActivity.ChannelAdapter channelAdapter, Intent intent) {
        this.adapter = channelAdapter;
        this.intent = intent;
    }

    @Override
    public final void callbackCall() {
        this.adapter.owner.startActivity(this.intent);
    }
}
