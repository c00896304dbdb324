/*
 * Holds one mutable field; nothing here checks which kind of target it holds.
 */
package app.ads;

/**
 * A house ad's target: a web address, or the package id of an app in the store.
 */
public final class LinkInfo {
    public String link;
}
