/*
 * Plain data holder with public mutable fields and no checks; string fields stay null and the int
 * ids stay 0 until set.
 */
package app.live;

/**
 * One live channel, as read from the channel list and stored in the favourites table.
 */
public final class Channel {
    public String name;
    public String icon;
    public String link;
    public String drmScheme;
    public String drmLicenseUrl;
    public String userAgent;
    public String referer;
    public String origin;
    public String cookie;
    public String source;
    public int channelLanguageId;
    public String language;
    public int channelCategoryId;
    public String category;
    public String visibility;
    public int channelId;
}
