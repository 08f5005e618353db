/*
 * Binds a list of ConfigEntry items into RecyclerView rows showing a title, a subtitle, a badge, a
 * star image and an icon fetched from Firebase Storage. createItemViewHolder inflates each row and
 * bindItem fills it. A click on a row reaches the AppClickListener as that row's adapter position.
 * loadImage is static and takes the Activity and the ImageView as arguments, so it needs no
 * adapter instance.
 */
package com.cs.exit;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cs.config.AdConfig;
import com.cs.e.model.ConfigEntry;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Looks up each row's views once. The click listener is captured at creation, so a holder
     * keeps the listener it was built with.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView descText;
        public TextView newBadge;
        public ImageView iconImage;
        public ImageView starsImage;

        public AppViewHolder(View v, final AppClickListener clickListener) {
            super(v);
            nameText = (TextView) v.findViewById(ExitResources.Ids.tvProgramName);
            descText = (TextView) v.findViewById(ExitResources.Ids.tvProgramDesc);
            newBadge = (TextView) v.findViewById(ExitResources.Ids.tvNew);
            iconImage = (ImageView) v.findViewById(ExitResources.Ids.ivProgramImg);
            starsImage = (ImageView) v.findViewById(ExitResources.Ids.ivStars);
            iconImage.setVisibility(View.VISIBLE);

            LinearLayout container = (LinearLayout) v.findViewById(ExitResources.Ids.layoutItem);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is read at click time, so it follows later inserts and
                        // moves. It can be RecyclerView.NO_POSITION (-1) while the row is being
                        // removed.
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }


    private Activity activity;
    /**
     * Held by reference and not copied. Changes to the list show only after a notify call on the
     * adapter.
     */
    private List<ConfigEntry> apps;
    private AppClickListener clickListener;


    public AppListAdapter(Activity activity, List<ConfigEntry> apps, AppClickListener listener) {
        this.apps = apps;
        this.activity = activity;
        this.clickListener = listener;
    }

    /**
     * Runs asynchronously, and the icon is set later from a storage callback. A failed URL lookup
     * or an exception from Glide shows fallbackImage instead. The view keeps the URL it was bound
     * to last, so a late answer for a row's earlier item is dropped.
     */
    public static void loadImage(final Activity activity, final ImageView image, AdConfig app, final Integer fallbackImage) {
        final String url = app.url;
        // Stored under an id key, so it doesn't clash with the view's plain tag.
        image.setTag(ExitResources.Ids.ivProgramImg, url);
        // The app's url field is used as a storage path. A download URI is resolved from it first,
        // and Glide then loads that URI.
        FirebaseStorage.getInstance().getReference(url)
                .getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        if (!url.equals(image.getTag(ExitResources.Ids.ivProgramImg))) return;
                        try {
                            Glide.with(activity)
                                    .load(uri)
                                    .into(image);
                            image.postInvalidate();
                        } catch (Exception e) {
                            // Exceptions that Glide throws synchronously end up here, e.g. when
                            // the activity is already destroyed.
                            image.setImageResource(fallbackImage);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                if (!url.equals(image.getTag(ExitResources.Ids.ivProgramImg))) return;
                image.setImageResource(fallbackImage);
            }
        });

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AppViewHolder) holder, position);
    }

    public void bindItem(AppViewHolder holder, int position) {
        // The title is a string resource name resolved through ExitDialog.getStringByName, which
        // gives an empty string when no such resource exists. The subtitle is shown as stored.
        ConfigEntry item = apps.get(position);
        holder.nameText.setText(ExitDialog.getStringByName(activity, item.data.title));
        holder.descText.setText(item.data.subtitle);
        // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not the
        // badge shows.
        holder.newBadge.setVisibility(item.data.enabled ? View.VISIBLE : View.INVISIBLE);
        // The timeout field serves as the star rating.
        setStarRating(holder.starsImage, item.data.timeout);
        ImageView icon = holder.iconImage;
        loadImage(activity, icon, item.data, ExitResources.Drawables.img_not_found);
    }


    /**
     * A null rating leaves the image unchanged. 3 and 4 each pick their own image; any other
     * value, e.g. 1 or 7, shows the five-star image.
     */
    private void setStarRating(ImageView starsImage, Integer rating) {
        if (rating != null) {
            int starsIcon;
            switch (rating) {
                case 3:
                    starsIcon = ExitResources.Drawables.ic_three_starts;
                    break;
                case 4:
                    starsIcon = ExitResources.Drawables.ic_four_starts;
                    break;
                default:
                    starsIcon = ExitResources.Drawables.ic_five_star;
            }
            starsImage.setImageResource(starsIcon);
        }
    }


    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself. Passing the
     * parent still applies its layout params.
     */
    public AppViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(ExitResources.Layouts.layout_app_item, parent, false);

        AppViewHolder vh = new AppViewHolder(v, clickListener);
        return vh;
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface AppClickListener {
        void onItemClick(int position);
    }
}
