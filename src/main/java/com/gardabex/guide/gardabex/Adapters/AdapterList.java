/*
 * Binds a list of tips into cards with an image, a title and a 1-based number, and lets each card
 * toggle a favourite mark stored through DatabaseHelper. A favourite is matched by a key made of
 * the title, the image URL and the list position joined into one string, so the same tip at
 * another position counts as a different favourite. Card taps go to an OnClickTips listener
 * registered with setOnClickTips, and with no listener set they do nothing. The favourites list is
 * read from the database at construction, before each star check, and after each toggle.
 */
package com.gardabex.guide.gardabex.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardabex.guide.gardabex.DataHelper.DatabaseHelper;
import com.gardabex.guide.gardabex.Models.ModelTips;
import com.gardabex.guide.gardabex.Models.ModelTipsFav;
import com.gardabex.guide.gardabex.R;

import java.util.List;

public class AdapterList extends RecyclerView.Adapter<AdapterList.ViewHolderList> {

    List<ModelTips> modelTips;
    Context context;
    List<ModelTipsFav> modelTipsFavs;

    public String check = "";

    DatabaseHelper databaseHelper;

    OnClickTips onClickTips;


    public AdapterList(Context context, List<ModelTips> modelTips) {
        this.context = context;
        this.modelTips = modelTips;
        databaseHelper = new DatabaseHelper(context);
        // Loads the current favourites so the adapter starts with them, though isAdded reloads
        // them anyway before every check.
        modelTipsFavs = databaseHelper.getAllFavourites();
    }


    public void setOnClickTips(OnClickTips onClickTips){
        this.onClickTips = onClickTips;
    }


    @Override
    public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolderList(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolderList holder, final int position) {

        final ModelTips dta = modelTips.get(position);
        final String title = dta.getTitle();
        final String image = dta.getImage();

            //image

            Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.contentImage);
            holder.counterTitle.setText(title + "");
            // Shows a 1-based number, so position 0 displays as 1.
            holder.contentCounter.setText((position + 1) + "");

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickTips != null) {
                    // Passes the whole list and the position, so the listener looks up the tip
                    // itself.
                    onClickTips.onClickItems(view, modelTips, position);
                }
            }
        });

            // Picks the filled or empty star by asking the database whether this title, image and
            // position form a stored key.
            if (isAdded(title,image,position)) {
                holder.contentAddFav.setImageResource(R.drawable.fav_tips);
            } else {
                holder.contentAddFav.setImageResource(R.drawable.unfav_tips);
            }

            holder.contentAddFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Decides again at tap time from the database rather than from the icon, so
                    // the toggle follows the rows as they are now, not as they were at binding.
                    if (isAdded(title,image,position)) {
                        holder.contentAddFav.setImageResource(R.drawable.unfav_tips);
                        // Deletes by the same title+image+position key that addToFavourite stored.
                        databaseHelper.deleteFromFavourite(title, image,position);
                        modelTipsFavs = databaseHelper.getAllFavourites();
                        Toast.makeText(context, "Delete " + title + " from favourite", Toast.LENGTH_SHORT).show();

                    } else {
                        holder.contentAddFav.setImageResource(R.drawable.fav_tips);
                        databaseHelper.addToFavourite(title, image,position);
                        modelTipsFavs = databaseHelper.getAllFavourites();
                        Toast.makeText(context, "Add " + title + " to favourite", Toast.LENGTH_SHORT).show();
                    }

                }
            });



    }

    @Override
    public int getItemCount() {
        return modelTips.size();
    }

    /**
     * Returns true when any stored favourite's combined string equals name+img+position; for title
     * "Tea", image "a.png" and position 2 the string compared is "Teaa.png2". With no favourites
     * stored it returns false.
     */
    private boolean isAdded(String name, String img,int position) {
        boolean dt = false;
        modelTipsFavs = databaseHelper.getAllFavourites();
        if (modelTipsFavs != null) {
            for (int i = 0; i < modelTipsFavs.size(); i++) {
                if (modelTipsFavs.get(i).getAllString().equals(name+img+position)) {
                    dt = true;
                }
            }
        }
        return dt;
    }


    static class ViewHolderList extends RecyclerView.ViewHolder {
        ImageView contentImage, contentAddFav;
        TextView contentCounter, counterTitle;
        CardView cardView;


        /**
         * Inflates the items layout without attaching it, since RecyclerView attaches the view
         * itself, then looks up the child views once per holder.
         */
        public ViewHolderList(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.items, parent, false));
            cardView = itemView.findViewById(R.id.countentCardView);
            contentImage = itemView.findViewById(R.id.content_img);
            contentAddFav = itemView.findViewById(R.id.content_addfav);
            contentCounter = itemView.findViewById(R.id.content_count);
            counterTitle = itemView.findViewById(R.id.content_title);

        }
    }

    public interface OnClickTips {
        void onClickItems(View view, List<ModelTips> modelTips, int pos);
    }
}
