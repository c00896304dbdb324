/*
 * Application subclass that keeps process-wide static state, including the channel list that
 * ChannelListListener fills.
 */
package app.live;

import com.pesonal.adsdk.GETApplication;

import java.util.ArrayList;

public final class LiveTvApp extends GETApplication {
    public static String channelUrl = "";
    public static String imageUrl = "";
    public static ArrayList<Channel> channels = new ArrayList<>();
}
