/*
 * Shows the stored favourites as cards and removes one after the user confirms in a dialog. The
 * list is reloaded from DatabaseHelper on every bind and again after a delete, and
 * notifyDataSetChanged then redraws all cards from the new list. Each row's title, image and
 * stored position rebuild the key DatabaseHelper deletes by, so the position passed on is the one
 * saved with the favourite, not the card's place in this list. Card taps go to an OnClickTips
 * listener if one has been set.
 */
package com.gardabex.guide.gardabex.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.gardabex.guide.gardabex.DataHelper.DatabaseHelper;
import com.gardabex.guide.gardabex.Models.ModelTipsFav;
import com.gardabex.guide.gardabex.R;

import java.util.List;

public class AdapterListfavourite extends RecyclerView.Adapter<AdapterListfavourite.ViewHolderListFavourite> {
    List<ModelTipsFav> modelTips;
    Activity context;
    OnClickTips onClickTips;
    private AlertDialog dialog;
    MyApplication myApplication;

    DatabaseHelper databaseHelper;


    public AdapterListfavourite(Activity context, DatabaseHelper databaseHelper, List<ModelTipsFav> modelTips) {
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.modelTips = modelTips;

        // The cast works only when the app's Application class is MyApplication; otherwise it
        // throws ClassCastException.
        myApplication = (MyApplication) context.getApplicationContext();

    }


    public void setOnClickTips(OnClickTips onClickTips) {
        this.onClickTips = onClickTips;
    }


    @Override
    public ViewHolderListFavourite onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolderListFavourite(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolderListFavourite holder, final int position) {

        // Reloads all favourites on every bind, replacing the list that getItemCount and the click
        // handlers read.
        modelTips = databaseHelper.getAllFavourites();

        final ModelTipsFav dta = modelTips.get(position);
        final String title = dta.getTitle();
        final String image = dta.getImage();
        // The stored position comes back as text, and Integer.parseInt throws
        // NumberFormatException if it is not a plain integer. Rows written by addToFavourite
        // hold an int, so they parse.
        final int tipsposition = Integer.parseInt(dta.getPosition());

        Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.contentImage);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickTips != null) {
                    // Passes the list as of the last reload, together with this card's adapter
                    // position.
                    onClickTips.onClickItems(view, modelTips, position);
                }
            }
        });

        holder.counterTitle.setText(title + "");
        // Shows a 1-based number, so the first card reads 1.
        holder.contentCounter.setText((position + 1) + "");

        holder.deleteFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the saved position, so for a tip saved from slot 2 the key ends in "2"
                // whatever this card's place in the favourites list.
                DeleteFavourite( title, image,tipsposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelTips.size();
    }



    /**
     * Builds a non-cancellable confirm dialog from dialogue_delete with a transparent window
     * background, so only the inflated layout is drawn and only the yes or no buttons close it.
     */
    private void DeleteFavourite(String name, String img, int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialogue_delete, null);

        builder.setView(layout);
        builder.setCancelable(false);
        // Kept in a field so the button handlers can dismiss it; opening another dialog replaces
        // the reference.
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button btn_yes = layout.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the delete when the held list is empty, but the dialog still closes below.
                if (modelTips.size() > 0) {

                    databaseHelper.deleteFromFavourite(name, img, position);
                    // Reloads before notifying, so getItemCount and the following binds see the
                    // list without the removed row.
                    modelTips = databaseHelper.getAllFavourites();
                    AdapterListfavourite.this.notifyDataSetChanged();
                    Toast.makeText(context, "inter fav adapter", Toast.LENGTH_SHORT).show();
                    Toast.makeText(context, "Delete " + name + " from favourite", Toast.LENGTH_SHORT).show();

                }
                dialog.dismiss();
            }
        });

        Button btn_no = layout.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    static class ViewHolderListFavourite extends RecyclerView.ViewHolder {

        ImageView contentImage, deleteFavourite;

        TextView contentCounter, counterTitle;
        CardView cardView;

        public ViewHolderListFavourite(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.items_fav, parent, false));
            cardView = itemView.findViewById(R.id.cardview_fav);
            contentImage = itemView.findViewById(R.id.content_img);
            deleteFavourite = itemView.findViewById(R.id.delete_favourit);
            contentCounter = itemView.findViewById(R.id.content_count);
            counterTitle = itemView.findViewById(R.id.content_title);

        }
    }

    public interface OnClickTips {
        void onClickItems(View view, List<ModelTipsFav> modelTips, int pos);
    }

}
