/*
 * Shows the channel catalogue as a three-column grid. The grid is filtered by two spinners, one
 * for category and one for language, and its source is either the full LiveTvApp.channels list or
 * favorites read from LiveDbHelper. onCreate wires the views, then calls reloadChannels to fill
 * the grid. After that, each spinner change either calls filterChannels with both spinners'
 * current text or, at position 0, calls reloadChannels. Both methods rebuild the shared
 * allChannels list from the source chosen by showFavorites, show or hide the empty-state text, and
 * install a fresh ChannelAdapter.
 */
package com.brarenor.ddlivetvappsix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.AppPreferences;
import app.live.Channel;
import app.live.ChannelClickListener;
import app.live.LiveDbHelper;
import app.live.LiveTvApp;
import app.live.SuccessForwarder;

import com.pesonal.adsdk.AdConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Index into AdConfig's banner id arrays; 0 selects the first primary, secondary and tertiary
     * id.
     */
    public static final int INITIAL_MODE = 0;
    public Spinner categorySpinner, languageSpinner;
    public View categorySelected, languageSelected;
    /**
     * Chooses the source list for both filterChannels and reloadChannels: true means
     * favoriteChannels, false means LiveTvApp.channels; it starts false.
     */
    public boolean showFavorites = false;
    /**
     * Working list that is cleared and refilled on every reload or filter; the adapter built
     * afterwards keeps a reference to this same list object.
     */
    public ArrayList<Channel> allChannels = new ArrayList<>();
    public TextView emptyView;
    public RecyclerView channelList;
    public LiveDbHelper favoritesStore;
    /**
     * Replaced in onCreate by the rows returned from favoritesStore, before the first
     * reloadChannels call.
     */
    public ArrayList<Channel> favoriteChannels = new ArrayList<>();

    /**
     * Copies the current source into allChannels, keeps the matches, then puts them back into
     * allChannels. The two "All ..." strings act as wildcards. Example: category "News" with "All
     * Languages" takes the first branch and keeps channels whose category equals "News". "Sports"
     * with "Hindi" takes the last branch and keeps only channels matching both. Comparisons are
     * exact, case-sensitive equals calls, and a channel with a null category or language throws
     * here.
     */
    public final void filterChannels(String category, String language) {
        if (showFavorites == true) {
            allChannels.clear();
            allChannels.addAll(favoriteChannels);
        } else {
            allChannels.clear();
            allChannels.addAll(LiveTvApp.channels);
        }

        ArrayList<Channel> filterList = new ArrayList<>();
        for (int i = 0; i < allChannels.size(); i++) {
            if (language.equals("All Languages") && !category.equals("All Categories")) {
                if (allChannels.get(i).category.equals(category)) {
                    filterList.add(allChannels.get(i));
                }
            } else if (category.equals("All Categories") && !language.equals("All Languages")) {
                if (allChannels.get(i).language.equals(language)) {
                    filterList.add(allChannels.get(i));
                }
            } else {
                if (allChannels.get(i).category.equals(category) && allChannels.get(i).language.equals(language)) {
                    filterList.add(allChannels.get(i));
                }
            }
        }

        // Refilling instead of assigning filterList keeps allChannels the same object the adapter
        // and other code refer to.
        allChannels.clear();
        allChannels.addAll(filterList);

        if (allChannels.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // A new adapter replaces the previous one rather than notifying it of changed data.
        ChannelAdapter channelAdapter = new ChannelAdapter(getApplicationContext(), allChannels);
        channelList.setAdapter(channelAdapter);
    }

    /**
     * Back always opens MyStartActivity and finishes this one, so this screen is left rather than
     * returned to through the back stack.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(MainActivity.this, MyStartActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up.
        setTheme(AppPreferences.getInstance(this).isDarkMode() ? R.style.ThemeDark : R.style.Theme);
        setContentView(R.layout.activity_main);
        ViewGroup banner = findViewById(R.id.banner_ad);
        AdConfig.getInstance(MainActivity.this).showBanner(banner, AdConfig.primaryBannerIds[INITIAL_MODE],
                AdConfig.secondaryBannerIds[INITIAL_MODE], AdConfig.tertiaryBannerIds[INITIAL_MODE]);

        favoritesStore = new LiveDbHelper(this);

        categorySpinner = findViewById(R.id.cat_spinner);
        languageSpinner = findViewById(R.id.lang_spinner);
        // Both spinners start at position 0, which the listeners below treat as showing the
        // unfiltered list.
        categorySpinner.setSelection(0, true);
        languageSpinner.setSelection(0, true);
        categorySelected = categorySpinner.getSelectedView();
        languageSelected = languageSpinner.getSelectedView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.fav_menu);

        // Menu icons follow the same dark-mode preference used for the theme.
        if (AppPreferences.getInstance(this).isDarkMode()) {
            toolbar.getMenu().findItem(R.id.night_mode).setIcon(R.drawable.ic_high);
            toolbar.getMenu().findItem(R.id.action_fav).setIcon(R.drawable.ic_star_border_white);
        } else {
            toolbar.getMenu().findItem(R.id.night_mode).setIcon(R.drawable.ic_night);
            toolbar.getMenu().findItem(R.id.action_fav).setIcon(R.drawable.ic_star_border_black_24dp);
        }
        favoriteChannels = favoritesStore.getAllChannels();
        // Menu item clicks are handed to SuccessForwarder together with this activity.
        toolbar.setOnMenuItemClickListener(new SuccessForwarder(MainActivity.this));

        emptyView = (TextView) findViewById(R.id.no_data);
        channelList = (RecyclerView) findViewById(R.id.list);
        channelList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // Must run after emptyView and channelList are assigned, since reloadChannels uses both.
        reloadChannels();

        // Any position above 0 filters on both spinners' current text; position 0 reloads the full
        // source and ignores the other spinner's choice.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    String selected = categorySpinner.getSelectedItem().toString();
                    String selected2 = languageSpinner.getSelectedItem().toString();
                    filterChannels(selected, selected2);
                } else {
                    reloadChannels();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same rule as the category listener, so changing either spinner reevaluates both
        // selections.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    String selected = categorySpinner.getSelectedItem().toString();
                    String selected2 = languageSpinner.getSelectedItem().toString();
                    filterChannels(selected, selected2);
                } else {
                    reloadChannels();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Tints the spinner backgrounds white in dark mode and black otherwise, on every resume so a
     * changed preference is applied. Any exception, such as a spinner with no background drawable,
     * is printed and ignored.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (AppPreferences.getInstance(MainActivity.this).isDarkMode()) {
                categorySpinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                languageSpinner.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else {
                categorySpinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                languageSpinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like filterChannels without the matching step: it shows every channel from the source
     * that showFavorites picks.
     */
    public final void reloadChannels() {
        if (showFavorites == true) {
            allChannels.clear();
            allChannels.addAll(favoriteChannels);
        } else {
            allChannels.clear();
            allChannels.addAll(LiveTvApp.channels);
        }

        if (allChannels.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        ChannelAdapter channelAdapter = new ChannelAdapter(getApplicationContext(), allChannels);
        channelList.setAdapter(channelAdapter);
    }

    /**
     * Binds each Channel to a layout_item cell holding its name and a thumbnail loaded by Glide.
     */
    public final class ChannelAdapter extends RecyclerView.Adapter {

        /**
         * Reference to the enclosing activity instance.
         */
        public final MainActivity owner = MainActivity.this;

        public Context context;
        public List<Channel> channels;

        public ChannelAdapter(Context context, List<Channel> channels) {
            this.context = context;
            // The list is stored as passed, not copied, so it is the activity's allChannels.
            this.channels = channels;
        }

        @Override
        public final int getItemCount() {
            return channels.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item, parent, false);
            return new ChannelViewHolder(view);
        }

        /**
         * Each cell gets a ChannelClickListener built with this adapter and the bound position.
         * Exceptions during binding are printed, and the cell keeps whatever was set before the
         * failure.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            try {
                channelViewHolder.title.setText(channels.get(position).name);
                // The image address is LiveTvApp.imageUrl followed by the channel's image
                // icon.
                com.bumptech.glide.Glide
                        .with(context)
                        .load(LiveTvApp.imageUrl + channels.get(position).icon)
                        .into(channelViewHolder.thumbnail);
                channelViewHolder.itemView.setOnClickListener(new ChannelClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks up the img and name views once per inflated cell, so binding does not search the
         * layout again.
         */
        public final class ChannelViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public TextView title;

            public ChannelViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.img);
                title = (TextView) itemView.findViewById(R.id.name);
            }

        }

    }
}
